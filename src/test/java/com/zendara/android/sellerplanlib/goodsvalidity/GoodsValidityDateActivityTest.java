/*
 * Reaches the validity picker through the goods form, sets the start and end dates on wheel
 * dialogs and confirms them. It then checks either the text handed back to the form or the toast
 * that rejects the period. The form is kept in a static field so that the picker's result can be
 * delivered to it after the picker finishes.
 */
package com.zendara.android.sellerplanlib.goodsvalidity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The goods form's validity period, picked on the date wheels (/sellerplanlib/CreateGoodsFirstActivity). */
@RunWith(RobolectricTestRunner.class)
public class GoodsValidityDateActivityTest extends StandInTest {
  /**
   * Set by openFromForm and read when the picker's result is delivered. Each case assigns it
   * again.
   */
  private static Activity form;

  private static GoodsValidityDateActivity openFromForm() {
    Jobs.login();
    form = Jobs.open("/sellerplanlib/CreateGoodsFirstActivity", new HashMap<String, Object>());
    Jobs.idle(600);
    form.findViewById(R.id.rl_goods_validity).performClick();
    return Jobs.started();
  }

  /** Opens the start (or end) picker, turns the wheel if given, and confirms. */
  private static void pick(GoodsValidityDateActivity a, int row, int wheel, float dy) {
    a.findViewById(row).performClick();
    Jobs.until(() -> Jobs.inWindowsShown(R.id.wl_day));
    // A wheel of 0 confirms the dialog's initial value untouched. Otherwise a down, a move and an
    // up, all at one timestamp, drag the wheel by dy pixels, with a positive dy dragging downward.
    if (wheel != 0) {
      View w = Jobs.inWindows(wheel);
      long t = SystemClock.uptimeMillis();
      w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
      w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
      w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
    }
    Jobs.clickInWindows(R.id.tv_dialog_picker_sure);
  }

  @Test
  public void todayIsTheValidityOfTheGoods() {
    GoodsValidityDateActivity a = openFromForm();
    pick(a, R.id.rl_validity_start, 0, 0);
    pick(a, R.id.rl_validity_end, 0, 0);
    a.findViewById(R.id.btn_validity_date).performClick();
    // The picker's result reaches the form only through receiveResult. The idle after it lets the
    // form update its text.
    shadowOf(form).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    Jobs.idle(100);
    // Both dialogs confirmed untouched give today's date at both ends, formatted as yyyy/MM/dd.
    String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
    assertEquals(today + " — " + today, ((TextView) form.findViewById(R.id.tv_goods_validity)).getText().toString());
  }

  @Test
  public void periodNeedsBothDatesInOrder() {
    GoodsValidityDateActivity a = openFromForm();
    pick(a, R.id.rl_validity_start, 0, 0);
    a.findViewById(R.id.btn_validity_date).performClick();
    assertEquals("起始时间和结束时间不能为空", Jobs.toast());
    // This drag makes the end date earlier than the start, which is still today, so pressing the
    // button raises the second toast.
    pick(a, R.id.rl_validity_end, R.id.wl_year, 5000); // the year wheel turned back to its first year
    a.findViewById(R.id.btn_validity_date).performClick();
    assertEquals("结束时间必须晚于起始时间", Jobs.toast());
  }
}
