/*
 * Opens ConfirmTimeTwoPupWindow on a bare activity, shows it and lets the main looper run, then
 * checks that onDismiss leaves it not showing.
 */
package com.zendara.android.popdialoglib;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The validity period picker as the admin change screen opens it: closing it. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmTimeTwoPupWindowTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  @Test
  public void onDismissClosesTheWindow() {
    ConfirmTimeTwoPupWindow pop = new ConfirmTimeTwoPupWindow(activity).initData();
    pop.showBottom();
    // Idling first lets the work posted by showing finish before the dismissal.
    shadowOf(Looper.getMainLooper()).idle();
    pop.onDismiss();
    assertFalse(pop.isShowing());
  }
}
