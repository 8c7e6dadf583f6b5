/*
 * Opens waybill 302's detail through OrderDetailActivityTest.open and waits for one container
 * number on it. It then taps the container row and waits for the started containers screen to show
 * a different number.
 */
package com.zendara.android.sellerorderlib.business.orderdetail.container;

import android.app.Activity;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerorderlib.R;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivity;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivityTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The waybill's containers from its detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderContainerActivityTest extends StandInTest {
  @Test
  public void containersShow() {
    Jobs.login();
    OrderDetailActivity detail = OrderDetailActivityTest.open("302");
    // OrderDetailActivityTest.open only waits for the waybill number, so the container number
    // needs its own wait.
    Jobs.until(() -> Jobs.shows(detail, "TGHU1234567"));
    detail.findViewById(R.id.ll_order_detail_container).performClick();
    // The screen started by the container row.
    Activity a = Jobs.started();
    // A number not checked on the detail, so finding it shows the containers screen loaded its own
    // list.
    Jobs.until(() -> Jobs.shows(a, "TGHU7654321"));
  }
}
