/*
 * Drives the login screen as a user does through Launcher: a code login and a password login, each
 * ending in the company choice and the main screen, plus an empty phone and a wrong code, neither
 * of which gets past the code popup. Every test starts from Launcher.start, signed out and with
 * both start popups agreed.
 */
package com.zendara.android.sellermainlib.business.loginreg;

import static com.zendara.android.sellermainlib.Launcher.PHONE;
import static com.zendara.android.sellermainlib.Launcher.find;
import static com.zendara.android.sellermainlib.Launcher.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellermainlib.Launcher;
import com.zendara.android.sellermainlib.R;
import com.zendara.android.sellermainlib.business.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's logins, by code and by password, into the main screen, and what it refuses. */
@RunWith(RobolectricTestRunner.class)
public class LoginWithCodeActivityTest extends StandInTest {
  @Test
  public void codeLoginFromTheLauncherOpensThePlanTabWithThePlans() {
    // Starts signed out, enters the data's code and picks the first company listed.
    MainActivity main = Launcher.codeLogin();
    // The plan tab is the one checked when the main screen opens.
    assertTrue(((RadioButton) main.findViewById(R.id.rb_main_plan)).isChecked());
    Jobs.until(() -> Jobs.shows(main, "大易找车") && Jobs.shows(main, "S0021"));
    // Tapping this filter text swaps the list, and a plan of the other list is then awaited.
    tap(find(main, "长期货源"));
    Jobs.until(() -> Jobs.shows(main, "P202412100001") && Jobs.shows(main, "Steel coils"));
  }

  @Test
  public void passwordLoginOpensTheMainScreen() {
    LoginWithCodeActivity login = Launcher.start();
    Launcher.enterPhone(login, PHONE);
    // The code popup already holds the phone and the ticked agreement; this switches to the
    // password form, whose phone and agreement fields are filled again below.
    tap(login, R.id.tv_login_pwd);
    ((TextView) find(login, R.id.et_input_pwd_phone)).setText(PHONE);
    ((TextView) find(login, R.id.et_input_pwd_pwd)).setText("abc12345");
    ((CompoundButton) find(login, R.id.cb_input_pwd_agree)).setChecked(true);
    tap(login, R.id.btn_input_pwd_login);
    // The password login ends in the same company popup as the code login.
    MainActivity main = Launcher.chooseCompany(login);
    Jobs.until(() -> Jobs.shows(main, "大易找车"));
  }

  @Test
  public void anEmptyPhoneIsRefused() {
    LoginWithCodeActivity login = Launcher.start();
    Launcher.enterPhone(login, "");
    // With no phone the code button stays disabled, and Launcher.tap would fail its enabled check.
    // The popup's own check is therefore reached by calling inputPhonePost directly.
    assertFalse(find(login, R.id.btn_code).isEnabled());
    login.inputPhonePost("");
    assertEquals("请输入手机号码", Jobs.toast());
  }

  @Test
  public void aWrongCodeIsRefused() {
    LoginWithCodeActivity login = Launcher.start();
    // A code other than the data's code is typed, and the server's refusal message is awaited as a
    // toast.
    Launcher.codeLogin(login, "9876");
    Jobs.until(() -> "验证码或密码错误".equals(Jobs.toast()));
    // Leaves time for any wrong navigation to happen before the checks that none did.
    Jobs.idle(300);
    assertNull(find(login, R.id.rv_company));
    // A null here means no activity was started, so the main screen never opened.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }
}
