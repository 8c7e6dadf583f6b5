/*
 * Runs the pound-picture modify path for waybill 308 across three activities. The detail shows
 * 1/2, its modify-pound button starts the modify screen, and that screen's take-picture row starts
 * the picture screen. A picture is deleted there and 确认 is tapped. The test then hands the picture
 * screen's result code and intent back to the modify screen with receiveResult, paired with the
 * request intent peeked before that screen was taken. After submitting and confirming, a reopened
 * detail shows 1/1.
 */
package com.zendara.android.sellerorderlib.business.ordermodify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.zendara.android.seller.StandInTest;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import com.zendara.android.sellerorderlib.business.modifypicture.WayBillModifyPictureActivity;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivity;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivityTest;
import com.zendara.android.seller.Jobs;
import com.zendara.android.sellerorderlib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Modifying a spot-checked waybill's pound pictures from its detail: a picture deleted on the picture screen, confirmed with
 * its 确认 where it shows on a 360x640dp screen, is sent and leaves the detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderModifyPoundActivityTest extends StandInTest {
  @Test
  @Config(qualifiers = "w360dp-h640dp")
  public void deletedPictureIsSentAndLeavesTheDetail() {
    Jobs.login();
    OrderDetailActivity detail = OrderDetailActivityTest.open("308");
    // The count before the delete. After the submit, the reopened detail is expected to read 1/1.
    assertEquals("1/2", ((TextView) detail.findViewById(R.id.tv_take_pound_num)).getText().toString());
    assertTrue(detail.findViewById(R.id.btn_order_modify_pound).isShown());
    detail.findViewById(R.id.btn_order_modify_pound).performClick();
    OrderModifyPoundActivity a = Jobs.started();
    // Lets the modify screen load for 500 ms before its take-picture row is tapped.
    Jobs.idle(500);
    a.findViewById(R.id.tv_modify_pound_pic_take).performClick();
    // Peeks rather than takes, so the start stays queued. The intent is kept to pair with the
    // picture screen's result.
    Intent toPictures = shadowOf(a).peekNextStartedActivity();
    WayBillModifyPictureActivity pictures = Jobs.started();
    ((RecyclerView) pictures.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.iv_delete).performClick();
    TextView confirm = pictures.findViewById(R.id.tv_confirm);
    assertEquals("确认", confirm.getText().toString());
    // getGlobalVisibleRect returns true only when some part of the view is on screen. This means
    // 确认 has not been pushed off the 360x640dp screen.
    assertTrue(confirm.getGlobalVisibleRect(new Rect()));
    // A tap rather than performClick, which pairs with the on-screen check above.
    Jobs.tap(confirm);
    Jobs.until(pictures::isFinishing);
    // Delivers the picture screen's result code and intent to the modify screen against the
    // request intent kept above.
    shadowOf(a).receiveResult(toPictures, shadowOf(pictures).getResultCode(), shadowOf(pictures).getResultIntent());
    a.findViewById(R.id.btn_order_modify_pound_submit).performClick();
    Jobs.until(() -> Jobs.inWindowsShown(R.id.tv_no_permission_pop_sure));
    Jobs.clickInWindows(R.id.tv_no_permission_pop_sure);
    // The modify screen finishes once the sure button of the result popup is clicked.
    Jobs.until(a::isFinishing);
    // A fresh detail is opened so the count is read from what was stored after the submit.
    OrderDetailActivity again = OrderDetailActivityTest.open("308");
    assertEquals("1/1", ((TextView) again.findViewById(R.id.tv_take_pound_num)).getText().toString());
  }
}
