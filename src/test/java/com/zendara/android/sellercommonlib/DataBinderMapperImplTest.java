/*
 * Checks that DataBindingUtil resolves the generated binding classes for this library's layouts.
 * One test sets the blacklist layout as an activity's content and checks its fields, including one
 * reached through an included layout. The other walks every R.layout field, builds a binding class
 * name from it, inflates each layout that has such a class, and gathers every mismatch into a
 * single failure message.
 */
package com.zendara.android.sellercommonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zendara.android.sellercommonlib.databinding.SellerActivityBlacklistBinding;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The data binding runtime finds, through the app's mapper, the binding of each seller layout that has one. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
  /**
   * This is a plain Activity that Robolectric drives through its start-up lifecycle; both tests
   * use it for content and as the inflater's context.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  @Test
  public void blacklistScreenLayoutGetsItsBinding() {
    SellerActivityBlacklistBinding binding = DataBindingUtil.setContentView(activity, R.layout.seller_activity_blacklist);
    assertNotNull(binding.refreshLayoutBlacklist);
    assertNotNull(binding.layoutTab.rbIn);
    // The binding's root must be the first child of the content frame, which shows that
    // setContentView placed it there.
    assertEquals(binding.getRoot(), ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0));
  }

  @Test
  public void everySellerLayoutWithABindingClassInflatesToIt() throws Exception {
    List<String> wrong = new ArrayList<>();
    // The parent is passed with attachToRoot false, so layout params resolve without any view
    // being added to it.
    FrameLayout parent = new FrameLayout(activity);
    int checked = 0;
    for (Field f : R.layout.class.getFields()) {
      Class<?> type;
      try {
        type = Class.forName("com.zendara.android.sellercommonlib.databinding." + camel(f.getName()) + "Binding");
      } catch (ClassNotFoundException e) {
        // Layouts without a matching binding class are skipped and not counted.
        continue;
      }
      checked++;
      try {
        ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(activity), f.getInt(null), parent, false);
        if (!type.isInstance(b)) wrong.add(f.getName() + " -> " + (b == null ? null : b.getClass().getSimpleName()));
      } catch (RuntimeException e) {
        wrong.add(f.getName() + " -> " + e);
      }
    }
    // This guard fails the test if the class lookup matches almost nothing, which would otherwise
    // let the test pass with nothing checked.
    assertTrue(checked > 40);
    // Comparing against "" puts every collected failure into the assertion message at once.
    assertEquals("", String.join("\n", wrong));
  }

  /**
   * The name is split on "_" and each part is capitalised, so "seller_activity_blacklist" becomes
   * "SellerActivityBlacklist". Empty parts from doubled underscores add nothing.
   */
  private static String camel(String name) {
    StringBuilder sb = new StringBuilder();
    for (String part : name.split("_")) {
      if (!part.isEmpty()) sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    return sb.toString();
  }
}
