/*
 * Walks from settings to the password screen and then to the account-closing screen. It checks
 * that confirming the closing popup starts a dial intent. It then logs out from settings and
 * checks that the login-with-code screen is started. Started activities are read from the
 * application's Robolectric shadow, where getNextStartedActivity takes an intent off the queue and
 * peekNextStartedActivity only looks at it.
 */
package com.zendara.android.sellermelib.business.set.logout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellermainlib.business.loginreg.LoginWithCodeActivity;
import com.zendara.android.sellermelib.MeSteps;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.set.SetActivity;
import com.zendara.android.sellermelib.business.set.pwd.ResetPwdActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings: closing the account calls customer service; logging out returns to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest extends StandInTest {
  @Test
  public void closingTheAccountCallsServiceAndLogoutReturnsToLogin() {
    Jobs.login();
    SetActivity set = Jobs.open("/sellermelib/SetActivity", null);
    MeSteps.click(set, R.id.rl_set_set_pwd);
    ResetPwdActivity reset = Jobs.started();
    // The logout row is found on the password screen, not on settings itself.
    MeSteps.click(reset, R.id.rl_set_logout);
    LogoutActivity close = Jobs.started();
    MeSteps.click(close, R.id.btn_logout_next);
    Jobs.clickInWindows(R.id.btn_normal_pop_agree);
    // Taking the dial intent off the queue means the later check of the login screen sees only the
    // start that follows.
    Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("tel:4001234567", dial.getDataString());

    // This goes back to the settings activity opened first, which the test still holds.
    MeSteps.click(set, R.id.btn_set_logout);
    // Peeks while waiting, so the intent stays queued for the assertion on the next line.
    Jobs.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    assertEquals(LoginWithCodeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
  }
}
