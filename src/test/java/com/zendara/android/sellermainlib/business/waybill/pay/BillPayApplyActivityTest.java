/*
 * Opens the batch pay-apply screen from the waybill tab's button after a code login. The first
 * test ticks a signed waybill and applies for it, checks the confirmation total and the result
 * popup, then follows the result to the applies list. The second test taps the filter and its
 * reset at once, before the filter's two company lists have loaded.
 */
package com.zendara.android.sellermainlib.business.waybill.pay;

import static com.zendara.android.sellermainlib.Launcher.tap;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellermainlib.Launcher;
import com.zendara.android.sellermainlib.R;
import com.zendara.android.sellermainlib.business.main.MainActivity;
import com.zendara.android.sellermelib.business.payapply.PayApplyActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The waybill tab's batch pay apply: a picked signed waybill is applied for its open amount, and the apply shows in 我的 > 运费申请. */
@RunWith(RobolectricTestRunner.class)
public class BillPayApplyActivityTest extends StandInTest {
  @Test
  public void pickedWaybillIsAppliedForItsOpenAmount() {
    MainActivity main = Launcher.codeLogin();
    tap(main, R.id.rb_main_waybill);
    tap(main, R.id.fab_pay_lot);
    // Jobs.started hands back the activity the button launched.
    BillPayApplyActivity batch = Jobs.started();
    Jobs.until(() -> Jobs.shows(batch, "W202412100006"));
    // Launcher.find returns the first shown view with this id in the topmost window that has one,
    // here the check of the first row listed.
    tap(batch, R.id.ll_bill_ck);
    tap(batch, R.id.btn_bill_pay);
    Jobs.until(() -> Jobs.inWindowsShown(R.id.tv_pop_batch_pay_apply_sure));
    // The confirmation total is the waybill's whole open amount, shown as 2479.5 without a
    // trailing zero.
    assertEquals("2479.5", ((TextView) Jobs.inWindows(R.id.tv_pop_batch_apply_total)).getText().toString());
    Jobs.clickInWindows(R.id.tv_pop_batch_pay_apply_sure);
    Jobs.until(() -> Jobs.inWindowsShown(R.id.tv_no_permission_pop_content));
    // The result popup counts the waybills applied, succeeded and failed: 1, 1 and 0 here.
    assertEquals("本次共申请 1 条运单，成功 1 条，失败 0 条", ((TextView) Jobs.inWindows(R.id.tv_no_permission_pop_content)).getText().toString());
    // Its sure button opens the applies list.
    Jobs.clickInWindows(R.id.tv_no_permission_pop_sure);
    PayApplyActivity list = Jobs.started();
    // The list shows the same amount with a grouping comma and two decimals.
    Jobs.until(() -> Jobs.shows(list, "W202412100006") && Jobs.shows(list, "2,479.50"));
  }

  /** The filter's reset, tapped as the filter opens, before its payer and payee lists have come. */
  @Test
  public void filterResetBeforeItsCompanyListsCome() {
    MainActivity main = Launcher.codeLogin();
    tap(main, R.id.rb_main_waybill);
    tap(main, R.id.fab_pay_lot);
    BillPayApplyActivity batch = Jobs.started();
    Jobs.until(() -> Jobs.shows(batch, "W202412100006"));
    // Clears the double-tap guard. Both clicks then come straight through performClick with no
    // idling between them, so the reset runs before the filter's lists have arrived.
    Jobs.idle(510);
    batch.findViewById(R.id.tv_right_one).performClick();
    batch.findViewById(R.id.btn_bill_apply_reset).performClick();
    // The test passes once both lists get their adapters after the early reset.
    Jobs.until(() -> ((RecyclerView) batch.findViewById(R.id.rv_bill_drawer)).getAdapter() != null
        && ((RecyclerView) batch.findViewById(R.id.rv_bill_drawee)).getAdapter() != null);
  }
}
