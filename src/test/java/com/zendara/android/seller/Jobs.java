package com.zendara.android.seller;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.model.UserCommonModel;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps the job tests share: log in as the login screen does, open a route as its callers do, wait for replies. */
public final class Jobs {
  private Jobs() {}

  /** Logs in with the SMS code and hands the token to the application, as LoginWithCodePresenter does. */
  public static void login() {
    TokenBean[] token = new TokenBean[1];
    new UserCommonModel(new BasePresenter<Object>() {
      @Override protected void init() {}
    }).commonLogin(SellerApplication.getInstance(), new OnModelListener<TokenBean>() {
      @Override public void onStart() {}
      @Override public void onNext(TokenBean t) { token[0] = t; }
      @Override public void onError(ErrorData e) {}
      @Override public void onLogin(ErrorData e) {}
      @Override public void onCompleted() {}
    }, "13800000001", "123456", 1, 1);
    until(() -> token[0] != null);
    SellerApplication.getInstance().tokenUpdate(token[0]);
  }

  /** Opens the route through ARouterUtil with the callers' extras and starts the screen it names. */
  public static <T extends Activity> T open(String path, Map<String, ?> extras) {
    try { // ARouter keeps the context of the first test's application in a static
      Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
      context.setAccessible(true);
      context.set(null, RuntimeEnvironment.getApplication());
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    ARouterUtil.getInstance().enterActivity(path, extras);
    return started();
  }

  /** Starts the screen that was last asked for. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T started() {
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("nothing started", next);
    try {
      T a = Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
      idle(300);
      return a;
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  public static void until(BooleanSupplier done) {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) idle(20);
    assertTrue("timed out", done.getAsBoolean());
  }

  public static void idle(long ms) {
    long end = System.currentTimeMillis() + ms;
    do {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    } while (System.currentTimeMillis() < end);
  }

  /** Whether a shown TextView of the screen holds the text. */
  public static boolean shows(Activity a, String text) {
    return find(a.getWindow().getDecorView(), text);
  }

  private static boolean find(View v, String text) {
    if (!v.isShown()) return false;
    if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return true;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text)) return true;
    }
    return false;
  }

  /** Clicks the view with the id in the topmost window that holds one (a popup over the screen, else the screen). */
  public static void clickInWindows(int id) {
    try {
      Class<?> global = Class.forName("android.view.WindowManagerGlobal");
      Field views = global.getDeclaredField("mViews");
      views.setAccessible(true);
      List<?> roots = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
      for (int i = roots.size() - 1; i >= 0; i--) {
        View v = ((View) roots.get(i)).findViewById(id);
        if (v != null && v.isShown()) {
          v.performClick();
          idle(100);
          return;
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    throw new AssertionError("no view " + id + " shown");
  }

  public static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }
}
