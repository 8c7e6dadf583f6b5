package com.zendara.android.sellermelib.business.attcompany;

import android.widget.ImageView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.sellermelib.R;
import com.zendara.stubs.server.StandInServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company's proof screen shows the business licence the platform holds. */
@RunWith(RobolectricTestRunner.class)
public class AttestationCompanyActivityTest {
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
  public void showsTheBusinessLicence() {
    Jobs.login();
    AttestationCompanyActivity a = Jobs.open("/sellermelib/AttestationCompanyActivity", null);
    Jobs.until(() -> ((ImageView) a.findViewById(R.id.iv_pic_take_atte)).getDrawable() != null);
  }
}
