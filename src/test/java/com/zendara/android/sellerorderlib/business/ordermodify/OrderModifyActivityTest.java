/*
 * Opens a waybill's modify form from its detail using the private open helper, which logs in and
 * asserts that the modify button is shown. One test changes the load weight to 33.3 in its popup,
 * submits, and confirms the result popup. It then checks that a reopened detail shows the new
 * weight. The other test submits waybill 309 unchanged and expects the pound-picture refusal
 * toast.
 */
package com.zendara.android.sellerorderlib.business.ordermodify;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivity;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivityTest;
import com.zendara.android.seller.Jobs;
import com.zendara.android.sellerorderlib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Modifying a waybill whose pound pictures were sent back from its detail, and the form's refusal of one without pound pictures. */
@RunWith(RobolectricTestRunner.class)
public class OrderModifyActivityTest extends StandInTest {
  /**
   * Returns the started modify form after letting the main looper run for 500 ms, before any test
   * taps it.
   */
  private static OrderModifyActivity open(String id) {
    Jobs.login();
    OrderDetailActivity detail = OrderDetailActivityTest.open(id);
    // Fails early if this waybill does not offer modification, rather than clicking a hidden
    // button.
    assertTrue(detail.findViewById(R.id.btn_order_modify).isShown());
    detail.findViewById(R.id.btn_order_modify).performClick();
    OrderModifyActivity a = Jobs.started();
    Jobs.idle(500);
    return a;
  }

  @Test
  public void modifiedWeightIsSentAndShowsInTheDetail() {
    OrderModifyActivity a = open("307");
    a.findViewById(R.id.tv_load_capacity).performClick();
    ((EditText) Jobs.inWindows(R.id.et_goods_name)).setText("33.3");
    // Saving the popup writes the weight into the form, and only then is the form submitted.
    Jobs.clickInWindows(R.id.tv_pop_save);
    a.findViewById(R.id.btn_order_modify_submit).performClick();
    // Submission ends in a popup. The form is expected to finish only after that popup's sure
    // button is clicked.
    Jobs.until(() -> Jobs.inWindowsShown(R.id.tv_no_permission_pop_sure));
    Jobs.clickInWindows(R.id.tv_no_permission_pop_sure);
    Jobs.until(a::isFinishing);
    // A fresh detail is opened so the weight is read from what was stored, not from the form.
    OrderDetailActivity again = OrderDetailActivityTest.open("307");
    Jobs.until(() -> Jobs.shows(again, "33.3"));
  }

  @Test
  public void noPoundPictureIsRefused() {
    // Waybill 309 has no pound picture, so submit stops at the toast.
    open("309").findViewById(R.id.btn_order_modify_submit).performClick();
    Jobs.until(() -> "请上传提卸货磅单".equals(Jobs.toast()));
  }
}
