/*
 * Opens waybill 301's detail and taps its address block to start the track screen. It waits for
 * the pick-up and unload addresses. It then checks that the title has been laid out with non-zero
 * width, not merely given its text.
 */
package com.zendara.android.sellerorderlib.business.orderdetail.realtime;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerorderlib.R;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivity;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivityTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The waybill's track from its detail: its title beside 返回, pick-up and unload operations with their addresses. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeActivityTest extends StandInTest {
  @Test
  public void trackShowsTheOperations() {
    Jobs.login();
    OrderDetailActivity detail = OrderDetailActivityTest.open("301");
    // The top address row of the detail is the entry point to the track screen.
    detail.findViewById(R.id.ri_waybill_address_top).performClick();
    Activity a = Jobs.started();
    // Each address is waited on separately, so the test does not depend on which one renders
    // first.
    Jobs.until(() -> Jobs.shows(a, "1 Example Rd."));
    Jobs.until(() -> Jobs.shows(a, "9 Harbour Rd."));
    TextView title = a.findViewById(R.id.tv_title);
    // A width above zero shows the title was measured and laid out, not just assigned 实时轨迹 while
    // hidden or squeezed to nothing.
    assertTrue(title.getWidth() > 0 && "实时轨迹".equals(title.getText().toString()));
  }
}
