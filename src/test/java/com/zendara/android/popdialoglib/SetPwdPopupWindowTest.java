/*
 * The instance initializer shows SetPwdPopupWindow with a listener that joins its two values into
 * handedBack. The sure button stays disabled with one field filled and is enabled once both are.
 * Its click hands back the repeat field's value first, as the assertion shows. Enter on a
 * seven-character password shows the rule toast, and a 21-character text is cut to 20.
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
import android.widget.EditText;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The set-password popup as the login screen opens it: both fields required, 8 to 20 characters. */
@RunWith(RobolectricTestRunner.class)
public class SetPwdPopupWindowTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private String handedBack;
  private final SetPwdPopupWindow pop = new SetPwdPopupWindow(activity);

  {
    pop.setOnSetPwdClickView((first, second) -> handedBack = first + "/" + second);
    pop.showBottom();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private EditText field(int id) {
    return pop.getContentView().findViewById(id);
  }

  @Test
  public void sureWaitsForBothFieldsThenHandsThemBack() throws Exception {
    View sure = pop.getContentView().findViewById(R.id.btn_set_pwd_login);
    field(R.id.et_set_pwd_input).setText("abc12345");
    assertFalse(sure.isEnabled());
    // The repeat value differs from the first, yet the button is enabled, so matching is not a
    // condition for enabling.
    field(R.id.et_set_pwd_repeat).setText("abc12346");
    assertTrue(sure.isEnabled());
    // Both wall-clock time and looper time are moved on before the click that hands the values
    // back.
    Thread.sleep(600);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    sure.performClick();
    assertEquals("abc12346/abc12345", handedBack);
  }

  @Test
  public void tooShortIsWarnedAndMoreThanTwentyIsCut() {
    EditText pwd = field(R.id.et_set_pwd_input);
    pwd.setText("abc1234");
    pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    assertEquals("密码需由8-20位字母、数字、特殊字符三种组合组成", ShadowToast.getTextOfLatestToast());
    pwd.setText("abcdefghij1234567890X");
    // The field keeps only 20 characters, so the trailing X is dropped.
    assertEquals(20, pwd.length());
    // Neither the warning nor the cut calls the listener.
    assertNull(handedBack);
  }
}
