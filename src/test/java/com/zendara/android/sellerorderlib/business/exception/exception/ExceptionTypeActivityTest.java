package com.zendara.android.sellerorderlib.business.exception.exception;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.zendara.android.seller.Jobs;
import com.zendara.stubs.server.StandInServer;
import java.util.HashMap;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The waybill tab's abnormal-waybill kinds with their counts; a kind opens its waybills. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionTypeActivityTest {
  private static StandInServer server;

  @BeforeClass public static void startServer() throws Exception {
    server = StandInServer.start(0, "stubs/example-data.json");
    System.setProperty("seller.base.url", server.getBaseUrl());
  }

  @AfterClass public static void stopServer() { server.stop(); }

  @Test
  public void kindsShowAndAKindOpensItsWaybills() {
    Jobs.login();
    Map<String, Object> extras = new HashMap<>();
    extras.put("type", 1);
    Activity a = Jobs.open("/sellerwaybilllib/ExceptionTypeActivity", extras);
    Jobs.until(() -> Jobs.shows(a, "长期未签收"));
    assertTrue(Jobs.shows(a, "轨迹异常"));
    Jobs.clickRow(a, "长期未签收");
    Activity bills = Jobs.started();
    Jobs.until(() -> Jobs.shows(bills, "W202412100002"));
  }
}
