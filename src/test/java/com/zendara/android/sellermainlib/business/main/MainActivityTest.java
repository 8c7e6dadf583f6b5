/*
 * Reaches the main screen through Launcher's code login and walks all four tabs, waiting for each
 * tab's data and for the previous tab's data to be gone. It then posts the sticky switch event,
 * which brings back the waybill tab. A second test builds the main screen directly after
 * Jobs.login and recreates it, counting what sits in the content frame.
 */
package com.zendara.android.sellermainlib.business.main;

import static com.zendara.android.sellermainlib.Launcher.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RadioButton;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellercommonlib.events.SwitchMainFragmentEvent;
import com.zendara.android.sellermainlib.Launcher;
import com.zendara.android.sellermainlib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen's four tabs, reached through the program's own start: taps and the switch event. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StandInTest {
  @Test
  public void eachTabOpensWithItsDataAndTheSwitchEventOpensTheWaybills() {
    MainActivity main = Launcher.codeLogin();
    tap(main, R.id.rb_main_waybill);
    Jobs.until(() -> Jobs.shows(main, "W202412100001"));
    tap(main, R.id.rb_main_driver);
    Jobs.until(() -> Jobs.shows(main, "Zhou Ba"));
    tap(main, R.id.rb_main_me);
    // The negative check shows the earlier tab's content was hidden, not just covered.
    Jobs.until(() -> Jobs.shows(main, "Li Ming") && !Jobs.shows(main, "Zhou Ba"));
    tap(main, R.id.rb_main_plan);
    Jobs.until(() -> Jobs.shows(main, "S0021") && !Jobs.shows(main, "Li Ming"));

    // The event is built with no arguments; the waybill tab is what it is expected to open.
    EventBusUtil.getInstance().postSticky(new SwitchMainFragmentEvent());
    Jobs.until(() -> Jobs.shows(main, "W202412100001") && !Jobs.shows(main, "S0021"));
    assertTrue(((RadioButton) main.findViewById(R.id.rb_main_waybill)).isChecked());
  }

  /** Recreated, as on a rotation, the main screen holds one plan tab, not the restored one under a new one. */
  @Test
  public void recreatedMainScreenHoldsOneTab() {
    // Signs in without the launcher, so the main screen can be built on its own.
    Jobs.login();
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    // Lets the first tab's fragment be added before recreating.
    Jobs.idle(300);
    controller.recreate();
    Jobs.idle(300);
    // If the restored fragment stayed under a newly added one, the frame would hold two children.
    assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.fl_main_content)).getChildCount());
  }
}
