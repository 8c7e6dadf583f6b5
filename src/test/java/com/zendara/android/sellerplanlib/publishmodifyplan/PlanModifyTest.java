/*
 * Modifies plan 101 from its detail screen and reads the change back from the server. The modify
 * button starts the form for a result, which Robolectric records rather than runs, so the test
 * builds CreateGoodsFirstActivity from the recorded intent. The goods name is changed through its
 * popup and saved with the create button. The form must finish and start the success screen, and a
 * second detail instance of the same plan must then show the new name.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.dispatchsuccess.DispatchSuccessActivity;
import com.zendara.android.sellerplanlib.goods.first.CreateGoodsFirstActivity;
import com.zendara.android.sellerplanlib.plandetail.PlanDetailActivityTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Modifying a published plan from its detail screen (PlanDetailFragment -> CreateGoodsFirstActivity, modifyPlan=1). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PlanModifyTest extends StandInTest {
  /**
   * Opens plan 101 with the same extras the detail test uses.
   */
  private static Activity openDetail() {
    return Jobs.open("/sellerplanlib/PlanDetailActivity", PlanDetailActivityTest.planExtras("101", "P202412100001", 1));
  }

  @Test
  public void modifiedGoodsNameIsStoredAndShown() {
    Jobs.login();
    Activity detail = openDetail();
    Jobs.until(() -> Jobs.shows(detail, "Steel coils"));
    Jobs.idle(600);
    detail.findViewById(R.id.btn_plan_detail_modify).performClick();
    // The intent is taken as recorded, so the form gets exactly the extras the detail screen put
    // in it.
    Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;
    Activity form = Robolectric.buildActivity(CreateGoodsFirstActivity.class, asked).setup().get();
    Jobs.idle(1500);
    form.findViewById(R.id.rl_goods_name).performClick();
    Jobs.until(() -> Jobs.inWindowsShown(R.id.et_goods_name));
    ((EditText) Jobs.inWindows(R.id.et_goods_name)).setText("Steel plates");
    Jobs.clickInWindows(R.id.tv_pop_save);
    Jobs.idle(600);
    form.findViewById(R.id.btn_create).performClick();
    // The form finishing is the sign that the save went through; only then is the started success
    // screen checked.
    Jobs.until(form::isFinishing);
    assertEquals(DispatchSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    // A new detail instance loads the plan again, so "Steel plates" can only come from the stored
    // change.
    Activity again = openDetail();
    Jobs.until(() -> Jobs.shows(again, "Steel plates"));
  }
}
