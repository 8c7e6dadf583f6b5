package com.zendara.android.sellerorderlib.business.modifypicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerorderlib.R;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Editing the pick-up pound pictures from the sign form: a deleted picture leaves the returned list. */
@RunWith(RobolectricTestRunner.class)
public class WayBillModifyPictureActivityTest extends StandInTest {
  @Test
  public void deletedPictureIsLeftOut() {
    WayBillModifyPictureActivity a = takePictures("301");
    RecyclerView grid = a.findViewById(R.id.recyclerView);
    grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
    a.findViewById(R.id.tv_confirm).performClick();
    Jobs.until(a::isFinishing);
    ShadowActivity shadow = shadowOf(a);
    assertEquals(10021, shadow.getResultCode());
    assertEquals(List.of("take-2.jpg"), shadow.getResultIntent().getStringArrayListExtra("nowAllList"));
  }

  /** A waybill with no pick-up pound picture: 确认 on the empty picture screen keeps the screen open. */
  @Test
  public void confirmWithoutPicturesKeepsTheScreen() {
    WayBillModifyPictureActivity a = takePictures("309");
    a.findViewById(R.id.tv_confirm).performClick();
    assertFalse(a.isFinishing());
  }

  /** The pick-up pound picture screen, opened from the sign form of the given order. */
  private static WayBillModifyPictureActivity takePictures(String orderId) {
    Jobs.login();
    android.app.Activity sign = Jobs.open("/sellerwaybilllib/OrderSignActivity",
        Map.of("orderId", orderId, "status", "4", "riskStatus", 0, "goodsWeightUnit", "t"));
    Jobs.idle(500);
    sign.findViewById(R.id.tv_modify_pound_pic_take).performClick();
    return Jobs.started();
  }
}
