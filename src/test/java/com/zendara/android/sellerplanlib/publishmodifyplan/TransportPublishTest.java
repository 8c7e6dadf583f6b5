/*
 * Covers the transport form and the popups and screens the chooser's forms share. One test fills
 * and publishes a transport plan and finds it on the plan list. Others check the receiver pick
 * after a route-deleted event, the debit rows behind their switches, picking and adding a payee,
 * and a fare unit that is kept after a refused save. One test stops the server to check that the
 * payee list stops refreshing, and another searches purchase requests by keyword.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan;

import static com.zendara.android.sellerplanlib.PlanFormSteps.enter;
import static com.zendara.android.sellerplanlib.PlanFormSteps.onScreen;
import static com.zendara.android.sellerplanlib.PlanFormSteps.openForm;
import static com.zendara.android.sellerplanlib.PlanFormSteps.pickFirst;
import static com.zendara.android.sellerplanlib.PlanFormSteps.row;
import static com.zendara.android.sellerplanlib.PlanFormSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellercommonlib.events.RouteEvent;
import com.zendara.android.sellerplanlib.R;
import com.zendara.stubs.server.StandInServer;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chooser's forms: a transport plan with its driver, published and listed; the payee and the purchase request they pick. */
@RunWith(RobolectricTestRunner.class)
public class TransportPublishTest extends StandInTest {
  @Test
  public void transportPlanWithItsDriverIsPublishedAndListed() {
    Activity form = openForm(R.id.ll_publish_transport);
    onScreen(form, R.id.rl_transport_driver, row("Zhang San", 0));
    onScreen(form, R.id.rl_transport_zhuang, row("Main yard", 0));
    onScreen(form, R.id.rl_transport_xie, row("Port", 0));
    // The route distance must fill in from the two addresses before the rest of the form is
    // filled.
    Jobs.until(() -> ((TextView) form.findViewById(R.id.tv_route_distance)).length() > 0);
    enter(form, R.id.rl_goods_name, R.id.et_goods_name, "Gravel", R.id.tv_pop_save);
    enter(form, R.id.rl_goods_weight, R.id.et_goods_weight, "30", R.id.tv_goods_weight_pop_save);
    // The transport fare row uses the same et_oil input and tv_oil_save button as the long plan's
    // distance row.
    enter(form, R.id.rl_transport_fare, R.id.et_oil, "3000", R.id.tv_oil_save);
    pickFirst(form, R.id.rl_plan_transport_contract, R.id.rv_pop);
    pickFirst(form, R.id.rl_transport_drawee, R.id.rv_pop);
    pickFirst(form, R.id.rl_transport_drawer, R.id.rv_pop);
    pickFirst(form, R.id.rl_goods_kind, R.id.rv_kind_pop);
    onScreen(form, R.id.rl_route_receiver, row("Li Ming", R.id.tv_right_two));
    Jobs.idle(600);
    form.findViewById(R.id.btn_transport_send).performClick();
    Jobs.until(() -> Jobs.inWindowsShown(R.id.tv_finish_cancel));
    Jobs.clickInWindows(R.id.tv_finish_cancel); // publish without saving the route
    // The form finishing stands for a completed publish; the plan list then has to show the goods
    // name.
    Jobs.until(form::isFinishing);
    Jobs.dictionary("hwzldwdm");
    Activity plans = Jobs.open("/sellerplanlib/AllPlanActivity2", Collections.singletonMap("mType", 1));
    Jobs.until(() -> Jobs.shows(plans, "Gravel"));
  }

  @Test
  public void receiversArePickedAfterTheChosenRouteWasDeleted() {
    Activity form = openForm(R.id.ll_publish_transport);
    // The event is posted straight to the event bus before the receiver is picked, so the pick
    // runs on whatever state the event left in the form.
    EventBusUtil.getInstance().post(new RouteEvent(null, 2)); // as the route list posts when the chosen route is deleted
    onScreen(form, R.id.rl_route_receiver, row("Li Ming", R.id.tv_right_two));
    // After the pick, the receiver name view is expected to hold "1".
    assertEquals("1", ((TextView) form.findViewById(R.id.tv_route_receiver_name)).getText().toString());
  }

  @Test
  public void infoFeeAndWeightDebitAreSetFromATapOnTheirRows() {
    Activity form = openForm(R.id.ll_publish_transport);
    form.findViewById(R.id.switch_debit_msg).performClick();
    Jobs.idle(100); // its rows show once the switch is on
    // The debit amount popup is opened with Jobs.tap on the content view rather than with
    // performClick.
    Jobs.tap(form.findViewById(R.id.tv_debit_msg_content_hint));
    Jobs.until(() -> Jobs.inWindowsShown(R.id.et_pop_debit_msg_money));
    ((EditText) Jobs.inWindows(R.id.et_pop_debit_msg_money)).setText("50");
    Jobs.clickInWindows(R.id.tv_pop_debit_msg_save);
    // The saved amount comes back as the number, a space and the unit.
    assertEquals("50 元", ((TextView) form.findViewById(R.id.tv_debit_msg_content_hint)).getText().toString());
    form.findViewById(R.id.switch_debit_weight).performClick();
    Jobs.idle(100); // its rows show once the switch is on
    // For the weight debit, only the opening of its popup is checked.
    Jobs.tap(form.findViewById(R.id.tv_debit_weight_money));
    Jobs.until(() -> Jobs.inWindowsShown(R.id.et_pop_debit_weight_money));
  }

