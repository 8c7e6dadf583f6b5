/*
 * Checks the message screen's kinds, their unread badges and the screens each kind opens, reading
 * read-state back by reopening MessageActivity after a tap. Several cases change read-state on the
 * server, and the fresh-data and paging cases restart it from the example data so their counts
 * start known. The paging case first serves its own data with twelve bulletins. The row and
 * countOf helpers find a kind's row by its title among laid-out children and read its badge,
 * treating a hidden badge as empty. One case builds ToolBarView directly to check its title
 * gravity attribute.
 */
package com.zendara.android.sellerplanlib.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sharedlib.WXSharedUtil;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.message.capitalchange.CapitalChangeActivity;
import com.zendara.android.sellerplanlib.message.driverapply.DriverApplyActivity;
import com.zendara.android.sellerplanlib.message.msgapplyorder.MessageApplyOrderActivity;
import com.zendara.android.sellerplanlib.message.msgapplyorder.detail.ApplyDetailActivity;
import com.zendara.android.sellerplanlib.message.news.NewsShowActivity;
import com.zendara.android.sellerplanlib.message.news.NewsWebViewActivity;
import com.zendara.android.sellerplanlib.message.news.NoticeWebViewActivity;
import com.zendara.android.sellerplanlib.message.orderstatus.OrderStatusActivity;
import com.zendara.stubs.server.StandInServer;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The plan tab's message screen: kinds with unread counts; a kind opens its list, which reads its messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest extends StandInTest {
  @Test
  public void kindOpensItsListAndReadingClearsItsCount() {
    Jobs.login();
    MessageActivity a = Jobs.open("/sellerplanlib/MessageActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(a, "账户资金变动"));
    // In the served data the 账户资金变动 kind starts with one unread message.
    assertEquals("1", countOf(a, "账户资金变动"));
    Jobs.clickRow(a, "账户资金变动");
    CapitalChangeActivity list = Jobs.started();
    Jobs.until(() -> Jobs.shows(list, "Pay apply 5001 was paid."));
    ToolBarView bar = list.findViewById(R.id.layout_capital_change_title);
    // The list's toolbar shows 消息 as its back text and the kind's name as its title, joined here
    // by a space for one comparison.
    assertEquals("消息 账户资金变动", bar.getBackTv().getText() + " " + bar.getTitleTv().getText());
    // The idle separates opening the list from reopening the message screen, whose counts are then
    // read anew.
    Jobs.idle(300);
    MessageActivity again = Jobs.open("/sellerplanlib/MessageActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(again, "接单申请"));
    // Opening the list clears that kind's badge, while 接单申请 keeps its one unread message.
    assertEquals("", countOf(again, "账户资金变动"));
    assertEquals("1", countOf(again, "接单申请"));
  }

  @Test
  public void noticeKindsOpenTheirPages() {
    Jobs.login();
    MessageActivity a = Jobs.open("/sellerplanlib/MessageActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(a, "运单状态"));
    Jobs.clickRow(a, "运单状态");
    OrderStatusActivity status = Jobs.started();
    Jobs.until(() -> Jobs.shows(status, "Waybill W202412100001 was unloaded."));
    RecyclerView rv = a.findViewById(R.id.rv_message);
    rv.scrollToPosition(rv.getAdapter().getItemCount() - 1); // the news row and the bulletin row, last, on recycled rows
    Jobs.idle(100);
    Jobs.clickRow(a, "政策新闻");
    NewsShowActivity news = Jobs.started();
    Jobs.until(() -> Jobs.shows(news, "Freight rate guidance for December"));
    WXSharedUtil.getInstance().regToWx(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID"); // as the login screen's InitializeService does
    Jobs.clickRow(news, "Freight rate guidance for December");
    assertTrue(Jobs.started() instanceof NewsWebViewActivity);
    Set<String> titles = new HashSet<>();
    // add returns false on a repeated title, so two laid-out rows that show the same kind fail
    // here.
    for (int i = 0; i < rv.getChildCount(); i++) assertTrue(titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_msg_title)).getText().toString()));
    assertEquals("1", countOf(a, "系统公告"));
    row(a, "系统公告").performClick();
    NewsShowActivity bulletins = Jobs.started();
    Jobs.until(() -> Jobs.shows(bulletins, "Service notice"));
    Jobs.clickRow(bulletins, "Service notice");
    // The wait holds until the application records a started activity, and one must exist before
    // Jobs.started is read.
    Jobs.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    assertTrue(Jobs.started() instanceof NoticeWebViewActivity);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the title's real text
  @Config(qualifiers = "w360dp-h640dp")
  public void longNewsTitleStaysClearOfTheBackText() {
    Jobs.login();
    MessageActivity a = Jobs.open("/sellerplanlib/MessageActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(a, "政策新闻"));
    Jobs.clickRow(a, "政策新闻");
    NewsShowActivity news = Jobs.started();
    Jobs.until(() -> Jobs.shows(news, "补充通知"));
    WXSharedUtil.getInstance().regToWx(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID");
    Jobs.clickRow(news, "补充通知");
    ToolBarView bar = Jobs.started().findViewById(R.id.layout_set_title);
    assertTrue(bar.getTitleTv().getLeft() >= bar.getBackTv().getRight()); // its second line wraps instead of running over 消息
  }

  /** A bar whose layout sets the title's gravity aligns its title so; a bar that sets none keeps the title centred. */
  @Test
  public void titleGravityFromTheLayoutApplies() {
    ToolBarView bar = new ToolBarView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
        .addAttribute(com.zendara.android.commonlib.R.attr.titleTvGravity, "start").build());
    // The expected value includes TOP, so gravity START alone would not pass the check.
    assertEquals(Gravity.START | Gravity.TOP, bar.getTitleTv().getGravity());
    assertEquals(Gravity.CENTER, new ToolBarView(RuntimeEnvironment.getApplication()).getTitleTv().getGravity());
  }

  @Test
  public void applyOrderIsAgreedInItsDetail() {
    Jobs.login();
    MessageActivity a = Jobs.open("/sellerplanlib/MessageActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(a, "接单申请"));
    Jobs.clickRow(a, "接单申请");
    MessageApplyOrderActivity list = Jobs.started();
    // The list is ready once the 未处理 state text shows.
    Jobs.until(() -> Jobs.shows(list, "未处理"));
    Jobs.clickRow(list, "Driver Zhang San applied");
    ApplyDetailActivity detail = Jobs.started();
    Jobs.until(() -> Jobs.shows(detail, "P202412100001") && Jobs.shows(detail, "Zhang San"));
    // btn_apply_detail_right agrees to the apply. The detail then finishes, its result is passed
    // to the list by hand, and the row's state must turn to 已同意.
    detail.findViewById(R.id.btn_apply_detail_right).performClick();
    Jobs.until(detail::isFinishing);
    shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    Jobs.until(() -> Jobs.shows(list, "已同意"));
  }

  @Test
  public void applyOrderTapReadsThatApply() {
    Jobs.login();
    MessageActivity a = Jobs.open("/sellerplanlib/MessageActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(a, "接单申请"));
    Jobs.clickRow(a, "接单申请");
    MessageApplyOrderActivity list = Jobs.started();
    Jobs.until(() -> Jobs.shows(list, "Driver Zhang San applied"));
    // Only the row is tapped and nothing is done in the detail, yet the kind's badge must be
    // cleared when the message screen is reopened.
    Jobs.clickRow(list, "Driver Zhang San applied");
    Jobs.idle(300);
    MessageActivity again = Jobs.open("/sellerplanlib/MessageActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(again, "接单申请"));
    assertEquals("", countOf(again, "接单申请"));
  }

  @Test
  public void orderStatusTapReadsThatMessageAlone() throws Exception {
    int port = server.getPort(); // the example data afresh: both messages unread
    server.stop();
    server = StandInServer.start(port, "stubs/example-data.json");
    Jobs.login();
    OrderStatusActivity status = Jobs.open("/sellerplanlib/OrderStatusActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(status, "Waybill W202412100001 was unloaded."));
    // Only the one waybill message is tapped. The 账户资金变动 count staying at 1 shows that the tap
    // read nothing outside the order status kind.
    Jobs.clickRow(status, "Waybill W202412100001 was unloaded.");
    Jobs.idle(300);
    MessageActivity a = Jobs.open("/sellerplanlib/MessageActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(a, "运单状态"));
    assertEquals("", countOf(a, "运单状态"));
    assertEquals("1", countOf(a, "账户资金变动"));
  }

  @Test
  public void driverFreightApplyRowOpensItsList() {
    Jobs.login();
    MessageActivity a = Jobs.open("/sellerplanlib/MessageActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(a, "司机申请支付运费"));
    assertEquals("1", countOf(a, "司机申请支付运费"));
    Jobs.clickRow(a, "司机申请支付运费");
    DriverApplyActivity list = Jobs.started();
    Jobs.until(() -> Jobs.shows(list, "W202412100001") && Jobs.shows(list, "W202412100006"));
    ViewGroup rows = ((ZRvRefreshAndLoadMoreLayout) list.findViewById(R.id.capital_trl_refreshLayout)).zRv;
    for (int i = 0; i < rows.getChildCount(); i++) { // the apply read in the data shows 已读, the other 未读
      View r = rows.getChildAt(i);
      String no = ((TextView) r.findViewById(R.id.tv_capital_change_num)).getText().toString();
      // Rows are matched by waybill number, so the check holds whatever order the rows come in.
      assertEquals(no.equals("W202412100006") ? "已读" : "未读", ((TextView) r.findViewById(R.id.tv_item_state)).getText().toString());
    }
  }

  /** Twelve bulletins: the next page adds its two rows to the first ten. */
  @Test
  public void bulletinsLoadTheirNextPage() throws Exception {
    JsonObject data = exampleData();
    JsonArray notices = data.getAsJsonArray("notices");
    // Eleven copies of the first notice, with ids 2 to 12 and numbered titles, make twelve
    // bulletins: ten for the first page and two for the next.
    for (int i = 2; i <= 12; i++) {
      JsonObject n = notices.get(0).getAsJsonObject().deepCopy();
      n.addProperty("id", i);
      n.addProperty("title", "Service notice " + i);
      notices.add(n);
    }
    int port = server.getPort();
    server.stop();
    serve(data, port);
    try {
      Jobs.login();
      NewsShowActivity a = Jobs.open("/sellerplanlib/NewsShowActivity", Map.of("kind", "bulletin"));
      ZRvRefreshAndLoadMoreLayout list = a.findViewById(R.id.capital_trl_refreshLayout);
      BaseRvAdapter<?> rows = (BaseRvAdapter<?>) list.zRv.getAdapter();
      // The first page stops at ten of the twelve bulletins.
      Jobs.until(() -> rows.getDataSize() == 10);
      list.zRv.scrollBy(0, 1_000_000);
      // Both twelve items and twelve distinct items are required, so a next page that repeated
      // earlier rows would fail.
      Jobs.until(() -> rows.getDataSize() == 12 && new HashSet<>(rows.getData()).size() == 12);
    } finally {
      // The example data is served again on the same port for the cases that follow.
      server.stop();
      server = StandInServer.start(port, "stubs/example-data.json");
    }
  }

  /**
   * Scans only laid-out children for a tv_msg_title matching the title and skips rows that have
   * none. A missing kind throws AssertionError naming the title, which fails the case.
   */
  private static View row(MessageActivity a, String title) {
    RecyclerView rv = a.findViewById(R.id.rv_message);
    for (int i = 0; i < rv.getChildCount(); i++) {
      TextView t = rv.getChildAt(i).findViewById(R.id.tv_msg_title);
      if (t != null && title.contentEquals(t.getText())) return rv.getChildAt(i);
    }
    throw new AssertionError("no row " + title);
  }

  /** The shown unread badge of the row titled so, "" when hidden. */
  private static String countOf(MessageActivity a, String title) {
    TextView c = row(a, title).findViewById(R.id.tv_msg_count);
    // Only VISIBLE counts as shown. INVISIBLE and GONE both give the empty string, which is what
    // the read-state checks compare against.
    return c.getVisibility() == View.VISIBLE ? c.getText().toString() : "";
  }
}
