package com.zendara.android.sellermelib;

import android.app.Activity;
import com.zendara.android.seller.Jobs;

/** A step the me-screen tests share beside {@link Jobs}. */
public final class MeSteps {
  private MeSteps() {}

  /** Taps a view of the screen, 600 ms after the last tap (ClickUtil drops taps within 500 ms). */
  public static void click(Activity a, int id) {
    Jobs.idle(600);
    a.findViewById(id).performClick();
    Jobs.idle(100);
  }
}
