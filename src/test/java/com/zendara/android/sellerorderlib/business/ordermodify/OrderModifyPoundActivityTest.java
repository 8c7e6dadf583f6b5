package com.zendara.android.sellerorderlib.business.ordermodify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.zendara.android.seller.StandInTest;
import java.util.ArrayList;
import java.util.List;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivity;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivityTest;
import com.zendara.android.seller.Jobs;
import com.zendara.android.sellerorderlib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Modifying a spot-checked waybill's pound pictures from its detail: a deleted picture is sent and leaves the detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderModifyPoundActivityTest extends StandInTest {
  @Test
  public void deletedPictureIsSentAndLeavesTheDetail() {
    Jobs.login();
    OrderDetailActivity detail = OrderDetailActivityTest.open("308");
    assertEquals("1/2", ((TextView) detail.findViewById(R.id.tv_take_pound_num)).getText().toString());
    assertTrue(detail.findViewById(R.id.btn_order_modify_pound).isShown());
    detail.findViewById(R.id.btn_order_modify_pound).performClick();
    OrderModifyPoundActivity a = Jobs.started();
    Jobs.idle(500);
    Intent picked = new Intent().putExtra("status", 1)
        .putStringArrayListExtra("nowAllList", new ArrayList<>(List.of("take-8b.jpg")))
        .putStringArrayListExtra("hasAddList", new ArrayList<>())
        .putStringArrayListExtra("hasDeleteList", new ArrayList<>(List.of("take-8a.jpg")));
    a.findViewById(R.id.tv_modify_pound_pic_take).performClick();
    shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 10021, picked);
    a.findViewById(R.id.btn_order_modify_pound_submit).performClick();
    Jobs.until(() -> Jobs.inWindowsShown(R.id.tv_no_permission_pop_sure));
    Jobs.clickInWindows(R.id.tv_no_permission_pop_sure);
    Jobs.until(a::isFinishing);
    OrderDetailActivity again = OrderDetailActivityTest.open("308");
    assertEquals("1/1", ((TextView) again.findViewById(R.id.tv_take_pound_num)).getText().toString());
  }
}
