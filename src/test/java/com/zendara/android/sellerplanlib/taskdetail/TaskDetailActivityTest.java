package com.zendara.android.sellerplanlib.taskdetail;

import static org.junit.Assert.assertNull;

import com.zendara.android.seller.Jobs;
import com.zendara.stubs.server.StandInServer;
import java.util.Collections;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A task of the plan tab opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {
  private static StandInServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = StandInServer.start(0, "stubs/example-data.json");
    System.setProperty("seller.base.url", server.getBaseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Test
  public void taskOpensItsDetail() {
    Jobs.login();
    Jobs.dictionary("hwzldwdm");
    TaskDetailActivity a = Jobs.open("/sellerplanlib/TaskDetailActivity", Collections.singletonMap("plan_detail_id", "201"));
    Jobs.until(() -> Jobs.shows(a, "S0021") && Jobs.shows(a, "Steel coils") && Jobs.shows(a, "135"));
    assertNull(Jobs.toast());
  }
}
