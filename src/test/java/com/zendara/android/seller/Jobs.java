package com.zendara.android.seller;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.model.DicCommonModel;
import com.zendara.android.commonlib.model.UserCommonModel;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.UserCompanyListBean;
import com.zendara.android.sellercommonlib.model.CommonInfoModel;
import com.zendara.android.sellercommonlib.model.UserCompanyModel;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps the job tests share: log in as the login screen does, open a route as its callers do, wait for replies. */
public final class Jobs {
  private Jobs() {}

  /** Logs in as LoginWithCodePresenter does: SMS code, token to the application, first company, then the user. */
  public static void login() {
    BasePresenter<Object> presenter = new BasePresenter<Object>() {
      @Override protected void init() {}
    };
    SellerApplication app = SellerApplication.getInstance();
    Reply<TokenBean> token = new Reply<>();
    JsonObject u = user0();
    new UserCommonModel(presenter).commonLogin(app, token, u.get("phone").getAsString(), u.get("code").getAsString(), 1, 1);
    app.tokenUpdate(token.await());
    Reply<UserCompanyListBean> companies = new Reply<>();
    new UserCompanyModel(presenter).shipperUserParties(app, companies);
    UserCompanyUtil.saveUserCompany(companies.await().entity.get(0));
    Reply<UserInfoBean> user = new Reply<>();
    new CommonInfoModel(presenter).commonInfo(app, user);
    user.await();
  }

  /** Loads a dictionary into the app's cache as the list screens do before their rows and details open (PlanPresenter.requestUnit). */
  public static void dictionary(String type) {
    Reply<ArrayList<DicBean>> dic = new Reply<>();
    new DicCommonModel(new BasePresenter<Object>() {
      @Override protected void init() {}
    }).commonDicList(SellerApplication.getInstance(), dic, type, 0, "v1.0");
    dic.await();
  }

  private static JsonObject user0() {
    try {
      return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/example-data.json")), StandardCharsets.UTF_8))
          .getAsJsonObject().getAsJsonArray("users").get(0).getAsJsonObject();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  private static class Reply<T> implements OnModelListener<T> {
    T value;

    @Override public void onStart() {}
    @Override public void onNext(T t) { value = t; }
    @Override public void onError(ErrorData e) { throw new AssertionError(e.getMsg()); }
    @Override public void onLogin(ErrorData e) { throw new AssertionError(e.getMsg()); }
    @Override public void onCompleted() {}

    T await() {
      until(() -> value != null);
      return value;
    }
  }

  /** Opens the route through ARouterUtil with the callers' extras and starts the screen it names. */
  public static <T extends Activity> T open(String path, Map<String, ?> extras) {
    routerContext();
    ARouterUtil.getInstance().enterActivity(path, extras);
    return started();
  }

  /** ARouter keeps the context of the first test's application in a static: points it at this test's application. */
  public static void routerContext() {
    try {
      Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
      context.setAccessible(true);
      context.set(null, RuntimeEnvironment.getApplication());
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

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

  /** Taps where the view is drawn, as a finger does, through its parent. */
  public static void tap(View v) {
    tapAt((ViewGroup) v.getParent(), v.getLeft() + v.getWidth() / 2f, v.getTop() + v.getHeight() / 2f);
  }

  /** A finger's tap at a point of the parent, handed to whichever child is there. */
  public static void tapAt(ViewGroup parent, float x, float y) {
    long t = SystemClock.uptimeMillis();
    parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    idle(300);
  }

  public static boolean shows(Activity a, String text) {
    return find(a.getWindow().getDecorView(), text) != null;
  }

  /** Taps the list row that shows the text. */
  public static void clickRow(Activity a, String text) {
    View v = find(a.getWindow().getDecorView(), text);
    assertNotNull(text, v);
    while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
    v.performClick();
    idle(100);
  }

  private static View find(View v, String text) {
    if (!v.isShown()) return null;
    if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View found = find(((ViewGroup) v).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  /** The shown view with the id in the topmost window that holds one (a popup over the screen, else the screen). */
  public static View inWindows(int id) {
    View v = findInWindows(id);
    if (v == null) throw new AssertionError("no view " + id + " shown");
    return v;
  }

  public static boolean inWindowsShown(int id) {
    return findInWindows(id) != null;
  }

  private static View findInWindows(int id) {
    try {
      Class<?> global = Class.forName("android.view.WindowManagerGlobal");
      Field views = global.getDeclaredField("mViews");
      views.setAccessible(true);
      List<?> roots = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
      for (int i = roots.size() - 1; i >= 0; i--) {
        View v = ((View) roots.get(i)).findViewById(id);
        if (v != null && v.isShown()) return v;
      }
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    return null;
  }

  public static void clickInWindows(int id) {
    inWindows(id).performClick();
    idle(100);
  }

  public static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }
}
