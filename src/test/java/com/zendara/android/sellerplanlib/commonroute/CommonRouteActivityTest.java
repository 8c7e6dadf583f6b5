/*
 * Covers the common route screen from three sides: adding a route through the add form and then
 * choosing it, choosing a route from the goods form, and deleting routes row by row. Results move
 * between the activities by hand, through back, which copies a finished activity's result code and
 * intent into the activity waiting for it. The delete case changes the server's routes, so it
 * restarts the server from the example data when it ends.
 */
package com.zendara.android.sellerplanlib.commonroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.route.AddRouteActivity;
import com.zendara.stubs.server.StandInServer;
import java.util.Collections;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The plan form's common routes: a route is added from two used addresses and a signer, then chosen. */
@RunWith(RobolectricTestRunner.class)
public class CommonRouteActivityTest extends StandInTest {
  @Test
  public void addedRouteIsChosen() {
    Jobs.login();
    CommonRouteActivity routes = Jobs.open("/sellerplanlib/CommonRouteActivity", Collections.singletonMap("from", 2));
    Jobs.until(() -> Jobs.shows(routes, "Beijing - Tianjin"));
    ((ToolBarView) routes.findViewById(R.id.toolbar_commin_router)).getRightOneTv().performClick();
    AddRouteActivity add = Jobs.started();
    // The route name is typed into a popup window rather than into the activity's own views, so it
    // is reached through the window helpers and saved with tv_pop_save.
    add.findViewById(R.id.tv_route_text).performClick();
    ((EditText) Jobs.inWindows(R.id.et_route_name)).setText("Yard-Port");
    Jobs.clickInWindows(R.id.tv_pop_save);
    Jobs.until(() -> !Jobs.inWindowsShown(R.id.et_route_name));
    pick(add, R.id.tv_load_text, "Main yard");
    pick(add, R.id.tv_down_text, "Port");
    // Confirming without tapping a row keeps the picker's own default choice as the signer.
    add.findViewById(R.id.tv_sign_text).performClick();
    Activity signers = Jobs.started();
    Jobs.until(() -> Jobs.shows(signers, "Li Ming"));
    ((ToolBarView) signers.findViewById(R.id.toolbar_assign)).getRightTwoTv().performClick();
    back(add, signers);
    // Add is pressed only once tv_kilo_text holds a distance, so the route is created with that
    // field filled.
    Jobs.until(() -> ((TextView) add.findViewById(R.id.tv_kilo_text)).length() > 0);
    add.findViewById(R.id.btn_add_route).performClick();
    Jobs.until(add::isFinishing);
    // The finished add form's result is passed to the route list, which must then show the new
    // route.
    back(routes, add);
    Jobs.until(() -> Jobs.shows(routes, "Yard-Port"));
    Jobs.clickRow(routes, "Yard-Port");
    assertTrue(routes.isFinishing());
    // Tapping a route stores its id under ROUTEID in the preferences read through TraySpUtil. 84
    // is the id the newly added route carries here.
    assertEquals("84", TraySpUtil.getInstance().getString(ConstantsUtil.ROUTEID));
  }

  @Test
  public void chosenRouteFillsTheGoodsForm() {
    Jobs.login();
    Activity form = Jobs.open("/sellerplanlib/CreateGoodsFirstActivity", new HashMap<String, Object>());
    Jobs.idle(600);
    form.findViewById(R.id.rl_plan_route_name).performClick();
    CommonRouteActivity routes = Jobs.started();
    RecyclerView rv = ((ZRvRefreshAndLoadMoreLayout) routes.findViewById(R.id.route_list_refreshLayout)).zRv;
    // The wait needs a first child that holds tv_route_name, so the name read on the next line is
    // never null.
    Jobs.until(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.tv_route_name) != null);
    TextView name = rv.getChildAt(0).findViewById(R.id.tv_route_name); // the first route, whichever test added one
    rv.getChildAt(0).performClick();
    assertTrue(routes.isFinishing());
    assertEquals(name.getText().toString(), ((TextView) form.findViewById(R.id.tv_plan_route_name)).getText().toString());
  }

  @Test
  @Config(qualifiers = "h1600dp") // every route's row on the screen
  public void eachDeleteRemovesTheRowItWasTappedOn() throws Exception {
    Jobs.login();
    CommonRouteActivity routes = Jobs.open("/sellerplanlib/CommonRouteActivity", Collections.emptyMap());
    RecyclerView rv = ((ZRvRefreshAndLoadMoreLayout) routes.findViewById(R.id.route_list_refreshLayout)).zRv;
    try {
      for (String name : new String[] {"Beijing - Baoding", "Beijing - Tianjin"}) { // the second row, then the first
        Jobs.until(() -> Jobs.shows(routes, name));
        for (int i = 0; i < rv.getChildCount(); i++) {
          // The scan covers only the children that are laid out, so a matching row must be on
          // screen before its delete can be tapped.
          if (name.contentEquals(((TextView) rv.getChildAt(i).findViewById(R.id.tv_route_name)).getText())) {
            rv.getChildAt(i).findViewById(R.id.tv_route_delete).performClick();
          }
        }
        Jobs.idle(500); // past the popup's filter of fast clicks, as a user's second confirm comes
        Jobs.clickInWindows(R.id.tv_ensure);
        Jobs.until(() -> !Jobs.shows(routes, name));
      }
    } finally {
      int port = server.getPort(); // the other cases' routes back
      server.stop();
      server = StandInServer.start(port, "stubs/example-data.json");
    }
  }

  /** Opens the used addresses from the field and picks the row. */
  private static void pick(AddRouteActivity add, int field, String row) {
    add.findViewById(field).performClick();
    Activity used = Jobs.started();
    Jobs.until(() -> Jobs.shows(used, row));
    Jobs.clickRow(used, row);
    // Robolectric does not pass the used-address screen's result back by itself, so without back
    // the add form would never receive the picked address.
    back(add, used);
  }

  /**
   * Passes a finished activity's result to the one that started it. The request intent, the result
   * code and the result intent go to receiveResult, which in Robolectric calls onActivityResult
   * with the matching request code. The short idle lets the receiver's follow-up work run.
   */
  private static void back(Activity to, Activity from) {
    shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    Jobs.idle(100);
  }
}
