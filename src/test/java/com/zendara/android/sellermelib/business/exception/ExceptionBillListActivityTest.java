/*
 * Checks the exception bill lists reached from the exception bill menu, plus the bill item view on
 * its own. list logs in, opens the menu, clicks the given menu row and returns the list screen
 * that click started. Each test then waits for a known waybill number before it acts. The actions
 * are taps inside a row, confirm popups, the search box, batch mode from the toolbar's right
 * button and a pull refresh. Each test ends by checking a row appearing or disappearing, or a
 * toast.
 */
package com.zendara.android.sellermelib.business.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellermelib.MeSteps;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.abnormal.AbnormalBillListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The me tab's exception bills: each list shows its stored bills, a search keeps the matching ones, an agreed cancel moves to the done tab. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionBillListActivityTest extends StandInTest {
  private static ExceptionBillListActivity list(int menuRow) {
    Jobs.login();
    ExceptionBillMenuActivity menu = Jobs.open("/sellermelib/ExceptionBillMenuActivity", null);
    MeSteps.click(menu, menuRow);
    return Jobs.started();
  }

  /** Taps the first row where the text with the id is drawn, as a finger does. */
  private static void tapInFirstRow(ExceptionBillListActivity a, int textId) {
    // Takes child 0 of the recycler, which is the first row currently laid out, not the first item
    // of the data.
    View row = ((ZRvRefreshAndLoadMoreLayout) a.findViewById(R.id.rl_exception_list)).zRv.getChildAt(0);
    View text = row.findViewById(textId);
    // Fails here if the control is hidden in this row's state, instead of passing a tap to a view
    // no finger could reach.
    assertTrue(text.isShown());
    Jobs.tap(text);
  }

  @Test
  public void agreedCancelMovesToTheDoneTab() {
    ExceptionBillListActivity a = list(R.id.rl_exception_bill_cancel);
    // Waits for the list's load, then checks that the same row also names its driver.
    Jobs.until(() -> Jobs.shows(a, "W202412100002"));
    assertTrue(Jobs.shows(a, "Li Si"));
    tapInFirstRow(a, R.id.tv_bill_cancel_agree);
    // The agree tap opens a confirm popup; the bill leaves the list only after its ensure button
    // is clicked.
    Jobs.clickInWindows(R.id.tv_ensure);
    Jobs.until(() -> !Jobs.shows(a, "W202412100002"));
    // rb2 switches the list to the done tab, where the agreed bill shows up again.
    MeSteps.click(a, R.id.rb2);
    Jobs.until(() -> Jobs.shows(a, "W202412100002"));
  }

  @Test
  public void searchKeepsTheDriversBills() {
    ExceptionBillListActivity a = list(R.id.rl_exception_bill_start);
    Jobs.until(() -> Jobs.shows(a, "W202412100002"));
    EditText search = a.findViewById(R.id.edt_exception_list_search);
    search.setText("Zhang San");
    // Sends a full Enter press, down then up, on the search field; the search runs from that key
    // and not from the text change.
    search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    // The first search leaves the bill out; the second brings it back, so the filter follows the
    // entered driver name.
    Jobs.until(() -> !Jobs.shows(a, "W202412100002"));
    search.setText("Li Si");
    search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    Jobs.until(() -> Jobs.shows(a, "W202412100002"));
  }

  @Test
  public void batchActionsNeedAChosenBill() {
    ExceptionBillListActivity a = list(R.id.rl_exception_bill_cancel);
    Jobs.until(() -> Jobs.shows(a, "W202412100002"));
    // The toolbar's right button turns on batch choosing; the idle lets the row checkboxes and the
    // agree and reject buttons appear.
    a.findViewById(R.id.toolbar_exception_list_title).findViewById(R.id.tv_right_one).performClick();
    Jobs.idle(300);
    MeSteps.click(a, R.id.btn_exception_list_agree);
    // Both batch buttons refuse with the same toast while no row is chosen.
    assertEquals("请选择运单", Jobs.toast());
    MeSteps.click(a, R.id.btn_exception_list_reject);
    assertEquals("请选择运单", Jobs.toast());
  }

  @Test
  public void refreshDropsTheBatchChoice() {
    ExceptionBillListActivity a = list(R.id.rl_exception_bill_cancel);
    Jobs.until(() -> Jobs.shows(a, "W202412100002"));
    a.findViewById(R.id.toolbar_exception_list_title).findViewById(R.id.tv_right_one).performClick();
    Jobs.idle(300);
    Jobs.clickRow(a, "W202412100002");
    ((ZRvRefreshAndLoadMoreLayout) a.findViewById(R.id.rl_exception_list)).autoRefresh();
    Jobs.idle(1000);
    MeSteps.click(a, R.id.btn_exception_list_agree);
    assertEquals("请选择运单", Jobs.toast());
  }

  @Test
  public void revokedDeductionLeavesTheList() {
    ExceptionBillListActivity a = list(R.id.rl_consult_deduction);
    Jobs.until(() -> Jobs.shows(a, "W202412100002"));
    tapInFirstRow(a, R.id.tv_bill_cancel_cancel);
    Jobs.clickInWindows(R.id.tv_ensure);
    Jobs.until(() -> !Jobs.shows(a, "W202412100002"));
  }

  @Test
  public void payeeChangesAndAbnormalBillsShow() {
    ExceptionBillListActivity a = list(R.id.rl_exception_bill_receiver);
    // Waits for the payee change row, then checks that another driver's bill is absent from this
    // list.
    Jobs.until(() -> Jobs.shows(a, "Wu Ba"));
    assertFalse(Jobs.shows(a, "Zhang San"));
    AbnormalBillListActivity abnormal = Jobs.open("/sellermelib/AbnormalBillListActivity", null);
    Jobs.until(() -> Jobs.shows(abnormal, "W202412100002"));
  }

  /** The bill item view, placed in a layout, holds the bill row's views. */
  @Test
  public void billItemViewHoldsTheRowLayout() {
    // Builds the item view straight from the application context, with no activity, to check that
    // inflating it brings in the row layout.
    ExceptionBillItemView item = new ExceptionBillItemView(RuntimeEnvironment.getApplication(), 0);
    assertNotNull(item.findViewById(R.id.tv_bill_cancel_agree));
  }
}
