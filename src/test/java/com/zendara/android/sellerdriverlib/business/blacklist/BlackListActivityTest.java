package com.zendara.android.sellerdriverlib.business.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerdriverlib.R;
import com.zendara.android.sellerdriverlib.business.availabilitydetail.SellerDriverDetailActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Blacklisting a driver from their detail puts them in the blacklist screen; removing them takes them out. */
@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest extends StandInTest {
  /** Flips the detail's blacklist switch as a tap does and confirms the popup. */
  private static void setBlack(boolean black, String toast) {
    Map<String, Object> extras = new HashMap<>();
    extras.put("id", "22");
    extras.put("type", 3);
    extras.put("cooperates", "3");
    extras.put("isBlack", !black);
    SellerDriverDetailActivity detail = Jobs.open("/sellerdriverlib/SellerDriverDetailActivity", extras);
    Jobs.until(() -> Jobs.shows(detail, "Li Si"));
    CompoundButton sw = detail.findViewById(R.id.sw_blacklist_add);
    sw.setPressed(true);
    sw.setChecked(black);
    Jobs.clickInWindows(R.id.btn_normal_pop_agree);
    Jobs.until(() -> toast.equals(Jobs.toast()));
  }

  private static BlackListActivity blacklist() {
    BlackListActivity a = Jobs.open("/sellerdriverlib/BlackListActivity", null);
    Jobs.idle(500);
    return a;
  }

  @Test
  public void addedDriverShowsAndRemovedDriverGoes() {
    Jobs.login();
    assertFalse(Jobs.shows(blacklist(), "Li Si"));
    setBlack(true, "已加入黑名单");
    assertTrue(Jobs.shows(blacklist(), "Li Si"));
    setBlack(false, "已移出黑名单");
    assertFalse(Jobs.shows(blacklist(), "Li Si"));
  }

  /** The empty view, first shown without a title, shows the title its data is given later, as the tabs change it. */
  @Test
  public void emptyViewShowsATitleGivenAfterItsFirstShow() {
    Jobs.login();
    RvEmptyData data = new RvEmptyData(R.mipmap.seller_img_black_empty, "");
    RvEmptyView empty = new RvEmptyView(blacklist(), data);
    View view = empty.getEmptyView();
    data.setTitle("当前无加入黑名单的联盟");
    empty.refresh();
    assertEquals(View.VISIBLE, view.findViewById(com.zendara.android.sellercommonlib.R.id.tv_title).getVisibility());
  }
}
