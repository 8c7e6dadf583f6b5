/*
 * Opens KindPopupWindow2 with a list and an optional item listener, then reads its RecyclerView.
 * An empty list gives a single adapter item holding the empty view, and the search bar is hidden.
 * Two rows show their names, and a tap hands back the tapped bean and moves the clicked flag onto
 * it. A search with no match swaps the rows for a no-result empty view and hides rl_kind_pop_warm.
 */
package com.zendara.android.popdialoglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zendara.android.commonlib.bean.KindBean2;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods-kind list popup as the create-goods screen opens it: rows, its empty view, search and choice. */
@RunWith(RobolectricTestRunner.class)
public class KindPopupWindow2Test {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  private KindPopupWindow2<KindBean2> open(ArrayList<KindBean2> data, KindPopupWindow2.OnPopItemClickListener<KindBean2> l) {
    KindPopupWindow2<KindBean2> pop = new KindPopupWindow2<>(activity);
    pop.setListData(data);
    pop.setPopItemClickListener(l);
    pop.showBottom();
    // Idling lets the list lay out, so its rows exist as children to read and tap.
    shadowOf(Looper.getMainLooper()).idle();
    return pop;
  }

  private RecyclerView list(KindPopupWindow2<?> pop) {
    return pop.getContentView().findViewById(R.id.rv_kind_pop);
  }

  private String emptyTitle(KindPopupWindow2<?> pop) {
    RecyclerView rv = list(pop);
    // The empty view counts as the adapter's only item, so the title is read from the first child.
    assertEquals(1, rv.getAdapter().getItemCount());
    return ((TextView) rv.getChildAt(0).findViewById(R.id.zlib_tv_empty_title)).getText().toString();
  }

  @Test
  public void emptyListShowsOnlyTheEmptyViewAndHidesTheSearch() {
    // With a null listener, nothing is handed back here.
    KindPopupWindow2<KindBean2> pop = open(new ArrayList<KindBean2>(), null);
    assertTrue(pop.isShowing());
    assertEquals("无货物品类配置项", emptyTitle(pop));
    assertEquals(View.GONE, pop.getContentView().findViewById(R.id.ll_kind_pop_search).getVisibility());
  }

  @Test
  public void rowsShowAndAChoiceIsHandedBackAlone() {
    KindBean2 steel = new KindBean2("Steel"), cement = new KindBean2("Cement");
    // steel starts out clicked, so the tap on cement has to clear it.
    steel.setClicked(true);
    final KindBean2[] chosen = new KindBean2[1];
    KindPopupWindow2<KindBean2> pop = open(new ArrayList<>(Arrays.asList(steel, cement)), (bean, position) -> chosen[0] = bean);
    RecyclerView rv = list(pop);
    assertEquals(2, rv.getAdapter().getItemCount());
    assertEquals("Cement", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_pop_drawer_company3)).getText().toString());
    // Taps the second row, cement.
    rv.getChildAt(1).performClick();
    assertSame(cement, chosen[0]);
    // Only one bean stays clicked: the tapped one.
    assertTrue(cement.isClicked() && !steel.isClicked());
  }

  @Test
  public void searchWithoutMatchShowsTheNoResultEmptyView() {
    KindPopupWindow2<KindBean2> pop = open(new ArrayList<>(Arrays.asList(new KindBean2("Steel"))), null);
    EditText search = pop.getContentView().findViewById(R.id.edt_kind_pop_search);
    // "Sand" matches no name, and the Enter press that follows runs the search.
    search.setText("Sand");
    search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    // Idling lets the filtered list lay out again before its first child is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("无搜索结果", emptyTitle(pop));
    assertEquals(View.GONE, pop.getContentView().findViewById(R.id.rl_kind_pop_warm).getVisibility());
  }
}
