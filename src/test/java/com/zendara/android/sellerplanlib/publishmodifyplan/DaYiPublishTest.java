package com.zendara.android.sellerplanlib.publishmodifyplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.dispatchsuccess.DispatchSuccessActivity;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The plan tab's chooser -> the DaYi form -> shunt_publish -> the task list. */
@RunWith(RobolectricTestRunner.class)
public class DaYiPublishTest extends StandInTest {
  private static void tap(Activity form, int row, int shown) {
    Jobs.idle(600); // the form drops taps within 500 ms of the last
    form.findViewById(row).performClick();
    Jobs.until(() -> Jobs.inWindowsShown(shown));
  }

  private static void pickFirst(Activity form, int row, int list) {
    tap(form, row, list);
    RecyclerView items = (RecyclerView) Jobs.inWindows(list);
    Jobs.until(() -> items.getChildCount() > 0);
    items.getChildAt(0).performClick();
    Jobs.idle(100);
  }

  /** Taps the row, does the step on the screen it starts and hands that screen's result back. */
  private static void onScreen(Activity form, int row, Consumer<Activity> step) {
    Jobs.idle(600);
    form.findViewById(row).performClick();
    Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
    Activity screen;
    try {
      screen = Robolectric.buildActivity(Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked).setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
    step.accept(screen);
    shadowOf(form).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    Jobs.idle(100);
  }

  private static Consumer<Activity> row(String text, int done) {
    return a -> {
      Jobs.until(() -> Jobs.shows(a, text));
      Jobs.clickRow(a, text);
      if (done != 0) a.findViewById(done).performClick();
    };
  }

  @Test
  public void daYiPlanIsPublishedAndListed() {
    Jobs.login();
    Activity choose = Jobs.open("/sellerplanlib/PublishChooseActivity", new HashMap<String, Object>());
    Jobs.until(() -> choose.findViewById(R.id.ll_publish_dayi).isShown());
    choose.findViewById(R.id.ll_publish_dayi).performClick();
    Activity form = Jobs.started();
    onScreen(form, R.id.tv_deliver_zhuang_add, row("Main yard", 0));
    onScreen(form, R.id.tv_deliver_xie_add, row("Port", 0));
    tap(form, R.id.rl_goods_name, R.id.et_goods_name);
    ((EditText) Jobs.inWindows(R.id.et_goods_name)).setText("Gravel");
    Jobs.clickInWindows(R.id.tv_pop_save);
    tap(form, R.id.rl_goods_weight, R.id.et_goods_weight);
    ((EditText) Jobs.inWindows(R.id.et_goods_weight)).setText("25");
    Jobs.clickInWindows(R.id.tv_goods_weight_pop_save);
    tap(form, R.id.rl_goods_fare, R.id.et_goods_fare);
    ((EditText) Jobs.inWindows(R.id.et_goods_fare)).setText("90");
    Jobs.clickInWindows(R.id.tv_goods_fare_pop_save);
    tap(form, R.id.tv_latest_take_time, R.id.wv_day);
    Jobs.idle(600); // the picker drops taps within 500 ms too
    Jobs.clickInWindows(R.id.tv_save);
    pickFirst(form, R.id.rl_plan_transport_contract, R.id.rv_pop);
    pickFirst(form, R.id.rl_goods_drawee, R.id.rv_pop);
    pickFirst(form, R.id.rl_goods_drawer, R.id.rv_pop);
    pickFirst(form, R.id.rl_goods_sign_set, R.id.rv_pop);
    pickFirst(form, R.id.rl_goods_kind, R.id.rv_kind_pop);
    onScreen(form, R.id.rl_plan_route_receiver, row("Li Ming", R.id.tv_right_two));
    onScreen(form, R.id.rl_goods_validity, a -> {
      for (int r : new int[] {R.id.rl_validity_start, R.id.rl_validity_end}) {
        a.findViewById(r).performClick();
        Jobs.until(() -> Jobs.inWindowsShown(R.id.wl_day));
        Jobs.clickInWindows(R.id.tv_dialog_picker_sure);
      }
      a.findViewById(R.id.btn_validity_date).performClick();
    });
    tap(form, R.id.btn_long_plan_deliver, R.id.tv_finish_cancel);
    Jobs.idle(600);
    Jobs.clickInWindows(R.id.tv_finish_cancel); // publish without saving the route
    Jobs.until(() -> shadowOf(form).peekNextStartedActivity() != null);
    assertEquals(DispatchSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    Activity tasks = Jobs.open("/sellerplanlib/AllTaskActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(tasks, "Gravel"));
  }
}
