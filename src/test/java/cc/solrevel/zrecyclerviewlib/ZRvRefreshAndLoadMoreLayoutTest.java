/*
 * Robolectric tests of ZRvRefreshAndLoadMoreLayout paging. A footer view follows a 40-row
 * KindAdapter, and the load listener counts calls and switches the footer to its loading state.
 * Scrolling to the end must load once, stay quiet until setLoading(false) and new rows arrive, and
 * never load while a refresh runs.
 */
package cc.solrevel.zrecyclerviewlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import cc.solrevel.zrecyclerviewlib.example.footer.FooterData;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterView;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;
import com.zendara.android.commonlib.R;
import com.zendara.android.commonlib.bean.KindBean2;
import com.zendara.android.popdialoglib.adapter.KindAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A refresh-and-load-more list with a footer and an app adapter, paged by scrolling: load more once at the end,
 * not again while a load or a refresh runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ZRvRefreshAndLoadMoreLayoutTest {
  private ZRvRefreshAndLoadMoreLayout layout;
  private KindAdapter adapter;
  /**
   * Shared with the footer view, so changing its state and refreshing the footer changes the
   * footer text.
   */
  private final FooterData footerData = new FooterData(RvFooterViewStatue.STATUE_LOADED);
  private int loads;

  @Before
  public void setUp() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    layout = new ZRvRefreshAndLoadMoreLayout(activity);
    layout.setOnRvRefreshAndLoadMoreListener(new ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener() {
      @Override public void onRefresh() {}
      // Simulates a page request in flight: the call is counted and the footer shows loading.
      @Override public void onLoad() {
        loads++;
        footerData.setRvFooterViewStatue(RvFooterViewStatue.STATUE_LOADING);
        layout.zRv.refreshRvFooterView();
      }
    });
    layout.zRv.addFooterView(new RvFooterView(activity, footerData));
    adapter = new KindAdapter(activity, rows(0, 40));
    layout.zRv.setAdapter(adapter);
    activity.setContentView(layout);
    // Runs the layout passes queued on the main looper, so the list has children before the tests
    // scroll.
    idle();
  }

  private static List<KindBean2> rows(int from, int to) {
    List<KindBean2> list = new ArrayList<>();
    for (int i = from; i < to; i++) list.add(new KindBean2("row " + i));
    return list;
  }

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void scrollToEnd() {
    // An offset far larger than 41 rows lands on the last item, whatever the row height.
    layout.zRv.scrollBy(0, 1_000_000);
    idle();
  }

  @Test
  public void scrollingToTheEndLoadsTheNextPageOnceWithTheFooterLast() {
    assertEquals(41, adapter.getItemCount());
    scrollToEnd();
    // Scrolling away and back while the first load is unfinished must not call onLoad again.
    layout.zRv.scrollBy(0, -300);
    scrollToEnd();
    assertEquals(1, loads);
    // Position 40 is the footer, after rows 0 to 39.
    View last = layout.zRv.getLayoutManager().findViewByPosition(40);
    assertEquals(activityString(R.string.zlib_footer_loading), ((TextView) last.findViewById(R.id.zlib_tv_footer)).getText().toString());

    List<KindBean2> all = new ArrayList<>(adapter.getData());
    all.addAll(rows(40, 80));
    // Clearing loading before the new rows arrive lets the next scroll to the end load again,
    // giving the second call.
    layout.zRv.setLoading(false);
    adapter.refreshData(all);
    idle();
    scrollToEnd();
    assertEquals(2, loads);
  }

  @Test
  public void noLoadWhileRefreshing() {
    // With a refresh running, reaching the end triggers no load.
    layout.setRefreshing(true);
    scrollToEnd();
    assertEquals(0, loads);
  }

  private String activityString(int id) {
    return layout.getContext().getString(id);
  }
}
