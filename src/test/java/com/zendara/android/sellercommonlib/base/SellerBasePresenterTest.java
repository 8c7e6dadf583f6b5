/*
 * Logs in normally and then replaces the stored access token with one the server does not know. It
 * opens the feedback screen so a request goes out and is refused. Afterwards LoginWithCodeActivity
 * must be the next started activity, TokenUtil must report logged out, and the feedback activity
 * must be finishing.
 */
package com.zendara.android.sellercommonlib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.utils.cache.TokenUtil;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellermainlib.business.loginreg.LoginWithCodeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reply with code 403 (a token the platform doesn't know) ends the session and sends the user back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SellerBasePresenterTest extends StandInTest {
  @Test
  public void unknownTokenLeadsBackToLogin() {
    Jobs.login();
    TokenBean stale = TokenUtil.getToken();
    stale.setAccessToken("no-such-token");
    // The altered bean goes through tokenUpdate so that the unknown token is the stored one before
    // the feedback screen sends anything.
    SellerApplication.getInstance().tokenUpdate(stale);

    Activity feedback = Jobs.open("/sellermelib/FeedbackActivity", null);
    // peekNextStartedActivity does not consume the intent, so getNextStartedActivity on the next
    // line still returns it.
    Jobs.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LoginWithCodeActivity.class.getName(), next.getComponent().getClassName());
    assertFalse(TokenUtil.isLogin());
    // The wait comes before the finishing check because the screen is expected to close after the
    // redirect.
    Jobs.idle(300);
    assertTrue(feedback.isFinishing());
  }
}
