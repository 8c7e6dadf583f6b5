package com.zendara.android.sellerorderlib.business.orderdetail;

import static org.junit.Assert.assertTrue;

import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The waybill detail from the waybill tab: the waybill, its driver and vehicle. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest extends StandInTest {
  /** Opens a waybill's detail as the waybill tab does, once its number shows. */
  public static OrderDetailActivity open(String id) {
    Map<String, Object> extras = new HashMap<>();
    extras.put("source", "order_page");
    extras.put("third_source", "");
    extras.put("sub_source", "all");
    extras.put("id", id);
    OrderDetailActivity a = Jobs.open("/sellerwaybilllib/OrderDetailActivity", extras);
    Jobs.until(() -> Jobs.shows(a, "W2024"));
    return a;
  }

  @Test
  public void detailShowsTheWaybill() {
    Jobs.login();
    OrderDetailActivity a = open("301");
    assertTrue(Jobs.shows(a, "W202412100001"));
    assertTrue(Jobs.shows(a, "Zhang San"));
    assertTrue(Jobs.shows(a, "12345"));
  }
}
