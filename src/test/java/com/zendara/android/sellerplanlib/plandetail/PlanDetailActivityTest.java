package com.zendara.android.sellerplanlib.plandetail;

import android.widget.TextView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.plandetail.statistic.StatisticDetailActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A plan of the plan tab opens its detail; its statistics tab shows the counts, and a count opens the plan's waybills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PlanDetailActivityTest extends StandInTest {
  /** The extras PlanInnerFragment sends for a tapped plan. */
  public static Map<String, Object> planExtras(String id, String planNo, int type) {
    Map<String, Object> m = new HashMap<>();
    m.put("plan_detail_id", id);
    m.put("plan_detail_status", "1");
    m.put("type", type);
    m.put("source", "plan_page");
    m.put("sub_source", "");
    m.put("third_source", "");
    m.put("plan_no", planNo);
    return m;
  }

  @Test
  public void detailThenStatisticsThenTheWaybillsCounted() {
    Jobs.login();
    Jobs.dictionary("hwzldwdm");
    PlanDetailActivity a = Jobs.open("/sellerplanlib/PlanDetailActivity", planExtras("101", "P202412100001", 1));
    Jobs.until(() -> Jobs.shows(a, "P202412100001") && Jobs.shows(a, "Steel coils") && Jobs.shows(a, "Beijing - Tianjin"));
    a.findViewById(R.id.rb_finish).performClick();
    TextView total = a.findViewById(R.id.tv_statistic_total);
    Jobs.until(() -> "2".contentEquals(total.getText()));
    a.findViewById(R.id.rl_statistic_total).performClick();
    StatisticDetailActivity cars = Jobs.started();
    Jobs.until(() -> Jobs.shows(cars, "W202412100001") && Jobs.shows(cars, "Li Si"));
  }
}
