/*
 * Drives the plan list with a signed-in user and the dictionary entry loaded, then follows one
 * plan into its detail screen, judging each screen only by the text it shows.
 */
package com.zendara.android.sellerplanlib.allplan;

import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.plandetail.PlanDetailActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The plan tab's "all plans" lists the plans; a plan opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AllPlanActivityTest extends StandInTest {
  @Test
  public void listsThePlansAndOpensOne() {
    Jobs.login();
    Jobs.dictionary("hwzldwdm");
    // The screen is opened by its route path with mType set to 1. The wait after it needs both
    // plan numbers on screen before the second row is tapped.
    AllPlanActivity a = Jobs.open("/sellerplanlib/AllPlanActivity2", Collections.singletonMap("mType", 1));
    Jobs.until(() -> Jobs.shows(a, "P202412100001") && Jobs.shows(a, "P202412100002"));
    Jobs.clickRow(a, "P202412100002");
    PlanDetailActivity detail = Jobs.started();
    Jobs.until(() -> Jobs.shows(detail, "Cement"));
  }
}
