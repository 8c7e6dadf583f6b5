/*
 * Pays applies other than the freight one and checks the screens on the way, on a 2000dp-tall
 * screen so the list lays out more rows at once. pick logs in, ticks every laid-out row whose
 * number contains the order number, and presses pay. confirmOil goes on through the oil screen and
 * the confirm screen to the pay password popup. sureStarted waits until the confirm screen has
 * been queued before taking it. paidAndGone checks for the success screen and then confirms that a
 * reloaded list no longer holds the paid order.
 */
package com.zendara.android.sellermelib.business.payapply;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellermelib.MeSteps;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.payapply.pay.ApplyPayOilActivity;
import com.zendara.android.sellermelib.business.payapply.pay.sure.ApplyPaySureActivity;
import com.zendara.android.sellermelib.business.payapply.pay.sure.driver.DriverOverActivity;
import com.zendara.android.sellermelib.business.payapply.success.ApplyPaySuccessActivity;
import com.zendara.android.sellermelib.business.payapply.sure.ApplyPayActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Pay applies beyond the freight one: a payee over the monthly limit shows on the confirm screen, an oil apply is paid with the pay password or an SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PayApplyOilTest extends StandInTest {
  /** Opens the list, ticks the row of the order number and pays it. */
  private static void pick(String orderNo) {
    Jobs.login();
    PayApplyActivity list = Jobs.open("/sellermelib/PayApplyActivity", null);
    Jobs.until(() -> Jobs.shows(list, orderNo));
    // Lets the list lay out its rows, since the loop below sees only attached children.
    Jobs.idle(600);
    ViewGroup rows = ((ZRvRefreshAndLoadMoreLayout) list.findViewById(R.id.apply_list_refreshLayout)).zRv;
    for (int i = 0; i < rows.getChildCount(); i++) {
      // Matches on contains, so every laid-out row whose number holds the text is ticked.
      if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_bill_item_num)).getText().toString().contains(orderNo)) {
        rows.getChildAt(i).findViewById(R.id.ll_ck).performClick();
      }
    }
    MeSteps.click(list, R.id.btn_pay);
  }

  private static ApplyPaySureActivity sureStarted() {
    // The confirm screen starts after an asynchronous call, and Jobs.started is called only once
    // it is queued.
    Jobs.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    return Jobs.started();
  }

  @Test
  public void payeeOverTheLimitIsListedFromTheConfirmScreen() {
    pick("W202412100003");
    ApplyPayActivity apply = Jobs.started();
    Jobs.until(() -> Jobs.shows(apply, "2,600.00")); // the picked apply's total
    MeSteps.click(apply, R.id.btn_apply_pay_next);
    ApplyPaySureActivity sure = sureStarted();
    // The confirm screen counts the payees over the monthly limit, here one person, and its row
    // opens the list of those payees.
    assertTrue(Jobs.shows(sure, "1人"));
    MeSteps.click(sure, R.id.rl_driver_over);
    DriverOverActivity over = Jobs.started();
    // The payee list shows the driver's name and phone number.
    Jobs.until(() -> Jobs.shows(over, "Wang Wu") && Jobs.shows(over, "13900000007"));
  }

  @Test
  public void oilApplyIsPaidWithThePayPasswordAndLeavesTheList() {
    confirmOil("W202412100004", "1,200.00");
    ((EditText) Jobs.inWindows(R.id.passwordView)).setText("246810");
    paidAndGone("W202412100004");
  }

  @Test
  public void oilApplyIsPaidWithAnSmsCodeFromThePasswordWindow() {
    confirmOil("W202412100005", "800.00");
    // tv_pay_code in the password popup switches to paying by SMS code and sends one; the sent
    // toast comes before the code is entered.
    Jobs.clickInWindows(R.id.tv_pay_code);
    Jobs.until(() -> "发送成功".equals(Jobs.toast()));
    ((EditText) Jobs.inWindows(R.id.piv_passwd_6)).setText("123456");
    paidAndGone("W202412100005");
  }

  /** Picks the oil apply, confirms it on the oil screen and on the confirm screen, up to the pay password window. */
  private static void confirmOil(String orderNo, String amount) {
    pick(orderNo);
    ApplyPayOilActivity oil = Jobs.started();
    // The oil screen shows the apply's amount once loaded; waiting for it keeps the sure click
    // from running on an empty screen.
    Jobs.until(() -> Jobs.shows(oil, amount));
    MeSteps.click(oil, R.id.btn_apply_pay_oil_sure);
    ApplyPaySureActivity sure = sureStarted();
    MeSteps.click(sure, R.id.btn_apply_pay_sure);
    // Lets the pay password popup open before the caller types into it.
    Jobs.idle(500);
  }

  private static void paidAndGone(String orderNo) {
    // Gives the entered code or password time to be checked and the success screen time to start.
    Jobs.idle(500);
    assertTrue(Jobs.started() instanceof ApplyPaySuccessActivity);
    PayApplyActivity again = Jobs.open("/sellermelib/PayApplyActivity", null);
    // Waits for an order that stays unpaid, so the absence check below runs on a loaded list.
    Jobs.until(() -> Jobs.shows(again, "W202412100003"));
    assertFalse(Jobs.shows(again, orderNo));
  }
}
