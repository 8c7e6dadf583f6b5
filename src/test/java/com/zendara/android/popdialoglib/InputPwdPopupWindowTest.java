/*
 * The instance initializer shows InputPwdPopupWindow with a listener that joins phone and password
 * into handedBack, so every test starts with an open popup. One test fills the phone, password and
 * agreement and follows whether the login button is clickable. The other presses Enter in the
 * password field and reads the toast for lengths outside the accepted range.
 */
package com.zendara.android.popdialoglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The password login popup as the login screen opens it: the button waits for phone, password and agreement. */
@RunWith(RobolectricTestRunner.class)
public class InputPwdPopupWindowTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private String handedBack;
  private final InputPwdPopupWindow pop = new InputPwdPopupWindow(activity);

  {
    // handedBack stays null unless the popup calls this listener.
    pop.setOnInputPwdLoginClickView((phone, pwd) -> handedBack = phone + "/" + pwd);
    pop.showBottom();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private <T extends View> T view(int id) {
    return pop.getContentView().findViewById(id);
  }

  /**
   * Sends a key down and a key up for Enter, as one key press.
   */
  private static void enter(EditText field) {
    field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
  }

  @Test
  public void loginIsRefusedUntilPhonePasswordAndAgreementThenHandsThemBack() throws Exception {
    View login = view(R.id.btn_input_pwd_login);
    ((EditText) view(R.id.et_input_pwd_phone)).setText("1380000000");
    ((EditText) view(R.id.et_input_pwd_pwd)).setText("abc12345");
    ((CheckBox) view(R.id.cb_input_pwd_agree)).setChecked(true);
    // A ten-digit phone keeps the button unclickable even with the password and agreement set.
    // Appending an eleventh digit makes it clickable.
    assertFalse(login.isClickable());
    ((EditText) view(R.id.et_input_pwd_phone)).append("1");
    assertTrue(login.isEnabled() && login.isClickable());
    ((CheckBox) view(R.id.cb_input_pwd_agree)).setChecked(false);
    assertFalse(login.isClickable());
    ((CheckBox) view(R.id.cb_input_pwd_agree)).setChecked(true);

    // Both wall-clock time and looper time are moved on before the click that hands the values
    // back.
    Thread.sleep(600);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    login.performClick();
    assertEquals("13800000001/abc12345", handedBack);
  }

  @Test
  public void passwordOutsideSixToTenIsWarnedAndNeverLogsIn() {
    EditText pwd = view(R.id.et_input_pwd_pwd);
    pwd.setText("abc12");
    // "abc12" has five characters and is warned. "abc12345" has eight and gives no toast.
    // "abcde123456" has eleven and is warned again.
    enter(pwd);
    assertEquals("请输入6-10位至少两种组合", ShadowToast.getTextOfLatestToast());
    ShadowToast.reset();
    pwd.setText("abc12345");
    enter(pwd);
    assertNull(ShadowToast.getTextOfLatestToast());
    pwd.setText("abcde123456");
    enter(pwd);
    assertEquals("请输入6-10位至少两种组合", ShadowToast.getTextOfLatestToast());
    // No warning case calls the login listener.
    assertNull(handedBack);
  }
}
