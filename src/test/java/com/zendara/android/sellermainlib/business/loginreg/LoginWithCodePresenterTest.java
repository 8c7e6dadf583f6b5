/*
 * Runs LoginWithCodePresenter against the server directly, with a dynamic proxy as its view that
 * records each view call by method name. login attaches the proxy, starts the presenter's login
 * and then idles the main looper until an awaited view method has been called. The same test then
 * logs in with the right code and with a wrong one.
 */
package com.zendara.android.sellermainlib.business.loginreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.zendara.android.commonlib.utils.cache.TokenUtil;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login job of the code-login screen: its presenter and UserCommonModel against the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginWithCodePresenterTest extends StandInTest {
  /**
   * The same number as Launcher.PHONE, the user in the served data.
   */
  private static final String PHONE = "13800000001";
  /** What reached the view: method name to its arguments. */
  private final Map<String, Object[]> seen = new ConcurrentHashMap<>();

  private void login(String code, String until) throws InterruptedException {
    // Each call stores its arguments under the method's name, so a second call of the same method
    // replaces the first. A call without arguments is stored as an empty array, so seen.get(name)
    // is never null for a method that was called.
    ILoginWithCodeView view = (ILoginWithCodeView) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {ILoginWithCodeView.class}, (p, m, a) -> { seen.put(m.getName(), a == null ? new Object[0] : a); return null; });
    LoginWithCodePresenter<ILoginWithCodeView> presenter = new LoginWithCodePresenter<>();
    presenter.attachView(view);
    presenter.login(SellerApplication.getInstance(), PHONE, code, 1, 1);
    // Up to 500 rounds of 20 ms, about ten seconds. Each round runs the callbacks posted to the
    // main looper, where the presenter's results reach the view.
    for (int i = 0; i < 500 && !seen.containsKey(until); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertTrue("no " + until, seen.containsKey(until));
  }

  @Test
  public void rightCodeLogsInAndListsTheUsersCompaniesWrongCodeShowsTheServersMessage() throws Exception {
    login("1234", "userCompanyReturn");
    assertTrue(TokenUtil.isLogin());
    @SuppressWarnings("unchecked")
    ArrayList<UserCompanyBean> companies = (ArrayList<UserCompanyBean>) seen.get("userCompanyReturn")[0];
    assertFalse(companies.isEmpty());
    assertEquals("Example Freight Co.", companies.get(0).name);

    // Clearing the record and the token makes the second login start fresh. Otherwise the first
    // run's userCompanyReturn and login would still be seen and decide the final checks.
    seen.clear();
    SellerApplication.getInstance().tokenClear();
    login("000000", "showToast");
    // The toast carries the server's own message for a wrong code.
    assertEquals("验证码或密码错误", seen.get("showToast")[0]);
    assertFalse(TokenUtil.isLogin());
    assertFalse(seen.containsKey("userCompanyReturn"));
  }
}
