package com.zendara.android.sellerplanlib.taskdetail;

import static org.junit.Assert.assertNull;

import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