  @Test
  public void payeePickedOnItsScreenComesBackToTheForm() {
    Activity form = openForm(R.id.ll_publish_transport);
    onScreen(form, R.id.rl_transport_receiver, row("Zhang San", 0));
    // The expected text is the payee's name, four spaces, then the bank and the card's last four
    // digits in brackets.
    assertEquals("Zhang San    Industrial and Commercial Bank of China (0001)",
        ((TextView) form.findViewById(R.id.tv_transport_receiver)).getText().toString());
  }

  @Test
  public void payeeAddedOnItsScreenIsListedThereToPick() {
    Activity form = openForm(R.id.ll_publish_transport);
    onScreen(form, R.id.rl_transport_receiver, a -> {
      Jobs.until(() -> Jobs.shows(a, "Zhang San"));
      a.findViewById(R.id.tv_right_one).performClick();
      Jobs.until(() -> Jobs.inWindowsShown(R.id.et_receiver_name));
      ((EditText) Jobs.inWindows(R.id.et_receiver_name)).setText("Wang Wu");
      ((EditText) Jobs.inWindows(R.id.et_receiver_bankCard)).setText("6222020000000000002");
      Jobs.clickInWindows(R.id.tv_pop_receiver_save);
      // row returns a step that is run here on the payee screen itself, picking the newly added
      // payee.
      row("Wang Wu", 0).accept(a);
    });
    // Only the start is compared, since the bank part follows the name.
    assertTrue(((TextView) form.findViewById(R.id.tv_transport_receiver)).getText().toString().startsWith("Wang Wu"));
  }

  @Test
  public void payeeListStopsRefreshingWhenItsRequestFails() throws Exception {
    Jobs.login();
    // The port is saved before stopping so the restart in finally can reuse it; the restart runs
    // even if the wait fails, so the later tests still have a server.
    int port = server.getPort();
    server.stop(); // the platform out of reach
    try {
      Activity payees = Jobs.open("/sellerplanlib/SelectReceiverActivity", Collections.emptyMap());
      ZRvRefreshAndLoadMoreLayout list = payees.findViewById(R.id.refreshLayout_receiver);
      // The test passes once the refresh indicator has stopped even though the request failed.
      Jobs.until(() -> !list.isRefreshing());
    } finally {
      // The server comes back with the example data file, so plan 105, which only the detail test
      // adds, is not part of it.
      server = StandInServer.start(port, "stubs/example-data.json");
    }
  }

  @Test
  public void fareUnitPickedBeforeARefusedSaveIsTheOneSaved() {
    Activity form = openForm(R.id.ll_publish_long_plan);
    tap(form, R.id.rl_goods_fare, R.id.et_goods_fare);
    // The fare units are looked up by their text among the children of the flex view, and the one
    // matching 元/m³ is clicked.
    ViewGroup units = (ViewGroup) Jobs.inWindows(R.id.flex_goods_fare_unit);
    for (int i = 0; i < units.getChildCount(); i++) {
      if ("元/m³".contentEquals(((TextView) units.getChildAt(i)).getText())) units.getChildAt(i).performClick();
    }
    Jobs.idle(100);
    ((EditText) Jobs.inWindows(R.id.et_goods_fare)).setText("0");
    Jobs.clickInWindows(R.id.tv_goods_fare_pop_save); // refused: 计划单价不能为0
    ((EditText) Jobs.inWindows(R.id.et_goods_fare)).setText("90");
    // After the refused zero, the same open popup is saved again with a real price.
    Jobs.clickInWindows(R.id.tv_goods_fare_pop_save);
    // The unit label must be the one picked before the refusal, shown with a suffix in brackets.
    assertEquals("元/m³(裸车价)", ((TextView) form.findViewById(R.id.tv_goods_fare_unit)).getText().toString());
  }

  @Test
  public void purchaseRequestsAreSearchedByKeyword() {
    onScreen(openForm(R.id.ll_publish_long_plan), R.id.rl_goods_procurement, a -> {
      Jobs.until(() -> Jobs.shows(a, "PO202412100001"));
      for (String word : new String[] {"Cement", "Mining"}) {
        ((EditText) a.findViewById(R.id.et_search)).setText(word);
        a.findViewById(R.id.iv_et_icon).performClick();
        Jobs.idle(500);
        // The word is the failure message; PO202412100001 must show for "Mining" and be absent for
        // "Cement".
        assertEquals(word, word.equals("Mining"), Jobs.shows(a, "PO202412100001"));
      }
    });
  }
}
