package com.zendara.android.sellerorderlib.business.modifypicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerorderlib.R;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivity;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivityTest;
import com.zendara.android.sellerorderlib.business.ordermodify.OrderModifyPoundActivity;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Editing the pick-up pound pictures from the sign form: a deleted picture leaves the returned list. */
@RunWith(RobolectricTestRunner.class)
public class WayBillModifyPictureActivityTest extends StandInTest {
  @Test
  public void deletedPictureIsLeftOut() {
    Jobs.login();
    android.app.Activity sign = Jobs.open("/sellerwaybilllib/OrderSignActivity",
        Map.of("orderId", "301", "status", "4", "riskStatus", 0, "goodsWeightUnit", "t"));
    Jobs.idle(500);
    sign.findViewById(R.id.tv_modify_pound_pic_take).performClick();
    WayBillModifyPictureActivity a = Jobs.started();
    RecyclerView grid = a.findViewById(R.id.recyclerView);
    grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
    a.findViewById(R.id.tv_confirm).performClick();
    Jobs.until(a::isFinishing);
    ShadowActivity shadow = shadowOf(a);
    assertEquals(10021, shadow.getResultCode());
    assertEquals(List.of("take-2.jpg"), shadow.getResultIntent().getStringArrayListExtra("nowAllList"));
  }

  /** 修改磅单 > its pick-up pictures: 确认, shown on a 360x640dp screen, returns to the form whose submit stores the change. */
  @Test
  @Config(qualifiers = "w360dp-h640dp")
  public void confirmReturnsToThePoundFormWhichStoresTheChange() {
    Jobs.login();
    OrderDetailActivityTest.open("308").findViewById(R.id.btn_order_modify_pound).performClick();
    OrderModifyPoundActivity form = Jobs.started();
    Jobs.idle(500);
    form.findViewById(R.id.tv_modify_pound_pic_take).performClick();
    Intent toPictures = shadowOf(form).peekNextStartedActivity();
    WayBillModifyPictureActivity a = Jobs.started();
    ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.iv_delete).performClick();
    TextView confirm = a.findViewById(R.id.tv_confirm);
    assertEquals("确认", confirm.getText().toString());
    assertTrue(confirm.isShown() && confirm.getGlobalVisibleRect(new Rect()));
    Jobs.tap(confirm);
    Jobs.until(a::isFinishing);
    shadowOf(form).receiveResult(toPictures, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    form.findViewById(R.id.btn_order_modify_pound_submit).performClick();
    Jobs.until(() -> Jobs.inWindowsShown(R.id.tv_no_permission_pop_sure));
    Jobs.clickInWindows(R.id.tv_no_permission_pop_sure);
    Jobs.until(form::isFinishing);
    OrderDetailActivity again = OrderDetailActivityTest.open("308");
    assertEquals("1/1", ((TextView) again.findViewById(R.id.tv_take_pound_num)).getText().toString());
  }
}
