package com.zendara.android.sellerorderlib.business.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerorderlib.R;
import java.time.Duration;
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

  /** 支付 on a waybill with a waiting apply: the popup's figures are this waybill's, and the apply is taken. */
  @Test
  public void payAppliesForTheAmountEnteredWithinThisWaybillsFigures() {
    Jobs.login();
    OrderDetailActivity a = open("303");
    Jobs.idle(600);
    a.findViewById(R.id.btn_order_pay).performClick();
    Jobs.until(() -> Jobs.inWindowsShown(R.id.et_pop_pay_apply_fare));
    // freight 3900, of which 2600 applied and waiting
    assertEquals("本次最多可申请3900元", ((TextView) Jobs.inWindows(R.id.tv_pop_pay_appy_fare_max)).getText().toString());
    Jobs.clickInWindows(R.id.group_pop_pay_apply_pay_not);
    assertEquals("\u00A51300", ((TextView) Jobs.inWindows(R.id.tv_pop_pay_apply_payed_not_applied_not)).getText().toString());
    ((TextView) Jobs.inWindows(R.id.et_pop_pay_apply_fare)).setText("500");
    Jobs.clickInWindows(R.id.tv_pop_pay_apply_sure);
    Jobs.until(() -> "申请付款成功：）".equals(Jobs.toast()));
  }

  /** An amount above the popup's cap of 50000 that ends in a point is cut to the cap with two decimals. */
  @Test
  public void amountAboveTheCapEndingInAPointShowsTheCap() {
    Jobs.login();
    OrderDetailActivity a = open("303");
    Jobs.idle(600);
    a.findViewById(R.id.btn_order_pay).performClick();
    Jobs.until(() -> Jobs.inWindowsShown(R.id.et_pop_pay_apply_fare));
    TextView fare = (TextView) Jobs.inWindows(R.id.et_pop_pay_apply_fare);
    fare.setText("60000.");
    assertEquals("50000.00", fare.getText().toString());
  }

  /** A finished waybill with no score: the rating popup names the items of the dictionary; a rating sent shows under 服务评价. */
  @Test
  public void ratingSentShowsInTheDetail() {
    Jobs.login();
    OrderDetailActivity a = open("308");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the popup is asked for 500 ms after the detail shows
    Jobs.until(() -> Jobs.inWindowsShown(R.id.btn_commit));
    assertEquals("服务态度", ((TextView) Jobs.inWindows(R.id.tv_term1)).getText().toString());
    Jobs.clickInWindows(R.id.btn_commit);
    Jobs.until(() -> a.findViewById(R.id.ll_score).isShown());
    assertEquals("服务态度", ((TextView) a.findViewById(R.id.tv_term1)).getText().toString());
  }
}
