package com.zendara.android.sellerorderlib.business.ordermodify;

import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivity;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivityTest;
import com.zendara.android.seller.Jobs;
import com.zendara.android.sellerorderlib.R;
import com.zendara.stubs.server.StandInServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Modifying a waybill's pound pictures from its detail: confirmed, sent, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class OrderModifyPoundActivityTest {
  private static StandInServer server;

  @BeforeClass public static void startServer() throws Exception {
    server = StandInServer.start(0, "stubs/example-data.json");
    System.setProperty("seller.base.url", server.getBaseUrl());
  }

  @AfterClass public static void stopServer() { server.stop(); }

  @Test
  public void modificationIsSent() {
    Jobs.login();
    OrderDetailActivity detail = OrderDetailActivityTest.open("301");
    detail.findViewById(R.id.btn_order_modify_pound).performClick();
    OrderModifyPoundActivity a = Jobs.started();
    Jobs.idle(500);
    a.findViewById(R.id.btn_order_modify_pound_submit).performClick();
    Jobs.until(() -> Jobs.inWindowsShown(R.id.tv_no_permission_pop_sure));
    Jobs.clickInWindows(R.id.tv_no_permission_pop_sure);
    Jobs.until(a::isFinishing);
  }
}
