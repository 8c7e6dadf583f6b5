/*
 * Opens the success screen for plan id 101 with the dictionary loaded and waits for the plan
 * number, distance and company to show. It then taps the toolbar's right-hand text and checks that
 * the screen closes with its result code.
 */
package com.zendara.android.sellerplanlib.dispatchsuccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After a plan is published the success screen shows it; "完成" returns to the form. */
@RunWith(RobolectricTestRunner.class)
public class DispatchSuccessActivityTest extends StandInTest {
  @Test
  public void showsThePublishedPlan() {
    Jobs.login();
    Jobs.dictionary("hwzldwdm");
    DispatchSuccessActivity a = Jobs.open("/sellerplanlib/DispatchSuccessActivity", Collections.singletonMap("id", "101"));
    // The distance is matched together with its unit text exactly as displayed, so any change to
    // that format breaks this wait.
    Jobs.until(() -> Jobs.shows(a, "P202412100001") && Jobs.shows(a, "135 公里") && Jobs.shows(a, "Example Freight Co."));
    a.findViewById(R.id.tv_right_one).performClick();
    // The right-hand toolbar text ends the screen with result code 10017.
    assertEquals(10017, shadowOf(a).getResultCode());
    assertTrue(a.isFinishing());
  }
}
