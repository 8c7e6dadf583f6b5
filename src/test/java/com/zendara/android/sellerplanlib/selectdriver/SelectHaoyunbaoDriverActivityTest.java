/*
 * Tests the driver pick screen without a server or login: drivers are built in memory, passed as
 * the intent's driver_list extra, and the activity is built directly. Every driver starts ticked;
 * the test ticks Li Si off, confirms, and reads the result code and the returned count and id
 * list.
 */
package com.zendara.android.sellerplanlib.selectdriver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.zendara.android.seller.Jobs;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellerplanlib.R;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** The device plan's push pick lists the plan's drivers ticked; a driver ticked off is left out of the answer. */
@RunWith(RobolectricTestRunner.class)
public class SelectHaoyunbaoDriverActivityTest {
  private static DriverBean driver(String id, String name) {
    DriverBean d = new DriverBean();
    d.setDriverId(id);
    d.setDriverName(name);
    // The phone number is "1390000000" plus the id's second character, so "21" gives
    // "13900000001"; an id shorter than two characters would throw
    // StringIndexOutOfBoundsException.
    d.setDriverTel("1390000000" + id.charAt(1));
    // Every driver starts ticked, so only the click below changes the answer.
    d.setChecked(true);
    return d;
  }

  @Test
  public void tickedOffDriverIsLeftOut() {
    ArrayList<DriverBean> drivers = new ArrayList<>();
    drivers.add(driver("21", "Zhang San"));
    drivers.add(driver("22", "Li Si"));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectHaoyunbaoDriverActivity.class); // as LongPlanFragment's push row
    intent.putExtra("driver_list", drivers);
    SelectHaoyunbaoDriverActivity a = Robolectric.buildActivity(SelectHaoyunbaoDriverActivity.class, intent).setup().get();
    Jobs.until(() -> Jobs.shows(a, "Li Si"));
    // Clicking the row ticks Li Si off; tv_right_two then confirms the pick.
    Jobs.clickRow(a, "Li Si");
    a.findViewById(R.id.tv_right_two).performClick();
    // The result carries the count of drivers still ticked, 1, and their ids, only "21".
    assertEquals(11000, shadowOf(a).getResultCode());
    assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("count", -1));
    assertEquals(Collections.singletonList("21"), shadowOf(a).getResultIntent().getStringArrayListExtra("list"));
  }
}
