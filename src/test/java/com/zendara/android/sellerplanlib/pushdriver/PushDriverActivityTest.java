/*
 * Opens plan 101's detail as the detail test does, clicks its push row, and waits for the started
 * PushDriverActivity to list an owner named in the served data. The dictionary is loaded first, as
 * for the other detail tests.
 */
package com.zendara.android.sellerplanlib.pushdriver;

import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.plandetail.PlanDetailActivity;
import com.zendara.android.sellerplanlib.plandetail.PlanDetailActivityTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plan detail's push row lists the owners the plan was pushed to. */
@RunWith(RobolectricTestRunner.class)
public class PushDriverActivityTest extends StandInTest {
  @Test
  public void pushRowListsThePlansOwners() {
    Jobs.login();
    Jobs.dictionary("hwzldwdm");
    PlanDetailActivity a = Jobs.open("/sellerplanlib/PlanDetailActivity", PlanDetailActivityTest.planExtras("101", "P202412100001", 1));
    Jobs.until(() -> Jobs.shows(a, "P202412100001"));
    // The plan number is awaited first, so the push row is clicked on a loaded plan.
    a.findViewById(R.id.rl_push_driver).performClick();
    PushDriverActivity pushed = Jobs.started();
    Jobs.until(() -> Jobs.shows(pushed, "Zhou Ba"));
  }
}
