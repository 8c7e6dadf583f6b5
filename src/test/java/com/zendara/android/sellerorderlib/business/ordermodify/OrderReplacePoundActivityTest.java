/*
 * Opens the replace-pound screen for waybill 301 with a feedback text typed in, using the private
 * open helper. One test taps the take-picture row and answers the started request with a
 * hand-built result that lists take-2.jpg as added, then expects the review toast on submit. The
 * other submits without any picture result and expects the no-change refusal.
 */
package com.zendara.android.sellerorderlib.business.ordermodify;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.zendara.android.seller.StandInTest;
import java.util.ArrayList;
import java.util.List;
import com.zendara.android.seller.Jobs;
import com.zendara.android.sellerorderlib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Replacing an approved waybill's pound pictures: a change is sent for review, no change is refused. */
@RunWith(RobolectricTestRunner.class)
public class OrderReplacePoundActivityTest extends StandInTest {
  private static OrderReplacePoundActivity open() {
    Jobs.login();
    OrderReplacePoundActivity a = Jobs.open("/sellerwaybilllib/OrderReplacePoundActivity", java.util.Map.of("orderId", "301"));
    // Lets the screen load for 500 ms before the feedback is typed.
    Jobs.idle(500);
    ((EditText) a.findViewById(R.id.et_feedback)).setText("blurred picture");
    return a;
  }

  @Test
  public void changedPictureIsSentForReview() {
    OrderReplacePoundActivity a = open();
    // The result carries the same extras the picture screen returns: all current pictures, those
    // added, and those deleted. Here one picture is added and none are deleted.
    Intent picked = new Intent().putExtra("status", 1)
        .putStringArrayListExtra("nowAllList", new ArrayList<>(List.of("take-2.jpg")))
        .putStringArrayListExtra("hasAddList", new ArrayList<>(List.of("take-2.jpg")))
        .putStringArrayListExtra("hasDeleteList", new ArrayList<>());
    a.findViewById(R.id.tv_modify_pound_pic_take).performClick();
    // getNextStartedActivity takes the request off the queue. It is answered with result code
    // 10021, the code the picture screen's confirm is expected to set.
    shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 10021, picked);
    a.findViewById(R.id.btn_order_modify_pound_submit).performClick();
    Jobs.until(() -> "已提交平台审核".equals(Jobs.toast()));
  }

  @Test
  public void noChangeIsRefused() {
    // No picture result has been received, so the pictures are as loaded and the submit is
    // refused.
    open().findViewById(R.id.btn_order_modify_pound_submit).performClick();
    Jobs.until(() -> "未修改任何磅单".equals(Jobs.toast()));
  }
}
