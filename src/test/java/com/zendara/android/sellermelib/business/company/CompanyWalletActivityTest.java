/*
 * Checks the company wallet, its cashback detail, the wallet flow list and the company card
 * screen, plus the binding of one flow row. The tests open screens by route, pick up screens
 * started by a click through Jobs.started, and change the month in a wheel picker popup found with
 * Jobs.inWindows, then press save or cancel. The month label and the spent total at
 * tv_wallet_water_top_left are the values checked after each change. The last test uses no
 * activity: it inflates one row layout and binds two entries to the same holder in turn, as a
 * recycled row would be bound.
 */
package com.zendara.android.sellermelib.business.company;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.byl.datepicker.wheelview.WheelView;
import com.zendara.android.commonlib.bean.BusinessStatementBean;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellermelib.MeSteps;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.company.back.CompanyBackDetailActivity;
import com.zendara.android.sellermelib.business.minecard.MineCardActivity;
import com.zendara.android.sellermelib.business.walletwater.WalletWaterActivity;
import com.zendara.android.sellermelib.business.walletwater.WalletWaterBindingViewHolder;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The me tab's wallets: the company wallet with its accounts and cashback detail, the flow list and totals of the picked month (kept on a cancel), the company card. */
@RunWith(RobolectricTestRunner.class)
public class CompanyWalletActivityTest extends StandInTest {
  @Test
  public void walletsShowTheStandInAccountsAndFlows() {
    Jobs.login();
    CompanyWalletActivity wallet = Jobs.open("/sellermelib/CompanyWalletActivity", null);
    // Waits for both the balance and the bank account text, because they may arrive in separate
    // loads.
    Jobs.until(() -> Jobs.shows(wallet, "¥52000") && Jobs.shows(wallet, "光大银行"));
    MeSteps.click(wallet, R.id.tv_company_wallet_transport_count);
    // The click on the transport count starts the cashback detail screen, and Jobs.started returns
    // that started screen.
    CompanyBackDetailActivity back = Jobs.started();
    Jobs.until(() -> Jobs.shows(back, "返现金额明细") && Jobs.shows(back, "Example Freight Co.") && Jobs.shows(back, "2000"));

    // The flow list opens on the current month, so the picked-month entries are absent until a
    // month is saved.
    WalletWaterActivity water = Jobs.open("/sellermelib/WalletWaterActivity", null);
    TextView spent = water.findViewById(R.id.tv_wallet_water_top_left);
    Jobs.until(() -> "¥ 0".contentEquals(spent.getText())); // this month: no entries, nothing spent
    assertFalse(Jobs.shows(water, "支付运费"));
    MeSteps.click(water, R.id.iv_wallet_water_select_time);
    ((WheelView) Jobs.inWindows(R.id.wv_year)).setCurrentItem(10 - (Calendar.getInstance().get(Calendar.YEAR) - 2024));
    ((WheelView) Jobs.inWindows(R.id.wv_month)).setCurrentItem(11);
    Jobs.idle(600);
    Jobs.clickInWindows(R.id.tv_save);
    // The payment entry and the spent total of 3200 appear together once the saved month's list
    // has loaded.
    Jobs.until(() -> Jobs.shows(water, "支付运费") && "¥ 3200".contentEquals(spent.getText()));
    MeSteps.click(water, R.id.iv_wallet_water_select_time); // a turn, then a cancel: the saved month stays
    ((WheelView) Jobs.inWindows(R.id.wv_month)).setCurrentItem(10);
    Jobs.idle(600);
    // The cancel discards the turn to item 10, so the label and entries still show the saved
    // month.
    Jobs.clickInWindows(R.id.tv_cancel);
    Jobs.idle(300);
    assertTrue(Jobs.shows(water, "2024年12月") && Jobs.shows(water, "支付运费"));
    MineCardActivity card = Jobs.open("/sellermelib/MineCardActivity", null);
    Jobs.until(() -> Jobs.shows(card, "Example Freight Co."));
  }

  @Test
  public void flowListTakesTheMonthTurnedOnTheWheel() {
    Jobs.login();
    WalletWaterActivity water = Jobs.open("/sellermelib/WalletWaterActivity", null);
    TextView spent = water.findViewById(R.id.tv_wallet_water_top_left);
    Jobs.until(() -> "¥ 0".contentEquals(spent.getText()));
    // Read before the picker opens, so the expected label matches the month the screen started on.
    Calendar now = Calendar.getInstance();
    MeSteps.click(water, R.id.iv_wallet_water_select_time);
    Jobs.idle(600);
    Jobs.clickInWindows(R.id.tv_cancel); // a cancel before any save: no start date yet
    // With nothing saved yet, the label shows the current year and an unpadded month number. For
    // example, Calendar month 2 gives "3月".
    assertTrue(Jobs.shows(water, now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月"));

    MeSteps.click(water, R.id.iv_wallet_water_select_time);
    WheelView months = (WheelView) Jobs.inWindows(R.id.wv_month);
    long t = SystemClock.uptimeMillis();
    float y = months.getHeight() / 2f;
    // Builds a drag by hand: down at the wheel's vertical middle, a move a quarter of its height
    // lower after 50 ms, then up at the same spot. The test reads the result instead of assuming
    // it, because the item the wheel lands on depends on the laid-out height.
    months.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
    months.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y + months.getHeight() / 4f, 0));
    months.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y + months.getHeight() / 4f, 0));
    // Wheel items count from 0, so adding 1 gives the calendar month the label should name.
    int month = months.getCurrentItem() + 1;
    Jobs.idle(600);
    Jobs.clickInWindows(R.id.tv_save);
    // After a save, the label pads months below 10 with a zero, unlike the unpadded label checked
    // after the cancel. For example, item 2 gives month 3 and "03月".
    Jobs.until(() -> Jobs.shows(water, now.get(Calendar.YEAR) + "年" + (month < 10 ? "0" : "") + month + "月"));
  }

  /** A flow row the list reuses, bound first to a freight payment, then to a withdrawal in neither of its two states, keeps none of the payment's title or amount. */
  @Test
  public void reboundFlowRowKeepsNoEarlierTitleOrAmount() {
    // Inflated without a parent, so the row is measured by nothing and serves only to hold the
    // bound text views.
    View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.seller_item_wallet_water_adapter, null);
    WalletWaterBindingViewHolder holder = new WalletWaterBindingViewHolder(row);
    BusinessStatementBean entry = new BusinessStatementBean();
    entry.setBusinessType(-3); // 支付运费
    entry.setTransactionAmount(3200);
    holder.onBind(entry);
    entry.setBusinessType(-1); // 提现
    entry.setTransactionStatus(3);
    entry.setTransactionAmount(100);
    // The same holder and the same entry object are bound twice. Any text the second bind does not
    // set would still show the payment's title or amount.
    holder.onBind(entry);
    assertFalse(((TextView) row.findViewById(R.id.tv_flow_title)).getText().toString().contains("支付运费"));
    assertFalse(((TextView) row.findViewById(R.id.tv_flow_money)).getText().toString().contains("3200"));
  }
}
