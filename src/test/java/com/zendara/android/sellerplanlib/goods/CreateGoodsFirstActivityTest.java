/*
 * Opens the goods form with no extras and checks two of its rules. Creating with no addresses is
 * refused with a toast, and picking both addresses fills the route line with their cities.
 */
package com.zendara.android.sellerplanlib.goods;

import static com.zendara.android.sellerplanlib.PlanFormSteps.onScreen;
import static com.zendara.android.sellerplanlib.PlanFormSteps.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Creating goods from the plan tab's button (/sellerplanlib/CreateGoodsFirstActivity). */
@RunWith(RobolectricTestRunner.class)
public class CreateGoodsFirstActivityTest extends StandInTest {
  @Test
  public void goodsNeedLoadAndUnloadAddresses() {
    Jobs.login();
    Activity a = Jobs.open("/sellerplanlib/CreateGoodsFirstActivity", new HashMap<String, Object>());
    Jobs.idle(600);
    a.findViewById(R.id.btn_create).performClick();
    // Create is tapped before any field is filled, so the address check is the one that rejects
    // it.
    assertEquals("请选择装卸货地地址", Jobs.toast());
  }

  @Test
  public void routeLineNamesTheCitiesOfThePickedAddresses() {
    Jobs.login();
    Activity a = Jobs.open("/sellerplanlib/CreateGoodsFirstActivity", new HashMap<String, Object>());
    onScreen(a, R.id.tv_deliver_zhuang_add, row("Main yard", 0));
    onScreen(a, R.id.tv_deliver_xie_add, row("Port", 0));
    // The expected text is two cities joined by a spaced dash. It comes from the two picked
    // addresses, not from anything typed in.
    assertEquals("Beijing - Tianjin", ((TextView) a.findViewById(R.id.tv_route_city)).getText().toString());
  }
}
