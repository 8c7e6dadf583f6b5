package com.zendara.android.popdialoglib;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The load and unload time picker as the supplement screen opens it: closing it. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmTimePupWindowTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  private ConfirmTimePupWindow open() {
    ConfirmTimePupWindow pop = new ConfirmTimePupWindow(activity).initData();
    pop.showBottom();
    shadowOf(Looper.getMainLooper()).idle();
    return pop;
  }

  @Test
  public void onDismissClosesTheWindow() {
    ConfirmTimePupWindow pop = open();
    pop.onDismiss();
    assertFalse(pop.isShowing());
  }
}
