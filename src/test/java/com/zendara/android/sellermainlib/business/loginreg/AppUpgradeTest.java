/*
 * Serves the example data, with an added upgrade entry and a random 200,000-byte APK, from a
 * StandInServer shared by the class, then starts the launcher signed out. Once the two start
 * popups are agreed, the upgrade dialog shows the new version and its notes. The download is
 * stepped one main-thread task at a time so the progress bar's values can be recorded. The install
 * intent that the sure button starts is then checked down to the downloaded file's bytes.
 */
package com.zendara.android.sellermainlib.business.loginreg;

import static com.zendara.android.sellermainlib.Launcher.find;
import static com.zendara.android.sellermainlib.Launcher.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.azhon.appupdate.numberprogressbar.NumberHorizontalProgressBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendara.android.seller.Jobs;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellermainlib.R;
import com.zendara.stubs.server.StandInServer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Random;
import java.util.TreeSet;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's version check offers a newer version; its APK downloads from the stand-in with progress into the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest {
  /**
   * Started once in startServer and stopped in stopServer, so every test of the class talks to the
   * same server and data.
   */
  private static StandInServer server;
  /**
   * Filled in startServer before it is written to disk, so the served file and this array hold the
   * same bytes for the final comparison.
   */
  private static final byte[] APK = new byte[200_000];

  @BeforeClass
  public static void startServer() throws Exception {
    Path dir = Files.createTempDirectory("upgrade");
    // The example data is read and copied into a temporary directory rather than changed in place,
    // so other test classes keep serving it unchanged.
    JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/example-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    // Status 1 and versionCode 999 are what the launcher's version check is expected to take as a
    // newer version; the notes' second line, Fixes, is awaited on screen below.
    data.add("upgrade", JsonParser.parseString("{status: 1, versionCode: 999, versionName: '9.9.9', upgradeDesc: 'Faster loading\\nFixes', downloadUrl: '{base}files/seller.apk'}"));
    Files.write(dir.resolve("data.json"), data.toString().getBytes(StandardCharsets.UTF_8));
    // A fixed seed gives the same bytes on every run, so a failure can be repeated.
    new Random(7).nextBytes(APK);
    Files.createDirectories(dir.resolve("files"));
    Files.write(dir.resolve("files/seller.apk"), APK);
    server = StandInServer.start(0, dir.resolve("data.json").toString());
    // The test only sees version 9.9.9 if the app's requests reach this server, so the URL is set
    // here, before any activity is built.
    System.setProperty("seller.base.url", server.getBaseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Test
  public void updateDownloadsTheApkWithProgressAndHandsItToTheInstaller() throws Exception {
    // Static caches keep the login of an earlier test, and the launcher is meant to start signed
    // out.
    SellerApplication.getInstance().tokenClear();
    Application app = RuntimeEnvironment.getApplication();
    LoginWithCodeActivity a = Robolectric.buildActivity(LoginWithCodeActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().windowFocusChanged(true).get();
    // The agreement and the permission notice are dismissed first; the upgrade dialog's download
    // button is awaited only after them.
    tap(a, R.id.btn_normal_pop_agree);
    tap(a, R.id.tv_permission_pop_sure);
    Jobs.until(() -> find(a, R.id.btn_down) != null);
    // The version name is shown with a "V " prefix.
    assertEquals("V 9.9.9", ((TextView) find(a, R.id.tv_app_version)).getText().toString());
    Jobs.until(() -> find(a, "Fixes") != null);

    // Waits out the 500 ms guard against double taps. performClick is used instead of
    // Launcher.tap, because tap idles the main looper afterwards and would let progress steps run
    // before the loop below could see them.
    Jobs.idle(510);
    find(a, R.id.btn_down).performClick();
    View bar = a.findViewById(R.id.number_progress_bar);
    TreeSet<Integer> shown = new TreeSet<>();
    // At most 1000 steps; the loop stops once the dialog's sure button shows, that is, when the
    // download is done.
    for (int i = 0; i < 1000 && find(a, R.id.btn_sure) == null; i++) { // one main-thread task at a time, to see each step
      if (bar.isShown()) shown.add(((NumberHorizontalProgressBar) bar).getProgress());
      // Runs exactly one queued main-thread task, so each progress update is applied on its own
      // and read before the next one.
      shadowOf(Looper.getMainLooper()).runOneTask();
      // Gives the download's background thread time to post its next update.
      Thread.sleep(5);
    }
    // A TreeSet keeps each distinct value once, sorted, so last() is the highest progress seen.
    // For example, the values 0, 37, 81 and 100 pass, while 0 then 100 alone fails.
    assertTrue("progress " + shown, shown.size() > 2 && shown.last() == 100);
    assertEquals(View.GONE, bar.getVisibility());

    // Drains every activity the download has already started, so the next one taken from the queue
    // is the one the sure button starts.
    while (shadowOf(app).getNextStartedActivity() != null) {} // the download's own hand-over
    tap(a, R.id.btn_sure);
    Intent install = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals("com.zendara.android.seller.fileprovider", install.getData().getAuthority());
    assertEquals("external_cache", install.getData().getPathSegments().get(0)); // file_paths.xml's root of the download
    // The file name is the URI's last segment, resolved against the external cache dir; comparing
    // every byte shows the whole APK arrived intact.
    assertArrayEquals(APK, Files.readAllBytes(new File(app.getExternalCacheDir(), install.getData().getLastPathSegment()).toPath()));
  }
}
