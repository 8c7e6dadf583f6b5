/*
 * Covers the chooser's three forms, mostly the long plan form, each opened with openForm from an
 * entry id. Three tests go through a row to another screen and back: the purchase request, the two
 * addresses that give a distance, and a full publish that ends on the success screen and the plan
 * list. The rest click save, deliver or send with a missing or zero value and compare the text
 * Jobs.toast returns. Where the form starts a screen for a result, the test builds that screen
 * from the recorded intent and hands its result back with receiveResult.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.dispatchsuccess.DispatchSuccessActivity;
import com.zendara.android.sellerplanlib.purchase.PurchaseRequestActivity;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The plan tab's publish chooser and the forms its entries open (long plan, DaYi, transport). */
@RunWith(RobolectricTestRunner.class)
public class PublishChooseActivityTest extends StandInTest {
  @Test
  public void purchaseRequestPickedForTheForm() {
    Activity form = openForm(R.id.ll_publish_long_plan);
    form.findViewById(R.id.rl_goods_procurement).performClick();
    // The form asks for a result, so the purchase request screen is built from the recorded intent
    // instead of being started by Robolectric.
    Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
    Activity purchases = Robolectric.buildActivity(PurchaseRequestActivity.class, asked).setup().get();
    Jobs.until(() -> Jobs.shows(purchases, "PO202412100001"));
    Jobs.clickRow(purchases, "PO202412100001");
    // receiveResult hands the picker's result code and intent to the form's onActivityResult,
    // which is how the picked number reaches the form.
    shadowOf(form).receiveResult(asked, shadowOf(purchases).getResultCode(), shadowOf(purchases).getResultIntent());
    Jobs.idle(100);
    assertEquals("PO202412100001", ((TextView) form.findViewById(R.id.tv_goods_procurement)).getText().toString());
  }

  @Test
  public void loadAndUnloadAddressesGiveTheDistance() {
    Activity form = openForm(R.id.ll_publish_long_plan);
    onScreen(form, R.id.tv_deliver_zhuang_add, row("Main yard", 0));
    onScreen(form, R.id.tv_deliver_xie_add, row("Port", 0));
    TextView distance = form.findViewById(R.id.tv_plan_route_distance);
    // The distance fills in after both addresses are picked; parsing before then would throw a
    // NumberFormatException on the empty text.
    Jobs.until(() -> distance.length() > 0);
    double km = Double.parseDouble(distance.getText().toString());
    // The computed distance is the failure message, so a miss shows the value the form produced.
    assertTrue(String.valueOf(km), km > 140 && km < 150); // the two yards 146 km apart in a straight line
  }

