package com.zendara.android.sellermainlib;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.Screens;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellermainlib.business.loginreg.LoginWithCodeActivity;
import com.zendara.android.sellermainlib.business.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The program's own start as a user goes through it: the launcher, its agreement, the login popups, the company. */
public final class Launcher {
  /** The stand-in data's user and the login code it holds for them. */
  public static final String PHONE = "13800000001", CODE = "1234";

  private Launcher() {}

  /** Starts the launcher signed out, as on a first start, and agrees to the privacy agreement and the permission notice. */
  public static LoginWithCodeActivity start() {
    SellerApplication.getInstance().tokenClear(); // the login of an earlier test stays in static caches
    Jobs.routerContext();
    Application app = RuntimeEnvironment.getApplication();
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    LoginWithCodeActivity a = Robolectric.buildActivity(LoginWithCodeActivity.class, launcher).setup().windowFocusChanged(true).get();
    tap(a, R.id.btn_normal_pop_agree);
    tap(a, R.id.tv_permission_pop_sure);
    Jobs.until(() -> a.findViewById(R.id.btn_login).isShown());
    return a;
  }

  /** Taps the login button and enters the phone in the code popup, with the agreement ticked. */
  public static void enterPhone(LoginWithCodeActivity a, String phone) {
    tap(a, R.id.btn_login);
    ((TextView) find(a, R.id.et_phone)).setText(phone);
    ((CompoundButton) find(a, R.id.cb_agree)).setChecked(true);
  }

  /** Asks for a code for the phone and types the code into the code popup. */
  public static void codeLogin(LoginWithCodeActivity a, String code) {
    enterPhone(a, PHONE);
    tap(a, R.id.btn_code);
    Jobs.until(() -> find(a, R.id.piv_passwd_4) != null);
    ((TextView) find(a, R.id.piv_passwd_4)).setText(code);
  }

  /** Chooses the first company that the popup lists and returns the main screen that opens. */
  public static MainActivity chooseCompany(LoginWithCodeActivity a) {
    Jobs.until(() -> find(a, R.id.rv_company) != null && ((ViewGroup) find(a, R.id.rv_company)).getChildCount() > 0);
    tap(((ViewGroup) find(a, R.id.rv_company)).getChildAt(0));
    return Jobs.started();
  }

  public static MainActivity codeLogin() {
    LoginWithCodeActivity a = start();
    codeLogin(a, CODE);
    return chooseCompany(a);
  }

  /** The shown view of that id in the topmost window (dialog, popup or the screen) that has one. */
  public static View find(Activity a, int id) {
    List<View> windows = Screens.windows(a);
    for (int i = windows.size() - 1; i >= 0; i--) {
      View v = windows.get(i).findViewById(id);
      if (v != null && v.isShown()) return v;
    }
    return null;
  }

  public static View find(Activity a, String text) {
    List<View> windows = Screens.windows(a);
    for (int i = windows.size() - 1; i >= 0; i--) {
      ArrayList<View> out = new ArrayList<>();
      windows.get(i).findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
      for (View v : out) if (v.isShown()) return v;
    }
    return null;
  }

  public static void tap(Activity a, int id) {
    Jobs.until(() -> find(a, id) != null);
    tap(find(a, id));
  }

  /** Taps as a finger does: only an enabled view, and past the screens' 500 ms guard against double taps. */
  public static void tap(View v) {
    Jobs.idle(510);
    assertTrue("not enabled: " + v, v.isEnabled() && v.isClickable());
    v.performClick();
    Jobs.idle(100);
  }
}
