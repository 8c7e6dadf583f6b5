/*
 * Changes the login password through the settings screens, then calls the login model directly to
 * check which password is accepted. The popups are driven with type, which sets text in a view
 * found among the open windows and idles so the popup can react. The waits and toasts follow the
 * order the popup needs: send the code, enter it, then two matching passwords. login turns the
 * model's asynchronous callback into a plain return value.
 */
package com.zendara.android.sellermelib.business.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.model.UserCommonModel;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellermelib.MeSteps;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.set.pwd.ResetPwdActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings: a new login password set through phone, SMS code and the set-password popup is the one the login takes. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest extends StandInTest {
  private static void type(int id, String text) {
    ((EditText) Jobs.inWindows(id)).setText(text);
    // Gives the popup time to react to the text before the next field or button is used.
    Jobs.idle(300);
  }

  /** The login with a password, as the login screen sends it; null when refused. */
  private static TokenBean login(String password) {
    // Slot 0 holds the token from onNext. Slot 1 holds whatever ends the call: an error, a login
    // error or a completion marker.
    Object[] out = new Object[2];
    // The model needs a presenter, and an empty one is enough for a direct call.
    new UserCommonModel(new BasePresenter<Object>() {
      @Override protected void init() {}
    }).commonLogin(SellerApplication.getInstance(), new OnModelListener<TokenBean>() {
      @Override public void onStart() {}
      @Override public void onNext(TokenBean t) { out[0] = t; }
      @Override public void onError(ErrorData e) { out[1] = e; }
      @Override public void onLogin(ErrorData e) { out[1] = e; }
      @Override public void onCompleted() { out[1] = "done"; }
    }, "13800000001", password, 1, 2);
    // Waits on slot 1, so both a success and a refusal end the wait.
    Jobs.until(() -> out[1] != null);
    // Slot 0 stays null when onNext never ran, which is how a refused password shows.
    return (TokenBean) out[0];
  }

  @Test
  public void newLoginPasswordIsTheOneThatLogsIn() {
    Jobs.login();
    SetActivity set = Jobs.open("/sellermelib/SetActivity", null);
    MeSteps.click(set, R.id.rl_set_set_pwd);
    ResetPwdActivity reset = Jobs.started();
    MeSteps.click(reset, R.id.rl_set_login_pwd);
    type(R.id.et_phone, "13800000001");
    Jobs.clickInWindows(R.id.btn_code);
    Jobs.until(() -> "发送成功!".equals(Jobs.toast()));
    type(R.id.piv_passwd_4, "1234");
    type(R.id.et_set_pwd_input, "new12345");
    // The repeat field differs from the new password, so the save is refused with the mismatch
    // toast.
    type(R.id.et_set_pwd_repeat, "new12346");
    Jobs.idle(600);
    Jobs.clickInWindows(R.id.btn_set_pwd_login);
    assertEquals("两次密码输入不一致", Jobs.toast());
    type(R.id.et_set_pwd_repeat, "new12345");
    Jobs.idle(600);
    Jobs.clickInWindows(R.id.btn_set_pwd_login);
    // Gives the save time to finish before the login checks below.
    Jobs.idle(1000);

    assertNotNull(login("new12345"));
    // Any password other than the new one is refused, so login returns null.
    assertNull(login("abc12345"));
  }
}
