package com.zendara.android.sellerplanlib.goods;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The plan tab's "create goods" button -> a long-term goods source -> create_new_plan -> the plan list. */
@RunWith(RobolectricTestRunner.class)
public class CreateGoodsTest extends StandInTest {
  private static void tap(Activity form, int row, int shown) {
    Jobs.idle(600); // the form drops taps within 500 ms of the last
    form.findViewById(row).performClick();
    Jobs.until(() -> Jobs.inWindowsShown(shown));
  }

  /** Taps the row, picks the row showing the text on the screen it starts (then taps done) and hands the result back. */
  private static void pick(Activity form, int row, String text, int done) {
    Jobs.idle(600);
    form.findViewById(row).performClick();
    Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
    Activity screen;
    try {
      screen = Robolectric.buildActivity(Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked).setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
    Jobs.until(() -> Jobs.shows(screen, text));
    Jobs.clickRow(screen, text);
    if (done != 0) screen.findViewById(done).performClick();
    shadowOf(form).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    Jobs.idle(100);
  }

  @Test
  public void goodsAreCreatedAndListed() {
    Jobs.login();
    Activity form = Jobs.open("/sellerplanlib/CreateGoodsFirstActivity", new HashMap<String, Object>());
    Jobs.idle(600);
    form.findViewById(R.id.tv_long_plan).performClick();
    Jobs.until(() -> form.findViewById(R.id.rl_goods_kind).isShown());
    pick(form, R.id.tv_deliver_zhuang_add, "Main yard", 0);
    pick(form, R.id.tv_deliver_xie_add, "Port", 0);
    tap(form, R.id.rl_goods_name, R.id.et_goods_name);
    ((EditText) Jobs.inWindows(R.id.et_goods_name)).setText("Timber");
    Jobs.clickInWindows(R.id.tv_pop_save);
    tap(form, R.id.rl_goods_weight, R.id.et_goods_weight);
    ((EditText) Jobs.inWindows(R.id.et_goods_weight)).setText("20");
    Jobs.clickInWindows(R.id.tv_goods_weight_pop_save);
    tap(form, R.id.rl_goods_fare, R.id.et_goods_fare);
    ((EditText) Jobs.inWindows(R.id.et_goods_fare)).setText("80");
    Jobs.clickInWindows(R.id.tv_goods_fare_pop_save);
    tap(form, R.id.rl_goods_kind, R.id.rv_kind_pop);
    RecyclerView kinds = (RecyclerView) Jobs.inWindows(R.id.rv_kind_pop);
    Jobs.until(() -> kinds.getChildCount() > 0);
    kinds.getChildAt(0).performClick();
    pick(form, R.id.rl_plan_route_receiver, "Li Ming", R.id.tv_right_two);
    tap(form, R.id.btn_create, R.id.tv_finish_cancel);
    Jobs.idle(600);
    Jobs.clickInWindows(R.id.tv_finish_cancel); // create without saving the route
    Jobs.until(() -> shadowOf(form).peekNextStartedActivity() != null);
    assertEquals(DispatchSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    Jobs.dictionary("hwzldwdm"); // the units the list shows
    Activity plans = Jobs.open("/sellerplanlib/AllPlanActivity2", Collections.singletonMap("mType", 1));
    Jobs.until(() -> Jobs.shows(plans, "Timber"));
  }
}
