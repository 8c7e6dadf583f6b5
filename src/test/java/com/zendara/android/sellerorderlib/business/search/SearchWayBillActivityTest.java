/*
 * Starts its own StandInServer once per class instead of extending StandInTest. The server is
 * seeded with the example data plus 11 copies of the first waybill, and the app is pointed at it
 * through the seller.base.url system property. The tests open SearchWayBillActivity with
 * from=search or from=filter. A typed search runs through onEditorAction. The 12 Zhang San results
 * come as a first page of 10 and a second page of 2 after scrolling. An unmatched text shows the
 * empty view. Filter extras keep only waybills matching the unload address and the creation-time
 * range.
 */
package com.zendara.android.sellerorderlib.business.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.seller.Jobs;
import com.zendara.android.sellerorderlib.R;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.stubs.server.StandInServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The waybill search screen: a typed search, its next page and empty view, and the filter popup's address and date filters. */
@RunWith(RobolectricTestRunner.class)
public class SearchWayBillActivityTest {
  /**
   * Shared by all tests in the class: it is started before the first test and stopped after the
   * last.
   */
  private static StandInServer server;

  /** The example data plus 11 later waybills of Zhang San unloaded in Baoding, so that his search fills two pages. */
  @BeforeClass public static void startServer() throws Exception {
    // The path is relative to the working directory, so the tests expect to run where stubs/ is
    // found.
    JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/example-data.json"))).getAsJsonObject();
    JsonArray waybills = data.getAsJsonArray("waybills");
    for (int i = 1; i <= 11; i++) {
      // deepCopy makes each copy independent, so setting fields on it leaves the first waybill and
      // the other copies unchanged.
      JsonObject w = waybills.get(0).getAsJsonObject().deepCopy();
      // For i = 1 this gives id 401 and W202412120011, and for i = 11 it gives id 411 and
      // W202412120021.
      w.addProperty("id", String.valueOf(400 + i));
      w.addProperty("orderNo", "W2024121200" + (10 + i));
      // A Baoding unload address keeps the copies out of the Tianjin filter test.
      w.addProperty("unloadAddr", "Hebei Baoding Lianchi 5 Depot St.");
      // 1733900000000 lies inside the filter test's window of 1733795000000 to 1733950000000. Only
      // the address keeps these copies out of that test.
      w.addProperty("createTime", 1733900000000L);
      waybills.add(w);
    }
    // The changed data goes to a temp file that the server loads by path, so
    // stubs/example-data.json stays unchanged.
    Path file = Files.createTempFile("waybills", ".json");
    Files.writeString(file, data.toString());
    server = StandInServer.start(0, file.toString());
    // The base URL is read from the running server rather than fixed, and it must be set before
    // any activity is opened.
    System.setProperty("seller.base.url", server.getBaseUrl());
  }

  @AfterClass public static void stopServer() { server.stop(); }

  /**
   * Logs in first, then opens the search screen with the given route extras.
   */
  private static SearchWayBillActivity open(Map<String, Object> extras) {
    Jobs.login();
    return Jobs.open("/sellerwaybilllib/SearchWayBillActivity", extras);
  }

  /**
   * Calls the activity's onEditorAction directly, with action id 0 and an Enter key-up event,
   * instead of sending key input to the box.
   */
  private static void search(SearchWayBillActivity a, String text) {
    EditText box = a.findViewById(R.id.edt_search);
    box.setText(text);
    a.onEditorAction(box, 0, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
  }

  @Test
  public void textSearchListsTheMatchesPageByPageOrTheEmptyView() {
    SearchWayBillActivity a = open(new HashMap<>(Map.of("from", "search")));
    TextView title = a.findViewById(R.id.tv_title);
    // A laid-out title of non-zero width that reads 运单搜索 marks the from=search mode.
    assertTrue(title.getWidth() > 0 && "运单搜索".equals(title.getText().toString()));
    // An order number that matches one waybill, so Li Si shows and Zhang San does not.
    search(a, "W202412100002");
    Jobs.until(() -> Jobs.shows(a, "Li Si"));
    assertFalse(Jobs.shows(a, "Zhang San"));

    search(a, "Zhang San");
    // The 12 results are the original Zhang San waybill plus the 11 added copies.
    Jobs.until(() -> Jobs.shows(a, "共计 12 条查询结果"));
    ZRvRefreshAndLoadMoreLayout list = a.findViewById(R.id.rl_activity_search_waybill);
    BaseRvAdapter<?> rows = (BaseRvAdapter<?>) list.zRv.getAdapter();
    // Only the first page of 10 is in the adapter before scrolling.
    assertEquals(10, rows.getDataSize());
    // A scroll far past the end is expected to trigger the load-more that brings in the last 2
    // rows.
    list.zRv.scrollBy(0, 1_000_000);
    Jobs.until(() -> rows.getDataSize() == 12);

    search(a, "W000");
    // The empty view's text comes from resources.
    Jobs.until(() -> Jobs.shows(a, a.getString(R.string.seller_no_search)));
  }

  @Test
  public void filterKeepsTheWaybillsOfTheUnloadAddressAndDates() {
    // A HashMap copy is needed because put is called afterwards, and Map.of returns an immutable
    // map.
    Map<String, Object> extras = new HashMap<>(Map.of("from", "filter", "unloadAddr", "Tianjin"));
    extras.put("startCreateTime", 1733795000000L);
    extras.put("endCreateTime", 1733950000000L);
    SearchWayBillActivity a = open(extras);
    // Only one waybill matches Tianjin within the window. The 11 copies are excluded by their
    // Baoding address.
    Jobs.until(() -> Jobs.shows(a, "共计 1 条查询结果"));
    TextView title = a.findViewById(R.id.tv_title);
    // In filter mode the title reads 查询结果 instead of 运单搜索.
    assertTrue(title.getWidth() > 0 && "查询结果".equals(title.getText().toString()));
    Jobs.until(() -> Jobs.shows(a, "Li Si"));
  }

  /** Opened from the plan search's waybill group, which first posts a sticky 搜索 back label: the label shows. */
  @Test
  public void backLabelOfThePlanSearchShows() {
    Jobs.login();
    // Posted as sticky before the screen opens, so the event is still there when the activity
    // subscribes.
    EventBusUtil.getInstance().postSticky(new BackName("搜索"));
    SearchWayBillActivity a = Jobs.open("/sellerwaybilllib/SearchWayBillActivity", new HashMap<>(Map.of("from", "search")));
    assertEquals("搜索", ((TextView) a.findViewById(R.id.tv_back_name)).getText().toString());
  }
}
