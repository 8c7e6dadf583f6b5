/*
 * Walks one freight pay apply from the list through the apply and confirm screens to the pay
 * password popup, then checks the payment records and the list. A wrong password must start no
 * screen; the right one must lead to the success screen. The records must then show the order as
 * paid, and a fresh list must no longer hold it. A second test binds one paying-company row twice
 * to the same holder, as a recycled row would be bound, and checks the bank text left from the
 * first bind.
 */
package com.zendara.android.sellermelib.business.payapply;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import com.zendara.android.seller.Jobs;
import com.zendara.android.sellercommonlib.bean.PayCompanyBean;
import com.zendara.android.sellercommonlib.databinding.SellerLayoutPayAccountItemBinding;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellermelib.MeSteps;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.payapply.pay.sure.ApplyPaySureActivity;
import com.zendara.android.sellermelib.business.payapply.success.ApplyPaySuccessActivity;
import com.zendara.android.sellermelib.business.payapply.sure.ApplyPayActivity;
import com.zendara.android.sellermelib.business.payapply.sure.PayCompanyBindingViewHolder;
import com.zendara.android.sellermelib.business.paymenthistory.paymentlist.PaymentRecordActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The me tab's pay applies: pick one, apply, confirm, a wrong pay password is refused, the right one pays it: it leaves the list and shows as paid in the records. */
@RunWith(RobolectricTestRunner.class)
public class PayApplyActivityTest extends StandInTest {
  @Test
  public void pickedApplyIsPaidWithThePayPasswordAndLeavesTheList() {
    Jobs.login();
    PayApplyActivity list = Jobs.open("/sellermelib/PayApplyActivity", null);
    Jobs.until(() -> Jobs.shows(list, "W202412100001"));
    Jobs.idle(600);
    // The activity-wide lookup finds the first ll_ck in the view tree, which ticks the top row of
    // the list.
    list.findViewById(R.id.ll_ck).performClick();
    MeSteps.click(list, R.id.btn_pay);

    ApplyPayActivity apply = Jobs.started();
    // The apply screen shows the picked apply's total once it has loaded.
    Jobs.until(() -> Jobs.shows(apply, "3,900.00"));
    MeSteps.click(apply, R.id.btn_apply_pay_next);
    // The confirm screen starts only after an asynchronous step, so the test waits until a started
    // activity is queued before taking it.
    Jobs.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    ApplyPaySureActivity sure = Jobs.started();
    MeSteps.click(sure, R.id.btn_apply_pay_sure);
    Jobs.idle(500);
    // The password field sits in a popup window, not in the activity's views, hence the lookup
    // through the open windows.
    EditText password = (EditText) Jobs.inWindows(R.id.passwordView);
    password.setText("135790");
    Jobs.until(() -> "支付密码错误".equals(Jobs.toast()));
    // A refused password must start no further screen.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    // Clears the field before the second entry, so the new digits do not add to the refused ones.
    password.setText("");
    password.setText("246810");
    Jobs.idle(500);
    // The right password leads to the success screen.
    assertTrue(Jobs.started() instanceof ApplyPaySuccessActivity);

    PaymentRecordActivity records = Jobs.open("/sellermelib/PaymentRecordActivity", null);
    Jobs.until(() -> Jobs.shows(records, "W202412100001") && Jobs.shows(records, "支付成功"));
    PayApplyActivity again = Jobs.open("/sellermelib/PayApplyActivity", null);
    // Waits for another order to load before checking absence, so the check cannot pass on an
    // empty list that has not loaded yet.
    Jobs.until(() -> Jobs.shows(again, "W202412100002"));
    assertFalse(Jobs.shows(again, "W202412100001"));
  }

  /** A paying company row the list reuses, bound first to a company at 平安银行, then to one whose bank code names no bank, shows no 平安银行. */
  @Test
  public void reboundCompanyRowShowsNoEarlierBank() {
    SellerLayoutPayAccountItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.seller_layout_pay_account_item, null, false);
    PayCompanyBindingViewHolder holder = new PayCompanyBindingViewHolder(row);
    PayCompanyBean company = new PayCompanyBean();
    company.bankType = 9; // 平安银行
    // The second bind reuses the same bean and holder, so any bank text the second bind does not
    // set would still show the first bank.
    holder.onBind(company);
    company.bankType = 0;
    holder.onBind(company);
    assertFalse(row.tvAccountBank.getText().toString().contains("平安银行"));
  }
}
