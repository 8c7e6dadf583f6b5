package com.zendara.android.sellerplanlib.goods;

import static com.zendara.android.sellerplanlib.PlanFormSteps.enter;
import static com.zendara.android.sellerplanlib.PlanFormSteps.onScreen;
import static com.zendara.android.sellerplanlib.PlanFormSteps.row;
import static com.zendara.android.sellerplanlib.PlanFormSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;
import androidx.recyclerview.widget.RecyclerView;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.utils.GlobalDataManager;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.dispatchsuccess.DispatchSuccessActivity;
import com.zendara.android.sellerplanlib.goods.other.OtherActivity;
import java.util.Collections;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The plan tab's "create goods" button -> a long-term goods source -> create_new_plan -> the plan list; 大易调车 -> the task list. */
@RunWith(RobolectricTestRunner.class)
public class CreateGoodsTest extends StandInTest {
  @Test
  public void goodsAreCreatedAndListed() {
    Intent done = publish(R.id.tv_long_plan);
    assertEquals(DispatchSuccessActivity.class.getName(), done.getComponent().getClassName());
    Jobs.dictionary("hwzldwdm"); // the units the list shows
    Activity plans = Jobs.open("/sellerplanlib/AllPlanActivity2", Collections.singletonMap("mType", 1));
    Jobs.until(() -> Jobs.shows(plans, "Timber"));
  }

  /** 大易调车 (the type-2 contract) publishes a task: the success screen shows its number and the task list has it. */
  @Test
  public void daYiGoodsArePublishedAsATask() {
    Activity done = Robolectric.buildActivity(DispatchSuccessActivity.class, publish(R.id.tv_dy_find_car)).setup().get();
    Jobs.until(() -> Jobs.shows(done, "S0022"));
    Activity tasks = Jobs.open("/sellerplanlib/AllTaskActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(tasks, "S0022") && Jobs.shows(tasks, "Timber"));
  }

  /** Other settings: prepayment that was on, turned off and saved, leaves the plan without prepayment. */
  @Test
  public void prepaymentTurnedOffIsSavedOff() {
    PlanDetailBean plan = new PlanDetailBean();
    plan.setAdvance(true);
    plan.setAdvanceMode(1);
    plan.setAdvanceRatio("10");
    plan.setUnit("1");
    GlobalDataManager.getInstance().setPlanBean(plan);
    Activity other = Robolectric.buildActivity(OtherActivity.class, new Intent().putExtra("sendType", 1)).setup().get();
    ((Switch) other.findViewById(R.id.switch_goods_prepaid)).setChecked(false);
    Jobs.idle(600);
    other.findViewById(R.id.btn_save_msg).performClick();
    assertFalse(plan.isAdvance());
  }

  /** Fills the goods form in the mode, creates without saving the route and returns the screen it starts. */
  private static Intent publish(int mode) {
    Jobs.login();
    Activity form = Jobs.open("/sellerplanlib/CreateGoodsFirstActivity", new HashMap<String, Object>());
    Jobs.idle(600);
    form.findViewById(mode).performClick();
    Jobs.until(() -> form.findViewById(R.id.rl_goods_kind).isShown());
    onScreen(form, R.id.tv_deliver_zhuang_add, row("Main yard", 0));
    onScreen(form, R.id.tv_deliver_xie_add, row("Port", 0));
    enter(form, R.id.rl_goods_name, R.id.et_goods_name, "Timber", R.id.tv_pop_save);
    enter(form, R.id.rl_goods_weight, R.id.et_goods_weight, "20", R.id.tv_goods_weight_pop_save);
    enter(form, R.id.rl_goods_fare, R.id.et_goods_fare, "80", R.id.tv_goods_fare_pop_save);
    tap(form, R.id.rl_goods_kind, R.id.rv_kind_pop);
    RecyclerView kinds = (RecyclerView) Jobs.inWindows(R.id.rv_kind_pop);
    Jobs.until(() -> kinds.getChildCount() > 0);
    kinds.getChildAt(0).performClick();
    onScreen(form, R.id.rl_plan_route_receiver, row("Li Ming", R.id.tv_right_two));
    tap(form, R.id.btn_create, R.id.tv_finish_cancel);
    Jobs.idle(600);
    Jobs.clickInWindows(R.id.tv_finish_cancel); // create without saving the route
    Jobs.until(() -> shadowOf(form).peekNextStartedActivity() != null);
    EventBusUtil.getInstance().removeAllStickyEvents(); // as the finished form's onDestroy does: else its refresh event closes the next test's form
    return shadowOf(form).getNextStartedActivity();
  }
}
