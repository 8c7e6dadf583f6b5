/*
 * Drives the driver-choice screen through its views and popups and checks what it shows, toasts or
 * returns. open() logs in, opens the screen for plan 103 at a price of 95.00 and waits until both
 * drivers are listed; tapRow, chooseWithCar and confirm then act on that screen, and a car can
 * only be saved after its row was tapped. Screens opened with only a from extra have no plan, so
 * their button returns the ticked ids instead of dispatching.
 */
package com.zendara.android.sellerplanlib.selectdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.plandetail.statistic.StatisticDetailActivity;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The plan list's dispatch: drivers are chosen with a car each and dispatched; the rules that refuse a dispatch or a driver; the broker search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SellerSelectDriverActivityTest extends StandInTest {
  /** Opens the driver choice as PlanInnerFragment's dispatch button does for the device plan. */
  private static SellerSelectDriverActivity open() {
    Jobs.login();
    Jobs.dictionary("hwzldwdm");
    Map<String, Object> m = new HashMap<>();
    m.put("from", 100100);
    m.put("planId", "103");
    m.put("billingCid", "11");
    // This price is what the limit check adds to a driver's month: Li Si's 9950 plus 95 gives
    // 10045, above 10000.
    m.put("price", "95.00");
    SellerSelectDriverActivity a = Jobs.open("/sellerplanlib/SellerSelectDriverActivity", m);
    Jobs.until(() -> Jobs.shows(a, "Zhang San") && Jobs.shows(a, "Li Si"));
    return a;
  }

  /** Taps the driver's row in the list (the chosen drivers' chips above it show the same names). */
  private static void tapRow(SellerSelectDriverActivity a, String driver) {
    // Only rows laid out as RecyclerView children are searched, so a driver out of view ends in
    // the no-row error; the tall screen set in @Config gives the list room for its rows.
    RecyclerView rv = ((ZRvRefreshAndLoadMoreLayout) a.findViewById(R.id.refreshLayout_driver)).zRv;
    for (int i = 0; i < rv.getChildCount(); i++) {
      TextView name = rv.getChildAt(i).findViewById(R.id.tv_item_select_name);
      // Children without the name view give null and are skipped; contentEquals compares
      // characters, so styled text still matches.
      if (name != null && driver.contentEquals(name.getText())) {
        rv.getChildAt(i).performClick();
        Jobs.idle(100);
        return;
      }
    }
    throw new AssertionError("no row " + driver);
  }

  /** Taps the driver's row and saves the car the popup offers checked. */
  private static void chooseWithCar(SellerSelectDriverActivity a, String driver) {
    tapRow(a, driver);
    // Requiring car rows as well as the save button means the save is pressed only once the
    // popup's car list has arrived.
    Jobs.until(() -> Jobs.inWindowsShown(R.id.tv_select_car_save) && ((RecyclerView) Jobs.inWindows(R.id.rv_select_car)).getChildCount() > 0);
    Jobs.clickInWindows(R.id.tv_select_car_save);
  }

  private static void confirm(SellerSelectDriverActivity a) {
    // The same toolbar button finishes the screen with a result in the from-only tests, which
    // click it directly.
    a.findViewById(R.id.tv_right_two).performClick();
    Jobs.idle(100);
  }

  @Test
  public void dispatchStoresTheDriversWaybillOfThePlan() {
    SellerSelectDriverActivity a = open();
    chooseWithCar(a, "Zhang San");
    confirm(a);
    assertEquals("是否确认派单？", ((TextView) Jobs.inWindows(R.id.tv_no_permission_pop_content)).getText().toString());
    Jobs.clickInWindows(R.id.tv_no_permission_pop_sure);
    // The prompt and the summary share one text view, so the wait tells them apart by the
    // summary's counts: one driver, one success, no failure.
    Jobs.until(() -> Jobs.inWindowsShown(R.id.tv_no_permission_pop_content)
        && ((TextView) Jobs.inWindows(R.id.tv_no_permission_pop_content)).getText().toString().startsWith("共派单1个司机，成功1单，失败0单"));
    Map<String, Object> m = new HashMap<>();
    m.put("id", "103");
    m.put("status", 1);
    m.put("type", 5);
    // The plan's statistic detail must then list the chosen driver and 12345 but not Li Si, who
    // was never chosen.
    StatisticDetailActivity cars = Jobs.open("/sellerplanlib/StatisticDetailActivity", m);
    Jobs.until(() -> Jobs.shows(cars, "Zhang San") && Jobs.shows(cars, "12345"));
    assertFalse(Jobs.shows(cars, "Li Si"));
  }

  @Test
  public void dispatchWithNoDriverChosenIsRefused() {
    SellerSelectDriverActivity a = open();
    confirm(a);
    assertEquals("请选择承运人", Jobs.toast());
    chooseWithCar(a, "Zhang San");
    // tv_right_one counts the chosen drivers: 1 after the car is saved, 0 once the row is tapped
    // again.
    assertEquals("1", ((TextView) a.findViewById(R.id.tv_right_one)).getText().toString());
    tapRow(a, "Zhang San"); // unchecks the driver again
    assertEquals("0", ((TextView) a.findViewById(R.id.tv_right_one)).getText().toString());
    confirm(a);
    assertEquals("请选择承运人", Jobs.toast());
    assertFalse(Jobs.inWindowsShown(R.id.tv_no_permission_pop_sure));
  }

  @Test
  public void pushPickReturnsTheTickedDrivers() {
    Jobs.login();
    SellerSelectDriverActivity a = Jobs.open("/sellerplanlib/SellerSelectDriverActivity", Collections.singletonMap("from", 10016)); // as the plan form's push row
    Jobs.until(() -> Jobs.shows(a, "Zhang San") && Jobs.shows(a, "Li Si"));
    tapRow(a, "Zhang San");
    tapRow(a, "Li Si");
    // Zhang San ticked, Li Si ticked and ticked off, so the count is 1 and the list holds only
    // "21", the id returned for Zhang San.
    tapRow(a, "Li Si"); // ticked off again
    a.findViewById(R.id.tv_right_two).performClick();
    assertEquals(10004, shadowOf(a).getResultCode());
    assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("count", -1));
    assertEquals(Collections.singletonList("21"), shadowOf(a).getResultIntent().getStringArrayListExtra("list"));
  }

  @Test
  public void pushPickSearchListsDriversWithoutIncomeInfo() {
    Jobs.login();
    SellerSelectDriverActivity a = Jobs.open("/sellerplanlib/SellerSelectDriverActivity", Collections.singletonMap("from", 10016)); // as the plan form's push row
    Jobs.until(() -> Jobs.shows(a, "Zhang San"));
    EditText search = a.findViewById(R.id.edt_search);
    search.setText("Zhang");
    // onEditorAction with IME_ACTION_SEND runs the field's editor action listener as the
    // keyboard's send key would.
    search.onEditorAction(EditorInfo.IME_ACTION_SEND);
    Jobs.idle(500);
    tapRow(a, "Zhang San");
    a.findViewById(R.id.tv_right_two).performClick();
    assertEquals(Collections.singletonList("21"), shadowOf(a).getResultIntent().getStringArrayListExtra("list"));
  }

  @Test
  public void brokerSearchKeepsTheBrokersOfTheQuery() {
    Jobs.login();
    SellerSelectDriverActivity a = Jobs.open("/sellerplanlib/SellerSelectDriverActivity", Collections.singletonMap("from", 10011)); // as the goods form's broker row
    Jobs.until(() -> Jobs.shows(a, "Zhou Ba"));
    EditText search = a.findViewById(R.id.edt_search);
    for (String query : new String[] {"Wang", "Zhou"}) {
      search.setText(query);
      search.onEditorAction(EditorInfo.IME_ACTION_SEND);
      // The condition flips with the query: after "Wang" the wait ends only once Zhou Ba is gone,
      // after "Zhou" only once Zhou Ba is back, so a list that kept old results never passes.
      Jobs.until(() -> Jobs.shows(a, "Zhou Ba") == query.equals("Zhou"));
    }
  }

  @Test
  public void driverOverTheMonthsBillingLimitIsRefused() {
    SellerSelectDriverActivity a = open();
    tapRow(a, "Li Si"); // 9950 billed this month + 95 over the limit of 10000
    assertEquals("承运人Li Si当月预估收入超限，不能继续派单，请选择其他承运人", Jobs.toast());
    // The refusal comes at the tap: the car popup never shows, so Li Si cannot be chosen.
    assertFalse(Jobs.inWindowsShown(R.id.tv_select_car_save));
  }
}
