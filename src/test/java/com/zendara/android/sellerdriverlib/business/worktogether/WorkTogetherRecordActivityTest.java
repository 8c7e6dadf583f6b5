/*
 * Opens the detail of driver 21 and taps its record row, then waits until the started screen lists
 * the first example waybill. It also checks that the second waybill is absent, so the records are
 * limited to this driver.
 */
package com.zendara.android.sellerdriverlib.business.worktogether;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerdriverlib.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The detail's cooperation records: the waybills carried by the driver. */
@RunWith(RobolectricTestRunner.class)
public class WorkTogetherRecordActivityTest extends StandInTest {
  @Test
  public void opensFromTheDriverDetail() {
    Jobs.login();
    Map<String, Object> extras = new HashMap<>();
    extras.put("id", "21");
    extras.put("type", 3);
    extras.put("cooperates", "12");
    Activity detail = Jobs.open("/sellerdriverlib/SellerDriverDetailActivity", extras);
    detail.findViewById(R.id.rl_driver_record).performClick();
    Activity a = Jobs.started();
    Jobs.until(() -> Jobs.shows(a, "W202412100001"));
    // This waybill appears in the served data but must not be listed for driver 21.
    assertFalse(Jobs.shows(a, "W202412100002"));
  }
}
