/*
 * Builds SharePopupWindow on a bare activity, sets its content through the chained setTvContent,
 * and reads tv_content without showing the window. So the text must be in the content view as soon
 * as it is set.
 */
package com.zendara.android.popdialoglib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The share sheet: content set by its caller is shown on it. */
@RunWith(RobolectricTestRunner.class)
public class SharePopupWindowTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  @Test
  public void contentIsShown() {
    SharePopupWindow pop = new SharePopupWindow(activity).setTvContent("Share this news");
    TextView content = pop.getContentView().findViewById(R.id.tv_content);
    assertEquals("Share this news", content.getText().toString());
    // Setting the content also leaves the view visible.
    assertEquals(View.VISIBLE, content.getVisibility());
  }
}
