/*
 * Sends one known route and one unknown route through ARouterUtil and checks where each lands. The
 * known path starts OrderDetailActivity with the three extras that the screen reads into its
 * fields. The unknown path reaches the NavCallback's onLost and starts nothing.
 */
package com.zendara.android.commonlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellercommonlib.RouterList;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivity;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Paths through the real ARouter in the app (manifest Application): a route opens its screen, a lost one reaches
 * onLost. One test: ARouter.init keeps the first Application it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class ARouterUtilTest extends StandInTest {
  @Test
  public void routerListPathOpensItsScreenWithItsExtrasAndALostPathReachesOnLost() {
    Application app = RuntimeEnvironment.getApplication();
    HashMap<String, Object> params = new HashMap<>();
    params.put("source", "order_page");
    params.put("sub_source", "ongoing");
    params.put("id", "301");
    // The keys are the ones OrderDetailActivity reads into source, sub_source and id_2.
    ARouterUtil.getInstance().enterActivity(RouterList.ORDER_DETAIL_ACIVITY, params);

    // This overload is given no Activity, so the started Intent is read from the application's
    // shadow.
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
    // create() alone is enough for the screen to fill its fields from the Intent.
    OrderDetailActivity screen = Robolectric.buildActivity(OrderDetailActivity.class, next).create().get();
    assertEquals("301", screen.id_2);
    assertEquals("ongoing", screen.sub_source);
    assertEquals("order_page", screen.source);

    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    // A one-element array, so the anonymous callback can write the postcard it receives.
    Postcard[] lost = new Postcard[1];
    ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/NoSuchActivity", from, new NavCallback() {
      @Override public void onLost(Postcard postcard) { lost[0] = postcard; }
      @Override public void onArrival(Postcard postcard) {}
    }, 1);
    assertEquals("/sellerwaybilllib/NoSuchActivity", lost[0].getPath());
    // No screen is started from the activity passed in when the path is unknown.
    assertNull(shadowOf(from).getNextStartedActivity());
  }
}
