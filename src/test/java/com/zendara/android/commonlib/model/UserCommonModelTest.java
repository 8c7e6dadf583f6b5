/*
 * Runs UserCommonModel's login, code check, secret-code and token refresh calls against the server
 * that StandInTest provides, and collects each outcome in a Reply. await() drives the main looper
 * until a callback ends the call. setUp clears the token before each test, so a call that needs
 * one is sent to onLogin until a login has run. The refresh test stores a token through
 * tokenUpdate before each refresh, and reads the outcome back through TokenUtil.
 */
package com.zendara.android.commonlib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import com.zendara.android.commonlib.app.BaseApplication;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.utils.cache.TokenUtil;
import com.zendara.android.seller.StandInTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The common calls against the platform stand-in, each reply in the envelope: code 200 hands the entity on, an
 * error code its message, 403 goes to onLogin; the refreshed token lands in the token cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserCommonModelTest extends StandInTest {
  /**
   * Every call uses this one number, so the login, the code check and the secret-code request all
   * name the same account on the server.
   */
  private static final String PHONE = "13800000001";
  private BaseApplication app;
  private UserCommonModel model;

  @Before
  public void setUp() {
    app = BaseApplication.getInstance();
    // Without this, a token left by an earlier test would carry over, and
    // callWithoutTokenGoesToLogin would no longer reach onLogin.
    app.tokenClear();
    // The model needs a presenter; this one does nothing in init.
    model = new UserCommonModel(new BasePresenter<Object>() {
      @Override protected void init() {}
    });
  }

  /** Records what reached the listener; await() runs the main looper until the call has ended. */
  static class Reply<T> implements OnModelListener<T> {
    /**
     * Volatile because a callback may set it on a different thread from the one polling it in
     * await.
     */
    volatile boolean done;
    T value;
    /**
     * Each field stays null unless its callback fired, which is how the tests tell a value, an
     * error and a login bounce apart.
     */
    ErrorData error, login;

    @Override public void onStart() {}
    @Override public void onNext(T t) { value = t; }
    @Override public void onError(ErrorData e) { error = e; done = true; }
    @Override public void onLogin(ErrorData e) { login = e; done = true; }
    /**
     * onCompleted marks the call as ended but carries no value, so a success shows only through
     * the value that onNext set earlier.
     */
    @Override public void onCompleted() { done = true; }

    Reply<T> await() throws InterruptedException {
      // Caps the wait at 500 rounds of 20 ms, about 10 s. The idle lets callbacks posted to the
      // main looper run between the sleeps.
      for (int i = 0; i < 500 && !done; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
      }
      assertTrue("no reply", done);
      return this;
    }
  }

  private TokenBean login(String code) throws InterruptedException {
    Reply<TokenBean> r = new Reply<>();
    model.commonLogin(app, r, PHONE, code, 1, 1);
    r.await();
    // A login call must never be sent to onLogin; on an error reply the value returned below is
    // null.
    assertNull(r.login);
    return r.value;
  }

  @Test
  public void loginWithTheSmsCodeGivesATokenAndAWrongCodeTheServerMessage() throws Exception {
    TokenBean token = login("1234");
    assertNotNull(token.getAccessToken());
    assertNotNull(token.getRefreshToken());

    Reply<TokenBean> wrong = new Reply<>();
    // "000000" is not the code accepted above, so onError fires with the server's message and
    // onNext never runs.
    model.commonLogin(app, wrong, PHONE, "000000", 1, 1);
    wrong.await();
    assertNull(wrong.value);
    assertEquals("验证码或密码错误", wrong.error.getMsg());
  }

  @Test
  public void codeCheckPassesOnlyTheRightCode() throws Exception {
    Reply<Boolean> ok = new Reply<>();
    model.commonForgetPasswordVerifyCodeCheck(app, ok, PHONE, 1, "1234");
    // await returns the Reply itself, so its value can be read in the same expression.
    assertEquals(Boolean.TRUE, ok.await().value);
    assertNull(ok.error);

    Reply<Boolean> bad = new Reply<>();
    model.commonForgetPasswordVerifyCodeCheck(app, bad, PHONE, 1, "654321");
    bad.await();
    assertNull(bad.value);
    assertEquals("验证码错误", bad.error.getMsg());
  }

  @Test
  public void callWithoutTokenGoesToLogin() throws Exception {
    Reply<Boolean> r = new Reply<>();
    model.commonGetSecretPhoneCode(app, r, PHONE);
    r.await();
    assertNull(r.value);
    assertNull(r.error);
    // With no token the reply is code 403 and goes to onLogin, not to onError or onNext.
    assertEquals(403, r.login.getCode());
  }

  @Test
  public void refreshedTokenReplacesTheStoredOne() throws Exception {
    TokenBean first = login("1234");
    // Stores the login token so that commonRefreshToken has a token to refresh.
    app.tokenUpdate(first);
    Reply<TokenBean> r = new Reply<>();
    model.commonRefreshToken(app, r);
    r.await();
    assertNull(r.error);
    TokenBean stored = TokenUtil.getToken();
    // The new access token must differ from the first, and the stored refresh token must equal the
    // one in the reply, which shows the reply was written into TokenUtil.
    assertNotEquals(first.getAccessToken(), stored.getAccessToken());
    assertEquals(r.value.getRefreshToken(), stored.getRefreshToken());
    assertTrue(TokenUtil.isLogin());

    Reply<TokenBean> again = new Reply<>();
    // Puts the first token back in place of the refreshed one; refreshing with it again ends in
    // onError with a non-empty message and no value.
    app.tokenUpdate(first);
    model.commonRefreshToken(app, again);
    again.await();
    assertNull(again.value);
    assertFalse(again.error.getMsg().isEmpty());
  }
}
