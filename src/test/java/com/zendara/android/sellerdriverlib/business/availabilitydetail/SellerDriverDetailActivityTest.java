/*
 * Opens the detail of driver 21 from the driver tab with its routing extras and isBlack false. It
 * waits for the driver's name and then checks the phone number, the certification label and the
 * cooperation count text from the served data.
 */
package com.zendara.android.sellerdriverlib.business.availabilitydetail;

import static org.junit.Assert.assertTrue;

import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A driver's detail from the driver tab: name, phone, certification state. */
@RunWith(RobolectricTestRunner.class)
public class SellerDriverDetailActivityTest extends StandInTest {
  @Test
  public void driverDetailShowsTheDriver() {
    Jobs.login();
    Map<String, Object> extras = new HashMap<>();
    extras.put("id", "21");
    extras.put("type", 3);
    extras.put("cooperates", "12");
    extras.put("isBlack", false);
    SellerDriverDetailActivity a = Jobs.open("/sellerdriverlib/SellerDriverDetailActivity", extras);
    Jobs.until(() -> Jobs.shows(a, "Zhang San"));
    assertTrue(Jobs.shows(a, "13900000001"));
    assertTrue(Jobs.shows(a, "已认证"));
    // The expected count is written with the exact two-space spacing the check compares.
    assertTrue(Jobs.shows(a, "12  次"));
  }
}
