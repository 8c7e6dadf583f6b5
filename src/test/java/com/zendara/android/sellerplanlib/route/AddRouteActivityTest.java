/*
 * Opens the add-route screen with edit set to false and names the route twice through its popup. A
 * name the server already has must bring up the hint and leave the route text empty. A new name
 * must appear on the screen and close the popup.
 */
package com.zendara.android.sellerplanlib.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Naming a new route: a name the stand-in already has is refused with the hint, a new one is taken. */
@RunWith(RobolectricTestRunner.class)
public class AddRouteActivityTest extends StandInTest {
  @Test
  public void existingRouteNameIsRefused() {
    Jobs.login();
    AddRouteActivity a = Jobs.open("/sellerplanlib/AddRouteActivity", Collections.singletonMap("edit", false));
    a.findViewById(R.id.tv_route_text).performClick();
    ((EditText) Jobs.inWindows(R.id.et_route_name)).setText("Tianjin - Baoding");
    Jobs.clickInWindows(R.id.tv_pop_save);
    Jobs.until(() -> Jobs.inWindowsShown(R.id.tv_route_hint));
    // The refused name leaves the route text empty and the popup open, so the same EditText takes
    // the next name.
    assertEquals("", ((TextView) a.findViewById(R.id.tv_route_text)).getText().toString());
    ((EditText) Jobs.inWindows(R.id.et_route_name)).setText("Tianjin - Shanghai");
    Jobs.clickInWindows(R.id.tv_pop_save);
    // The accepted name is shown without the spaces around the hyphen: "Tianjin - Shanghai"
    // becomes "Tianjin-Shanghai".
    Jobs.until(() -> "Tianjin-Shanghai".contentEquals(((TextView) a.findViewById(R.id.tv_route_text)).getText()));
    assertTrue(!Jobs.inWindowsShown(R.id.et_route_name));
  }
}
