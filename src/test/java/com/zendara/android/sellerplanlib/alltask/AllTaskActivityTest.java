package com.zendara.android.sellerplanlib.alltask;

import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.taskdetail.TaskDetailActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plan tab's "all tasks" lists the tasks of the chosen status; a task opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class AllTaskActivityTest extends StandInTest {
  @Test
  public void listsTheTasksAndOpensOne() {
    Jobs.login();
    AllTaskActivity a = Jobs.open("/sellerplanlib/AllTaskActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(a, "S0021"));
    a.findViewById(R.id.rb_running).performClick(); // the task waits for vehicles: not among the running ones
    Jobs.until(() -> !Jobs.shows(a, "S0021"));
    a.findViewById(R.id.rb_wait).performClick();
    Jobs.until(() -> Jobs.shows(a, "S0021"));
    Jobs.clickRow(a, "S0021");
    TaskDetailActivity detail = Jobs.started();
    Jobs.until(() -> Jobs.shows(detail, "Steel coils"));
  }
}
