/*
 * Opens ConfirmTimePupWindow on a bare activity through open(), which runs initData, shows the
 * window and idles the main looper so its wheels exist. One test closes the window. The other
 * picks a non-leap year and a late day on the wheels, drags the month wheel and confirms. It
 * expects the unload time to read February 28 of that year.
 */
package com.zendara.android.popdialoglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import com.byl.datepicker.wheelview.WheelView;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The load and unload time picker as the supplement screen opens it: the wheels' date and closing. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmTimePupWindowTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  private ConfirmTimePupWindow open() {
    ConfirmTimePupWindow pop = new ConfirmTimePupWindow(activity).initData();
    pop.showBottom();
    // Idling lets the work posted by showBottom run before any wheel is read.
    shadowOf(Looper.getMainLooper()).idle();
    return pop;
  }

  @Test
  public void onDismissClosesTheWindow() {
    ConfirmTimePupWindow pop = open();
    pop.onDismiss();
    assertFalse(pop.isShowing());
  }

  @Test
  public void aShorterMonthEndsOnItsLastDay() {
    ConfirmTimePupWindow pop = open();
    // year starts one below the current year and steps down past any multiple of 4, so February
    // has 28 days. The year wheel index is year - now + 10.
    int now = Calendar.getInstance().get(Calendar.YEAR), year = now - 1;
    while (year % 4 == 0) year--;
    ((WheelView) pop.getContentView().findViewById(R.id.wv_year)).setCurrentItem(year - now + 10);
    ((WheelView) pop.getContentView().findViewById(R.id.wl_day)).setCurrentItem(30);
    WheelView months = pop.getContentView().findViewById(R.id.wl_month);
    // The month is set before the drag, so the date changes only if the drag moves the wheel.
    months.setCurrentItem(2);
    long t = SystemClock.uptimeMillis();
    // The touch starts halfway down the wheel and moves down by a quarter of its height, as a
    // finger scroll would.
    float y = months.getHeight() / 2f;
    months.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
    months.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y + months.getHeight() / 4f, 0));
    months.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y + months.getHeight() / 4f, 0));
    // con_tab_right confirms, and the chosen date is written into tv_unload_time.
    pop.getContentView().findViewById(R.id.con_tab_right).performClick();
    String unload = ((TextView) pop.getContentView().findViewById(R.id.tv_unload_time)).getText().toString();
    // Only the first ten characters, year.month.day, are compared.
    assertEquals(year + ".02.28", unload.substring(0, 10));
  }
}
