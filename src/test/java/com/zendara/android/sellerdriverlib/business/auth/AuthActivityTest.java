/*
 * Logs in and opens the detail of driver 21 with its routing extras. It taps the auth row and
 * waits until the certificate screen shows both ID card picture titles. It then taps the picture
 * in the first item of the refreshLayout_assign list and expects the latest dialog to be a
 * WheelDialog2 that is showing.
 */
package com.zendara.android.sellerdriverlib.business.auth;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import cc.solrevel.zdialoglib.WheelDialog2;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshLayout;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerdriverlib.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The detail's certificates: the driver's ID card pictures, titled by side; a tapped picture opens in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest extends StandInTest {
  @Test
  public void opensFromTheDriverDetailAndShowsATappedPicture() {
    Jobs.login();
    Map<String, Object> extras = new HashMap<>();
    extras.put("id", "21");
    // The extras keep their Java types: "type" goes in as an int, while "id" and "cooperates" go
    // in as strings.
    extras.put("type", 3);
    extras.put("cooperates", "12");
    Activity detail = Jobs.open("/sellerdriverlib/SellerDriverDetailActivity", extras);
    detail.findViewById(R.id.rl_auth).performClick();
    Activity a = Jobs.started();
    Jobs.until(() -> Jobs.shows(a, "身份证国徽面照片"));
    assertTrue(Jobs.shows(a, "身份证人像面照片"));
    ((ZRvRefreshLayout) a.findViewById(R.id.refreshLayout_assign)).zRv.getChildAt(0).findViewById(R.id.iv_pic).performClick();
    // The wait lets the click's dialog appear before ShadowDialog is asked for the latest one.
    Jobs.idle(100);
    assertTrue(ShadowDialog.getLatestDialog() instanceof WheelDialog2 && ShadowDialog.getLatestDialog().isShowing());
  }
}
