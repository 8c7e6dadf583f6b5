/*
 * Exercises the task list in two ways: switching its status tabs and opening a task, and paging
 * past ten rows while the server drops out in the middle of a load. The paging case builds its own
 * data from the example data and serves it on the same port. A finally block then restarts the
 * server from the example file, so later cases start from known data.
 */
package com.zendara.android.sellerplanlib.alltask;

import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.taskdetail.TaskDetailActivity;
import com.zendara.stubs.server.StandInServer;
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

  /** Twelve waiting tasks: the next page, failed while the platform was out of reach, comes with the next load. */
  @Test
  public void failedNextPageComesWithTheNextLoad() throws Exception {
    JsonObject data = exampleData();
    JsonArray tasks = data.getAsJsonArray("tasks");
    // Eleven copies of the first task, with ids 202 to 212, join it to make twelve tasks: a first
    // page of ten and two left for the next page.
    for (int i = 2; i <= 12; i++) {
      JsonObject t = tasks.get(0).getAsJsonObject().deepCopy();
      t.addProperty("id", 200 + i);
      tasks.add(t);
    }
    int port = server.getPort();
    // The running server is stopped first so that the same port can carry the enlarged data.
    server.stop();
    serve(data, port);
    try {
      Jobs.login();
      AllTaskActivity a = Jobs.open("/sellerplanlib/AllTaskActivity", Collections.emptyMap());
      ZRvRefreshAndLoadMoreLayout list = a.findViewById(R.id.plan_list_refreshLayout);
      BaseRvAdapter<?> rows = (BaseRvAdapter<?>) list.zRv.getAdapter();
      Jobs.until(() -> rows.getDataSize() == 10);
      // With the server down, scrolling to the bottom asks for the next page and that request
      // fails. The wait ends once the list no longer reports that it is loading more.
      server.stop();
      list.zRv.scrollBy(0, 1_000_000);
      Jobs.until(() -> !list.zRv.isMoreLoading());
      serve(data, port);
      Jobs.login();
      // Once the server is back, the small upward nudge and a second scroll to the bottom make the
      // list load again. Reaching twelve rows shows that the failed page was requested anew.
      list.zRv.scrollBy(0, -100);
      list.zRv.scrollBy(0, 1_000_000);
      Jobs.until(() -> rows.getDataSize() == 12);
    } finally {
      server.stop();
      server = StandInServer.start(port, "stubs/example-data.json");
    }
  }
}
