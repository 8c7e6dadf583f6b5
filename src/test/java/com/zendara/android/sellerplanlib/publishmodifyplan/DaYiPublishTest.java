/*
 * Drives the publish chooser's DaYi entry end to end, plus one detail of its drawee row. The first
 * test fills every row the form needs through the PlanFormSteps helpers, publishes, waits until
 * the success screen has been started, and then finds the goods on a freshly opened task list. The
 * second picks a drawee, reopens its popup so the list loads again, and checks that the chosen
 * text is unchanged.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan;

import static com.zendara.android.sellerplanlib.PlanFormSteps.enter;
import static com.zendara.android.sellerplanlib.PlanFormSteps.onScreen;
import static com.zendara.android.sellerplanlib.PlanFormSteps.openForm;
import static com.zendara.android.sellerplanlib.PlanFormSteps.pickFirst;
import static com.zendara.android.sellerplanlib.PlanFormSteps.row;
import static com.zendara.android.sellerplanlib.PlanFormSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.dispatchsuccess.DispatchSuccessActivity;
import java.util.Collections;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plan tab's chooser -> the DaYi form -> shunt_publish -> the task list. */
@RunWith(RobolectricTestRunner.class)
public class DaYiPublishTest extends StandInTest {
  @Test
  public void daYiPlanIsPublishedAndListed() {
    Jobs.login();
    Activity choose = Jobs.open("/sellerplanlib/PublishChooseActivity", new HashMap<String, Object>());
    // The chooser's entry is awaited before it is clicked, and the form it starts is taken right
    // after the click.
    Jobs.until(() -> choose.findViewById(R.id.ll_publish_dayi).isShown());
    choose.findViewById(R.id.ll_publish_dayi).performClick();
    Activity form = Jobs.started();
    onScreen(form, R.id.tv_deliver_zhuang_add, row("Main yard", 0));
    onScreen(form, R.id.tv_deliver_xie_add, row("Port", 0));
    enter(form, R.id.rl_goods_name, R.id.et_goods_name, "Gravel", R.id.tv_pop_save);
    enter(form, R.id.rl_goods_weight, R.id.et_goods_weight, "25", R.id.tv_goods_weight_pop_save);
    enter(form, R.id.rl_goods_fare, R.id.et_goods_fare, "90", R.id.tv_goods_fare_pop_save);
    // The latest take time picker is opened first; its save is clicked only after the wait below.
    tap(form, R.id.tv_latest_take_time, R.id.wv_day);
    Jobs.idle(600); // the picker drops taps within 500 ms too
    Jobs.clickInWindows(R.id.tv_save);
    pickFirst(form, R.id.rl_plan_transport_contract, R.id.rv_pop);
    pickFirst(form, R.id.rl_goods_drawee, R.id.rv_pop);
    pickFirst(form, R.id.rl_goods_drawer, R.id.rv_pop);
    pickFirst(form, R.id.rl_goods_sign_set, R.id.rv_pop);
    pickFirst(form, R.id.rl_goods_kind, R.id.rv_kind_pop);
    // Unlike the address rows, the receiver row passes tv_right_two to row instead of 0.
    onScreen(form, R.id.rl_plan_route_receiver, row("Li Ming", R.id.tv_right_two));
    // Both validity ends are confirmed with the picker's preset day, each after waiting for its
    // day wheel, and then the validity button applies the range.
    onScreen(form, R.id.rl_goods_validity, a -> {
      for (int r : new int[] {R.id.rl_validity_start, R.id.rl_validity_end}) {
        a.findViewById(r).performClick();
        Jobs.until(() -> Jobs.inWindowsShown(R.id.wl_day));
        Jobs.clickInWindows(R.id.tv_dialog_picker_sure);
      }
      a.findViewById(R.id.btn_validity_date).performClick();
    });
    // The deliver button is expected to show a dialog holding tv_finish_cancel; the same 600 ms
    // wait as before the picker's save comes before it is clicked.
    tap(form, R.id.btn_long_plan_deliver, R.id.tv_finish_cancel);
    Jobs.idle(600);
    Jobs.clickInWindows(R.id.tv_finish_cancel); // publish without saving the route
    // peekNextStartedActivity leaves the started intent in place, so the assertion below can still
    // take it with getNextStartedActivity.
    Jobs.until(() -> shadowOf(form).peekNextStartedActivity() != null
        && DispatchSuccessActivity.class.getName().equals(shadowOf(form).peekNextStartedActivity().getComponent().getClassName())); // after the contract check's reply
    assertEquals(DispatchSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    // A newly opened task list reads from the server, so "Gravel" shows only if the publish stored
    // the plan.
    Activity tasks = Jobs.open("/sellerplanlib/AllTaskActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(tasks, "Gravel"));
  }

  @Test
  public void chosenDraweeStaysWhenItsListReloads() {
    Activity form = openForm(R.id.ll_publish_dayi);
    // The contract is picked before the drawee, in the same order as the full publish flow.
    pickFirst(form, R.id.rl_plan_transport_contract, R.id.rv_pop);
    pickFirst(form, R.id.rl_goods_drawee, R.id.rv_pop);
    TextView drawee = form.findViewById(R.id.tv_goods_drawee);
    String chosen = drawee.getText().toString();
    // A pick that set no text would make the final comparison pass trivially, so an empty drawee
    // fails here first.
    assertNotEquals("", chosen);
    // Reopening the popup loads its list again; waiting for at least one row makes sure the reload
    // is done before the text is compared.
    tap(form, R.id.rl_goods_drawee, R.id.rv_pop);
    RecyclerView items = (RecyclerView) Jobs.inWindows(R.id.rv_pop);
    Jobs.until(() -> items.getChildCount() > 0);
    assertEquals(chosen, drawee.getText().toString());
  }
}
