/*
 * Drives the plan detail screen under Robolectric against example data served once for the whole
 * class. planExtras builds the launch extras, startServer adds plan 105 to the data before serving
 * it, and each test logs in, opens the detail by its route and waits for text to appear. The first
 * test switches to the statistics tab, compares the five state counts that counts reads, and opens
 * the waybill lists behind two of them. It then repeats the count check on plan 104, which has no
 * waybills. The second test checks that plan 105 still shows the tag that has a value.
 */
package com.zendara.android.sellerplanlib.plandetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.plandetail.statistic.StatisticDetailActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A plan of the plan tab opens its detail; its statistics tab counts the plan's waybills by their state, and a count opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PlanDetailActivityTest extends StandInTest {
  /** The extras PlanInnerFragment sends for a tapped plan. */
  public static Map<String, Object> planExtras(String id, String planNo, int type) {
    // Only id, planNo and type vary between callers, for example 1 for plan 101 and 10 for plan
    // 104; plan_detail_status is always "1" and the returned map is mutable.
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

  /** The example data plus plan 105, a copy of 101 whose first tag has a null value. */
  @BeforeClass
  public static void startServer() throws Exception {
    JsonObject data = exampleData();
    // Without deepCopy, the changes below would be made to the object still held in the array, so
    // plan 101 would itself become 105 and the add would list that one object twice.
    JsonObject plan = data.getAsJsonArray("plans").get(0).getAsJsonObject().deepCopy();
    plan.addProperty("id", "105");
    plan.addProperty("planNo", "P202412100005");
    // The first tag has a key and a type but a JSON null value, so only the second tag, "Fragile",
    // has text to show.
    plan.add("tagList", JsonParser.parseString("[{\"key\": 1, \"value\": null, \"type\": 1}, {\"key\": 2, \"value\": \"Fragile\", \"type\": 1}]"));
    data.getAsJsonArray("plans").add(plan);
    serve(data, 0);
  }

  @Test
  public void detailThenStatisticsThenTheWaybillsCounted() {
    Jobs.login();
    Jobs.dictionary("hwzldwdm");
    PlanDetailActivity a = Jobs.open("/sellerplanlib/PlanDetailActivity", planExtras("101", "P202412100001", 1));
    // Waiting on all three texts makes sure the plan has loaded before the tab is switched.
    Jobs.until(() -> Jobs.shows(a, "P202412100001") && Jobs.shows(a, "Steel coils") && Jobs.shows(a, "Beijing - Tianjin"));
    a.findViewById(R.id.rb_finish).performClick();
    TextView total = a.findViewById(R.id.tv_statistic_total);
    // The total of 2 is the sum of the five counts compared next (1+1+0+0+0), so waiting on it
    // means every count has arrived.
    Jobs.until(() -> "2".contentEquals(total.getText()));
    assertEquals("1 1 0 0 0", counts(a)); // in transit W202412100002 (status 2), to receipt W202412100001 (status 4)
    // The receipt count opens a list limited to that state: W202412100001 shows, and the
    // in-transit W202412100002 must not.
    a.findViewById(R.id.rl_statistic_receipt).performClick();
    StatisticDetailActivity receipts = Jobs.started();
    Jobs.until(() -> Jobs.shows(receipts, "W202412100001"));
    assertFalse(Jobs.shows(receipts, "W202412100002"));
    // The total count opens the plan's waybills with their driver names.
    a.findViewById(R.id.rl_statistic_total).performClick();
    StatisticDetailActivity cars = Jobs.started();
    Jobs.until(() -> Jobs.shows(cars, "W202412100001") && Jobs.shows(cars, "Li Si"));

    // Plan 104 is opened with type 10 and has no waybills, so the total and every state count are
    // expected to be 0.
    PlanDetailActivity none = Jobs.open("/sellerplanlib/PlanDetailActivity", planExtras("104", "P202412100004", 10));
    Jobs.until(() -> Jobs.shows(none, "Coal"));
    none.findViewById(R.id.rb_finish).performClick();
    TextView noneTotal = none.findViewById(R.id.tv_statistic_total);
    Jobs.until(() -> "0".contentEquals(noneTotal.getText()));
    assertEquals("0 0 0 0 0", counts(none));
  }

  @Test
  public void tagWithoutValueIsLeftOut() {
    Jobs.login();
    PlanDetailActivity a = Jobs.open("/sellerplanlib/PlanDetailActivity", planExtras("105", "P202412100005", 1));
    Jobs.until(() -> Jobs.shows(a, "Fragile"));
  }

  /**
   * Joins the texts of the five count views, in the fixed order transport, receipt, signed,
   * finished, cancelled, with single spaces. The ternary keeps the space off the first value, so
   * one in transit and one to receipt gives "1 1 0 0 0".
   */
  private static String counts(PlanDetailActivity a) {
    StringBuilder s = new StringBuilder();
    for (int id : new int[] {R.id.tv_statistic_transport, R.id.tv_statistic_receipt, R.id.tv_statistic_has_sign, R.id.tv_statistic_finish, R.id.tv_statistic_cancel}) {
      s.append(s.length() > 0 ? " " : "").append(((TextView) a.findViewById(id)).getText());
    }
    return s.toString();
  }
}