  @Test
  public void longPlanIsPublishedAndListed() {
    Activity form = openForm(R.id.ll_publish_long_plan);
    onScreen(form, R.id.tv_deliver_zhuang_add, row("Main yard", 0));
    onScreen(form, R.id.tv_deliver_xie_add, row("Port", 0));
    enter(form, R.id.rl_goods_name, R.id.et_goods_name, "Steel bars", R.id.tv_pop_save);
    enter(form, R.id.rl_goods_weight, R.id.et_goods_weight, "30", R.id.tv_goods_weight_pop_save);
    enter(form, R.id.rl_goods_fare, R.id.et_goods_fare, "100", R.id.tv_goods_fare_pop_save);
    pickFirst(form, R.id.rl_plan_transport_contract, R.id.rv_pop);
    pickFirst(form, R.id.rl_goods_drawee, R.id.rv_pop);
    pickFirst(form, R.id.rl_goods_drawer, R.id.rv_pop);
    // The settlement popup is opened and its driver option clicked.
    tap(form, R.id.rl_goods_settlement, R.id.rl_goods_settlement_driver);
    Jobs.clickInWindows(R.id.rl_goods_settlement_driver);
    pickFirst(form, R.id.rl_goods_sign_set, R.id.rv_pop);
    pickFirst(form, R.id.rl_goods_kind, R.id.rv_kind_pop);
    // The receiver is picked by hand here: wait for the row, click it, then confirm with
    // tv_right_two.
    onScreen(form, R.id.rl_plan_route_receiver, a -> {
      Jobs.until(() -> Jobs.shows(a, "Li Ming"));
      Jobs.clickRow(a, "Li Ming");
      a.findViewById(R.id.tv_right_two).performClick();
    });
    onScreen(form, R.id.rl_goods_validity, a -> {
      for (int row : new int[] {R.id.rl_validity_start, R.id.rl_validity_end}) {
        a.findViewById(row).performClick();
        Jobs.until(() -> Jobs.inWindowsShown(R.id.wl_day));
        Jobs.clickInWindows(R.id.tv_dialog_picker_sure);
      }
      a.findViewById(R.id.btn_validity_date).performClick();
    });
    Jobs.idle(600);
    form.findViewById(R.id.btn_long_plan_deliver).performClick();
    Jobs.until(() -> Jobs.inWindowsShown(R.id.tv_finish_cancel));
    Jobs.idle(600);
    Jobs.clickInWindows(R.id.tv_finish_cancel); // publish without saving the route
    Jobs.until(() -> shadowOf(form).peekNextStartedActivity() != null
        && DispatchSuccessActivity.class.getName().equals(shadowOf(form).peekNextStartedActivity().getComponent().getClassName())); // after the contract check's reply
    // getNextStartedActivity takes the intent out of the queue, and the same intent then builds
    // the success screen so it gets the form's extras.
    Intent published = shadowOf(form).getNextStartedActivity();
    assertEquals(DispatchSuccessActivity.class.getName(), published.getComponent().getClassName());
    Jobs.dictionary("hwzldwdm"); // the units the success screen and the list show
    Activity success = Robolectric.buildActivity(DispatchSuccessActivity.class, published).setup().get();
    // The expected number is "P", today's date in BASIC_ISO_DATE form (yyyyMMdd), then "0001".
    Jobs.until(() -> Jobs.shows(success, "P" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "0001")); // the day's first new plan
    // The plan list is opened with mType 1 and must show the new goods name.
    Activity plans = Jobs.open("/sellerplanlib/AllPlanActivity2", Collections.singletonMap("mType", 1));
    Jobs.until(() -> Jobs.shows(plans, "Steel bars"));
  }

  @Test
  public void emptyLongPlanIsRefused() {
    Activity form = openForm(R.id.ll_publish_long_plan);
    // Deliver on an untouched form must be refused with the toast.
    form.findViewById(R.id.btn_long_plan_deliver).performClick();
    assertEquals("请补全信息", Jobs.toast());
  }

  @Test
  public void weightMustNotBeZero() {
    Activity form = openForm(R.id.ll_publish_long_plan);
    // The zero weight is refused while the popup stays open, so the same EditText is filled again
    // below.
    enter(form, R.id.rl_goods_weight, R.id.et_goods_weight, "0", R.id.tv_goods_weight_pop_save);
    assertEquals("货物重量不能为0", Jobs.toast());
    ((EditText) Jobs.inWindows(R.id.et_goods_weight)).setText("30");
    Jobs.clickInWindows(R.id.tv_goods_weight_pop_save);
    // The regex strips a trailing dot and zeros, so "30", "30.0" and "30.00" all compare equal to
    // "30", while "30.5" would stay as it is.
    assertEquals("30", ((TextView) form.findViewById(R.id.tv_goods_weight)).getText().toString().replaceAll("\\.0+$", ""));
  }

  @Test
  public void priceIsRequired() {
    Activity form = openForm(R.id.ll_publish_long_plan);
    // The fare popup is opened and saved with no price entered.
    tap(form, R.id.rl_goods_fare, R.id.et_goods_fare);
    Jobs.clickInWindows(R.id.tv_goods_fare_pop_save);
    assertEquals("请设置计划单价", Jobs.toast());
  }

  @Test
  public void distanceMustBePositive() {
    Activity form = openForm(R.id.ll_publish_long_plan);
    // The distance row uses the et_oil input and the tv_oil_save button.
    enter(form, R.id.rl_plan_route_distance, R.id.et_oil, "0", R.id.tv_oil_save);
    assertEquals("运输距离不能为0公里", Jobs.toast());
  }

  @Test
  public void daYiPlanNeedsTheLoadAddressFirst() {
    // On the DaYi form, deliver must first ask for the load address.
    Activity form = openForm(R.id.ll_publish_dayi);
    form.findViewById(R.id.btn_long_plan_deliver).performClick();
    assertEquals("请选择装货地址", Jobs.toast());
  }

  @Test
  public void emptyTransportPlanIsRefused() {
    // The transport form's send button must refuse an empty form.
    Activity form = openForm(R.id.ll_publish_transport);
    form.findViewById(R.id.btn_transport_send).performClick();
    assertEquals("请补全信息", Jobs.toast());
  }
}
