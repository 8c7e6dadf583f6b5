/*
 * Checks the feedback list, the commit screen's checks and the rating of handled feedback. The
 * first test commits a new entry, which ends the commit screen and leads back to a list where the
 * entry shows and opens its detail. The second taps a rating face inside one row, then waits for
 * that row's status to change. row finds a laid-out list row by its content text, and text reads a
 * view of that row.
 */
package com.zendara.android.sellermelib.business.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellermelib.MeSteps;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.feedback.commit.CommitFeedbackActivity;
import com.zendara.android.sellermelib.business.feedback.detail.FeedbackDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The me tab's feedback: the list shows the stored feedback, a committed one joins it, a row opens its detail, a face rates a handled one. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends StandInTest {
  @Test
  public void committedFeedbackShowsInTheListAndOpensItsDetail() {
    Jobs.login();
    FeedbackActivity list = Jobs.open("/sellermelib/FeedbackActivity", null);
    Jobs.until(() -> Jobs.shows(list, "Please add an export of waybills."));

    MeSteps.click(list, R.id.btn_commit);
    CommitFeedbackActivity commit = Jobs.started();
    MeSteps.click(commit, R.id.btn_feedback_commit);
    // The empty form is refused for missing content first; the type is checked only once content
    // is filled in.
    assertEquals("请填写反馈内容", Jobs.toast());
    ((EditText) commit.findViewById(R.id.et_feedback)).setText("Route prices should show tax.");
    MeSteps.click(commit, R.id.btn_feedback_commit);
    assertEquals("请选择反馈类型", Jobs.toast());
    ((RadioButton) commit.findViewById(R.id.rb_suggest)).setChecked(true);
    MeSteps.click(commit, R.id.btn_feedback_commit);
    Jobs.until(() -> "提交成功".equals(Jobs.toast()));
    // A successful commit finishes the commit screen.
    assertTrue(commit.isFinishing());

    // A list screen is started again after the commit, and the new entry is looked up on that
    // started list, not on the first one.
    FeedbackActivity again = Jobs.started();
    Jobs.until(() -> Jobs.shows(again, "Route prices should show tax."));
    // Lets the new list lay out its rows before clickRow looks for the entry.
    Jobs.idle(600);
    Jobs.clickRow(again, "Route prices should show tax.");
    FeedbackDetailActivity detail = Jobs.started();
    Jobs.until(() -> Jobs.shows(detail, "Route prices should show tax."));
  }

  @Test
  public void tappedFaceRatesTheHandledFeedback() {
    Jobs.login();
    FeedbackActivity list = Jobs.open("/sellermelib/FeedbackActivity", null);
    String content = "The driver arrived two hours late.";
    Jobs.until(() -> Jobs.shows(list, content));
    // Before rating, the handled entry's status reads as waiting for a rating.
    assertEquals("待评价", text(row(list, content), R.id.tv_feedback_status));

    // The row is looked up again for each check, because a reload may bind the entry to a
    // different child view.
    Jobs.tap(row(list, content).findViewById(R.id.view_feedback_very_pleased_bg));
    Jobs.until(() -> "已评价".equals(text(row(list, content), R.id.tv_feedback_status)));
    assertEquals("非常满意", text(row(list, content), R.id.tv_feedback_result));
    // Once rated, the row shows the result text and hides the face picker.
    assertFalse(row(list, content).findViewById(R.id.view_feedback_result).isShown());
  }

  /** The list row that shows the feedback's content. */
  private static View row(FeedbackActivity list, String content) {
    // Only children currently attached to the recycler are searched, so an entry scrolled out of
    // the laid-out area is reported as missing.
    ZRecyclerView rv = ((ZRvRefreshAndLoadMoreLayout) list.findViewById(R.id.zrv_feedback)).zRv;
    for (int i = 0; i < rv.getChildCount(); i++) {
      if (content.equals(text(rv.getChildAt(i), R.id.tv_feedback_content))) return rv.getChildAt(i);
    }
    // Fails the test with the sought content in the message when no row matches.
    throw new AssertionError("no row " + content);
  }

  /**
   * Returns null when the row has no view with the id, so row skips such children instead of
   * throwing.
   */
  private static String text(View row, int id) {
    TextView t = row.findViewById(id);
    return t == null ? null : String.valueOf(t.getText());
  }
}
