/*
 * Types "Steel" into the plan search, submits it as an Enter key press, and waits for a plan
 * number and a task number to appear. A plan without the word must not be listed. Clicking the
 * found plan starts its detail, which must show the plan's route.
 */
package com.zendara.android.sellerplanlib.search;

import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.widget.EditText;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.plandetail.PlanDetailActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The plan tab's search finds the plans and tasks that hold the words; a found plan opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SearchPlanActivityTest extends StandInTest {
  @Test
  public void findsPlansAndTasksByTheirWords() {
    Jobs.login();
    Jobs.dictionary("hwzldwdm");
    SearchPlanActivity a = Jobs.open("/sellerplanlib/SearchPlanActivity", Collections.emptyMap());
    EditText input = a.findViewById(R.id.layout_search_input).findViewById(R.id.edt_search);
    input.setText("Steel");
    // onEditorAction is called directly with action id 0 and an Enter key-up event, the way a
    // keyboard submit reaches the screen.
    a.onEditorAction(input, 0, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    Jobs.until(() -> Jobs.shows(a, "P202412100001") && Jobs.shows(a, "S0021"));
    // This check runs only after the results have arrived, so an absent P202412100002 is not just
    // a list that hasn't loaded yet.
    assertFalse(Jobs.shows(a, "P202412100002"));
    Jobs.clickRow(a, "P202412100001");
    PlanDetailActivity detail = Jobs.started();
    Jobs.until(() -> Jobs.shows(detail, "Beijing - Tianjin"));
  }
}
