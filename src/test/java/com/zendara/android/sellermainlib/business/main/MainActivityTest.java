package com.zendara.android.sellermainlib.business.main;

import static com.zendara.android.sellermainlib.Launcher.tap;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellercommonlib.events.SwitchMainFragmentEvent;
import com.zendara.android.sellermainlib.Launcher;
import com.zendara.android.sellermainlib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    Jobs.until(() -> Jobs.shows(main, "Li Ming") && !Jobs.shows(main, "Zhou Ba"));
    tap(main, R.id.rb_main_plan);
    Jobs.until(() -> Jobs.shows(main, "S0021") && !Jobs.shows(main, "Li Ming"));

    EventBusUtil.getInstance().postSticky(new SwitchMainFragmentEvent());
    Jobs.until(() -> Jobs.shows(main, "W202412100001") && !Jobs.shows(main, "S0021"));
    assertTrue(((RadioButton) main.findViewById(R.id.rb_main_waybill)).isChecked());
  }
}
