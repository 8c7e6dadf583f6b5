package com.zendara.android.sellerplanlib.publishmodifyplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.purchase.PurchaseRequestActivity;
import com.zendara.stubs.server.StandInServer;
import java.util.HashMap;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The plan tab's publish chooser and the forms its entries open (long plan, DaYi, transport). */
@RunWith(RobolectricTestRunner.class)
public class PublishChooseActivityTest {
  private static StandInServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = StandInServer.start(0, "stubs/example-data.json");
    System.setProperty("seller.base.url", server.getBaseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** Chooser (entries shown by the stand-in's quota) -> entry -> the form. */
  private static Activity openForm(int entry) {
    Jobs.login();
    Activity choose = Jobs.open("/sellerplanlib/PublishChooseActivity", new HashMap<String, Object>());
    Jobs.until(() -> choose.findViewById(entry).isShown());
    choose.findViewById(entry).performClick();
    Activity form = Jobs.started();
    Jobs.idle(500);
    return form;
  }

  @Test
  public void purchaseRequestPickedForTheForm() {
    Activity form = openForm(R.id.ll_publish_long_plan);
    form.findViewById(R.id.rl_goods_procurement).performClick();
    Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
    Activity purchases = Robolectric.buildActivity(PurchaseRequestActivity.class, asked).setup().get();
    Jobs.until(() -> Jobs.shows(purchases, "PO202412100001"));
    Jobs.clickRow(purchases, "PO202412100001");
    shadowOf(form).receiveResult(asked, shadowOf(purchases).getResultCode(), shadowOf(purchases).getResultIntent());
    Jobs.idle(100);
    assertEquals("PO202412100001", ((TextView) form.findViewById(R.id.tv_goods_procurement)).getText().toString());
  }

  @Test
  public void emptyLongPlanIsRefused() {
    Activity form = openForm(R.id.ll_publish_long_plan);
    form.findViewById(R.id.btn_long_plan_deliver).performClick();
    assertEquals("请补全信息", Jobs.toast());
  }

  /** Taps a row of the form and waits for the popup that shows the view. */
  private static void openPopup(Activity form, int row, int shown) {
    Jobs.idle(600); // the form drops taps within 500 ms of the last
    form.findViewById(row).performClick();
    Jobs.until(() -> Jobs.inWindowsShown(shown));
  }

  @Test
  public void weightMustNotBeZero() {
    Activity form = openForm(R.id.ll_publish_long_plan);
    openPopup(form, R.id.rl_goods_weight, R.id.et_goods_weight);
    ((EditText) Jobs.inWindows(R.id.et_goods_weight)).setText("0");
    Jobs.clickInWindows(R.id.tv_goods_weight_pop_save);
    assertEquals("货物重量不能为0", Jobs.toast());
    ((EditText) Jobs.inWindows(R.id.et_goods_weight)).setText("30");
    Jobs.clickInWindows(R.id.tv_goods_weight_pop_save);
    assertEquals("30", ((TextView) form.findViewById(R.id.tv_goods_weight)).getText().toString().replaceAll("\\.0+$", ""));
  }

  @Test
  public void priceIsRequired() {
    Activity form = openForm(R.id.ll_publish_long_plan);
    openPopup(form, R.id.rl_goods_fare, R.id.et_goods_fare);
    Jobs.clickInWindows(R.id.tv_goods_fare_pop_save);
    assertEquals("请设置计划单价", Jobs.toast());
  }

  @Test
  public void distanceMustBePositive() {
    Activity form = openForm(R.id.ll_publish_long_plan);
    openPopup(form, R.id.rl_plan_route_distance, R.id.et_oil);
    ((EditText) Jobs.inWindows(R.id.et_oil)).setText("0");
    Jobs.clickInWindows(R.id.tv_oil_save);
    assertEquals("运输距离不能为0公里", Jobs.toast());
  }

  @Test
  public void daYiPlanNeedsTheLoadAddressFirst() {
    Activity form = openForm(R.id.ll_publish_dayi);
    form.findViewById(R.id.btn_long_plan_deliver).performClick();
    assertEquals("请选择装货地址", Jobs.toast());
  }

  @Test
  public void emptyTransportPlanIsRefused() {
    Activity form = openForm(R.id.ll_publish_transport);
    form.findViewById(R.id.btn_transport_send).performClick();
    assertEquals("请补全信息", Jobs.toast());
  }
}
