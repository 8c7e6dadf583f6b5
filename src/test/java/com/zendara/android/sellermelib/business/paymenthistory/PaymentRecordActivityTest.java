package com.zendara.android.sellermelib.business.paymenthistory;

import com.zendara.android.seller.Jobs;
import com.zendara.android.sellermelib.business.paymenthistory.paymentdetail.PaymentRecordDetailActivity;
import com.zendara.android.sellermelib.business.paymenthistory.paymentlist.PaymentRecordActivity;
import com.zendara.stubs.server.StandInServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The me tab's payment records: the list shows the stand-in's record and its row opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRecordActivityTest {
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
  public void recordOpensItsDetail() {
    Jobs.login();
    PaymentRecordActivity list = Jobs.open("/sellermelib/PaymentRecordActivity", null);
    Jobs.until(() -> Jobs.shows(list, "W202412090003"));
    Jobs.idle(600);
    Jobs.clickRow(list, "W202412090003");
    PaymentRecordDetailActivity detail = Jobs.started();
    Jobs.until(() -> Jobs.shows(detail, "运费") && Jobs.shows(detail, "3,200.00"));
  }
}
