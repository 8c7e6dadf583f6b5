/*
 * Each test signs through the private submit helper. It opens the waybill's detail, starts the
 * sign form, types the weight into the weight popup, saves, and submits. Waybill 301 with 31.2
 * must succeed and show that weight in a reopened detail. An empty weight on 301, and waybill 303,
 * which has no pound picture, must each be refused with its own toast.
 */
package com.zendara.android.sellerorderlib.business.ordersign;

import android.widget.EditText;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerorderlib.R;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivity;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivityTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing a waybill from its detail, and the form's refusals: no sign weight, no pound picture. */
@RunWith(RobolectricTestRunner.class)
public class OrderSignActivityTest extends StandInTest {
  /** The sign form of the waybill, opened with the detail's sign button, the sign weight typed in, submitted. */
  private static OrderSignActivity submit(String id, String weight) {
    Jobs.login();
    OrderDetailActivity detail = OrderDetailActivityTest.open(id);
    detail.findViewById(R.id.btn_order_sign).performClick();
    OrderSignActivity sign = Jobs.started();
    // Lets the sign form load for 500 ms before its weight row is tapped.
    Jobs.idle(500);
    sign.findViewById(R.id.ll_weight_sign).performClick();
    ((EditText) Jobs.inWindows(R.id.et_goods_weight)).setText(weight);
    // Saving the popup writes the typed weight into the form before the submit button is clicked.
    Jobs.clickInWindows(R.id.tv_goods_weight_pop_save);
    sign.findViewById(R.id.btn_submit).performClick();
    // Idles 300 ms after submit. The callers still wait on their own toast.
    Jobs.idle(300);
    return sign;
  }

  @Test
  public void signIsSentAndShowsInTheDetail() {
    OrderSignActivity sign = submit("301", "31.2");
    // The success text comes from the app's string resources rather than being written out.
    Jobs.until(() -> sign.getString(R.string.seller_wb_sign_success).equals(Jobs.toast()));
    OrderDetailActivity again = OrderDetailActivityTest.open("301");
    // A fresh detail is opened so the weight is read from what was stored.
    Jobs.until(() -> Jobs.shows(again, "31.2"));
  }

  @Test
  public void noSignWeightIsRefused() {
    // An empty field is expected to give the toast worded for a zero sign weight.
    submit("301", "");
    Jobs.until(() -> "签收重量不能为0".equals(Jobs.toast()));
  }

  @Test
  public void noPoundPictureIsRefused() {
    // A valid weight, so the refusal can only come from waybill 303's missing pound picture.
    submit("303", "30");
    Jobs.until(() -> "请上传提卸货磅单".equals(Jobs.toast()));
  }
}
