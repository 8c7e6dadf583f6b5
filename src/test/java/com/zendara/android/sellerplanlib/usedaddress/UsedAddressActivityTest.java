package com.zendara.android.sellerplanlib.usedaddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.chooseaddress.searchmodel.SearchModelActivity;
import com.zendara.stubs.server.StandInServer;
import java.util.Collections;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The route form's load address: found by typing in the search, saved as a used address, then picked. */
@RunWith(RobolectricTestRunner.class)
public class UsedAddressActivityTest {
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
  public void searchedAddressIsSavedAndPicked() {
    Jobs.login();
    UsedAddressActivity a = Jobs.open("/sellerplanlib/UsedAddressActivity", Collections.singletonMap("from", 10008));
    Jobs.until(() -> Jobs.shows(a, "Main yard"));
    ((ToolBarView) a.findViewById(R.id.toolbar_used_address)).getRightOneTv().performClick();
    SearchModelActivity search = Jobs.started();
    ((EditText) search.findViewById(R.id.et_search)).setText("北京西");
    Jobs.until(() -> Jobs.shows(search, "莲花池东路118号"));
    Jobs.clickRow(search, "莲花池东路118号");
    ((EditText) Jobs.inWindows(R.id.name_et)).setText("Qian Ba");
    ((EditText) Jobs.inWindows(R.id.phone_et)).setText("13900000008");
    ((EditText) Jobs.inWindows(R.id.address_other_name_et)).setText("West yard");
    Jobs.clickInWindows(R.id.tv_confirm);
    Jobs.until(() -> Jobs.shows(a, "West yard"));
    Jobs.clickRow(a, "West yard");
    assertEquals(10003, shadowOf(a).getResultCode());
    AddressBean picked = shadowOf(a).getResultIntent().getBundleExtra("selected_address").getParcelable("selected_address");
    assertEquals("13900000008", picked.getContactsTel());
  }
}
