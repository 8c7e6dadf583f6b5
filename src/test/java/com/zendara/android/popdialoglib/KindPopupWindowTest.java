/*
 * Builds a KindBean tree of one parent with two children and taps through KindPopupWindow. Picking
 * the parent lists its two children. Tapping tv_kind_pop_one and picking the parent again must
 * still show the list with both children.
 */
package com.zendara.android.popdialoglib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.zendara.android.commonlib.bean.KindBean;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two-level kind picker: a first-level kind lists its children each time it is picked. */
@RunWith(RobolectricTestRunner.class)
public class KindPopupWindowTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  private static KindBean kind(String name, KindBean... children) {
    KindBean bean = new KindBean();
    bean.setName(name);
    bean.setChildren(new ArrayList<>(Arrays.asList(children)));
    return bean;
  }

  /**
   * The idle runs any work the click posts, so the next check sees its result.
   */
  private static void tap(View v) {
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void aKindPickedAgainStillListsItsChildren() {
    KindPopupWindow<KindBean> pop = new KindPopupWindow<>(activity);
    pop.setListData(new ArrayList<>(Arrays.asList(kind("Steel", kind("Rebar"), kind("Wire")))));
    pop.showBottom();
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView rv = pop.getContentView().findViewById(R.id.rv_kind_pop);
    tap(rv.getChildAt(0));
    assertEquals(2, rv.getAdapter().getItemCount());
    // After this tap the parent is row 0 again and is picked a second time.
    tap(pop.getContentView().findViewById(R.id.tv_kind_pop_one));
    tap(rv.getChildAt(0));
    assertEquals(View.VISIBLE, rv.getVisibility());
    assertEquals(2, rv.getAdapter().getItemCount());
  }
}
