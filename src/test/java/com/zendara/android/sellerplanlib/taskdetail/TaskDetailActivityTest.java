/*
 * Opens the task detail for plan detail 201 twice: once fully, waiting for its fields and
 * requiring that no toast was raised, and once with only create() run, to check that the copy
 * button starts nothing while the detail is still missing.
 */
package com.zendara.android.sellerplanlib.taskdetail;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A task of the plan tab opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest extends StandInTest {
  @Test
  public void taskOpensItsDetail() {
    Jobs.login();
    Jobs.dictionary("hwzldwdm");
    TaskDetailActivity a = Jobs.open("/sellerplanlib/TaskDetailActivity", Collections.singletonMap("plan_detail_id", "201"));
    Jobs.until(() -> Jobs.shows(a, "S0021") && Jobs.shows(a, "Steel coils") && Jobs.shows(a, "135"));
    assertNull(Jobs.toast());
  }

  @Test
  public void copyTappedBeforeTheDetailArrivesDoesNothing() {
    Jobs.login();
    Jobs.dictionary("hwzldwdm");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("plan_detail_id", "201");
    // Only create() runs and nothing waits, so the btn_create click comes before any detail can
    // arrive; no next started activity means the tap was ignored.
    TaskDetailActivity a = Robolectric.buildActivity(TaskDetailActivity.class, intent).create().get();
    a.findViewById(R.id.btn_create).performClick();
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }
}
