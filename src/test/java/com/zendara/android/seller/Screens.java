/*
 * Captures an activity's shown windows as a PNG and lists the non-empty texts of their visible
 * TextViews. Both rely on windows(), which puts the activity's decor view first and then adds
 * every other root view the platform's WindowManagerGlobal holds whose context unwraps to the
 * activity and is shown; it reads that list by reflection. writePng paints those roots in that
 * order onto one bitmap the size of the decor view, and visibleTexts walks each root depth-first.
 * writeTexts saves such a list as a UTF-8 file with one text per line.
 */
package com.zendara.android.seller;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Screenshot and visible texts of an Activity's window, for the start command and the tests. */
public final class Screens {
  private Screens() {}

  /** Draws the activity's window, then its dialogs and popups over it at their places (dimming where they ask). */
  public static File writePng(Activity activity, File file) throws IOException {
    View root = activity.getWindow().getDecorView();
    // Bitmap.createBitmap throws on a zero width or height, so a decor view that has not been laid
    // out still gives a 1x1 image instead of failing.
    Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    for (View v : windows(activity)) {
      // Each root of a window carries WindowManager.LayoutParams, whose gravity, offsets and dim
      // settings place and shade it.
      WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
      // The activity's own window is never dimmed, so only dialogs darken what lies under them.
      // With dimAmount 0.6 this paints black at alpha (int) 153.0 = 153 over everything drawn so
      // far.
      if (v != root && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
      Rect at = new Rect();
      // Gravity.apply fits a box of the window's size into the bitmap bounds. A CENTER window of
      // 400x200 in 1080x1920 with x = y = 0 gives left 340 and top 860.
      Gravity.apply(lp.gravity, v.getWidth(), v.getHeight(), new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), lp.x, lp.y, at);
      // save and restore keep each window's translation from adding onto the next one.
      canvas.save();
      canvas.translate(at.left, at.top);
      v.draw(canvas);
      canvas.restore();
    }
    // The parent folders are created first because FileOutputStream fails when a directory in the
    // path does not exist.
    file.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so Android ignores the quality value of 100.
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  /** The texts of the shown TextViews (buttons and edit fields too), in drawing order. */
  public static List<String> visibleTexts(Activity activity) {
    List<String> out = new ArrayList<>();
    // The texts follow window order first and then child index order within each window.
    for (View v : windows(activity)) collect(v, out);
    return out;
  }

  /** The shown windows of the activity, its own first, then its dialogs and popups as they were opened. */
  @SuppressWarnings("unchecked")
  public static List<View> windows(Activity activity) {
    List<View> out = new ArrayList<>();
    // The decor view goes in first so it is drawn underneath, and the contains check below keeps
    // it from being added a second time.
    out.add(activity.getWindow().getDecorView());
    try {
      Class<?> global = Class.forName("android.view.WindowManagerGlobal");
      Field views = global.getDeclaredField("mViews");
      views.setAccessible(true);
      // The singleton's mViews holds the root view of every window added in the process. It is
      // copied before the loop so the loop does not iterate the live list.
      for (View v : new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)))) {
        // The context is unwrapped through its ContextWrapper chain until it reaches the activity
        // or a context that is not a wrapper. A dialog built on a ContextThemeWrapper around the
        // activity matches after one step.
        Context c = v.getContext();
        while (c != activity && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (c == activity && v.isShown() && !out.contains(v)) out.add(v);
      }
    } catch (ReflectiveOperationException e) {
      // A missing hidden class or field becomes an AssertionError so the calling test fails at
      // once.
      throw new AssertionError(e);
    }
    return out;
  }

  /**
   * No newline is added after the last text, and an empty list writes an empty file.
   */
  public static void writeTexts(List<String> texts, File file) throws IOException {
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), String.join("\n", texts).getBytes(StandardCharsets.UTF_8));
  }

  private static void collect(View v, List<String> out) {
    // isShown is false when this view or any ancestor is not VISIBLE, so a hidden subtree is
    // skipped whole.
    if (!v.isShown()) return;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      // getGlobalVisibleRect returns false for a view that is entirely clipped or off screen, so
      // such texts are left out along with empty ones.
      if (t != null && t.length() > 0 && v.getGlobalVisibleRect(new Rect())) out.add(t.toString());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }
}
