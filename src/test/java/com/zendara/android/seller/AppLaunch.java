/*
 * Before the class runs, starts a StandInServer and publishes its URL in the seller.base.url
 * system property, so the app built for launch() sends its requests there. launch() builds the
 * Activity named by the package manager's launch intent and idles the looper. If a route is given,
 * it navigates there and builds the started screen instead. The final activity then goes to
 * Screens to be drawn and have its texts listed.
 */
package com.zendara.android.seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zendara.stubs.server.StandInServer;
import java.io.File;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric against the platform stand-in (stubs/, with -Dlaunch.data, by default
 * stubs/example-data.json): the manifest's Application, then its launcher, drawn to launch.png with its visible
 * texts in launch-texts.txt under -Dlaunch.out. With -Dlaunch.path=/group/Name it then opens that route.
 * Not a *Test, so `mvn test` skips it: mvn -B test -Dtest=AppLaunch -Dlaunch.out=DIR
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLaunch {
  private static StandInServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    // Port 0 lets the server choose a free port, and getBaseUrl then reports it.
    server = StandInServer.start(0, System.getProperty("launch.data", "stubs/example-data.json"));
    // The property is set before any test builds the application, so the app sees this URL.
    System.setProperty("seller.base.url", server.getBaseUrl());
  }

  @AfterClass
  public static void stopServer() {
    // The server is stopped once after the class.
    server.stop();
  }

  @Test
  public void launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
    // windowFocusChanged(true) gives the screen window focus, as a real launch does.
    Activity activity = Robolectric.buildActivity(cls, launcher).setup().windowFocusChanged(true).get();
    shadowOf(Looper.getMainLooper()).idle();
    String path = System.getProperty("launch.path", "");
    if (!path.isEmpty()) {
      ARouter.getInstance().build(path).navigation(activity);
      // navigation does not build the screen, so the started Intent is read from the application's
      // shadow and its class is built by hand.
      Intent next = shadowOf(app).getNextStartedActivity();
      @SuppressWarnings("unchecked")
      Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
      activity = Robolectric.buildActivity(target, next).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Without -Dlaunch.out, the files go to target/launch.
    File out = new File(System.getProperty("launch.out", "target/launch"));
    File png = Screens.writePng(activity, new File(out, "launch.png"));
    List<String> texts = Screens.visibleTexts(activity);
    Screens.writeTexts(texts, new File(out, "launch-texts.txt"));
    System.out.println("LAUNCH " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
    for (String t : texts) System.out.println("LAUNCH text: " + t);
  }
}
