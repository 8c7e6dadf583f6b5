package com.zendara.android.sellerplanlib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.zendara.android.seller.Jobs;
import java.util.HashMap;
import java.util.function.Consumer;
import org.robolectric.Robolectric;

/** Steps of the plan and goods forms: their popups and the screens they start for a result. */
public final class PlanFormSteps {
  private PlanFormSteps() {}

  /** The plan tab's publish chooser (entries shown by the stand-in's quota) -> entry -> the form. */
  public static Activity openForm(int entry) {
    Jobs.login();
    Activity choose = Jobs.open("/sellerplanlib/PublishChooseActivity", new HashMap<String, Object>());
    Jobs.until(() -> choose.findViewById(entry).isShown());
    choose.findViewById(entry).performClick();
    Activity form = Jobs.started();
    Jobs.idle(500);
    return form;
  }

  /** Taps a row of the form, types the text into the popup's field and taps the popup's save. */
  public static void enter(Activity form, int row, int field, String text, int save) {
    tap(form, row, field);
    ((EditText) Jobs.inWindows(field)).setText(text);
    Jobs.clickInWindows(save);
  }

  /** Taps a row of the form and waits for the popup that shows the view. */
  public static void tap(Activity form, int row, int shown) {
    Jobs.idle(600); // the form drops taps within 500 ms of the last
    form.findViewById(row).performClick();
    Jobs.until(() -> Jobs.inWindowsShown(shown));
  }

  /** Taps the form's row, then the first item of the list popup that opens. */
  public static void pickFirst(Activity form, int row, int list) {
    tap(form, row, list);
    RecyclerView items = (RecyclerView) Jobs.inWindows(list);
    Jobs.until(() -> items.getChildCount() > 0);
    items.getChildAt(0).performClick();
    Jobs.idle(100);
  }

  /** Taps the form's row, takes the step on the screen it starts and hands that screen's result back to the form. */
  public static void onScreen(Activity form, int row, Consumer<Activity> step) {
    Jobs.idle(600);
    form.findViewById(row).performClick();
    Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
    Activity screen;
    try {
      screen = Robolectric.buildActivity(Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked).setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
    step.accept(screen);
    shadowOf(form).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    Jobs.idle(100);
  }

  /** A step that picks the row showing the text, then taps done (0: nothing to tap). */
  public static Consumer<Activity> row(String text, int done) {
    return a -> {
      Jobs.until(() -> Jobs.shows(a, text));
      Jobs.clickRow(a, text);
      if (done != 0) a.findViewById(done).performClick();
    };
  }
}
