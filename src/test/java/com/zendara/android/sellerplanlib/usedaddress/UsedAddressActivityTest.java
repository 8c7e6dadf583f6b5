/*
 * Walks the address screens in the order a user would: the used-address list opens the search from
 * its toolbar, a found row opens a popup of contact fields, and saving it brings the new entry
 * into the list, from which a tap returns it. mapPopup goes one step further, through the search
 * toolbar to the map screen, and leaves the map's address popup open for the two map tests.
 */
package com.zendara.android.sellerplanlib.usedaddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.utils.DataChangeUtils;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.chooseaddress.mapmodel.AMapModelActivity;
import com.zendara.android.sellerplanlib.chooseaddress.searchmodel.SearchModelActivity;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The route form's load address: found by typing in the search, saved as a used address, then picked. */
@RunWith(RobolectricTestRunner.class)
public class UsedAddressActivityTest extends StandInTest {
  @After
  public void forgetScreens() { // Robolectric destroys no screen: the lists of earlier tests would stay registered
    DataChangeUtils.getInstance().deleteObservers();
  }

  @Test
  public void searchedAddressIsSavedAndPicked() {
    Jobs.login();
    UsedAddressActivity a = Jobs.open("/sellerplanlib/UsedAddressActivity", Collections.singletonMap("from", 10008));
    Jobs.until(() -> Jobs.shows(a, "Main yard"));
    ((ToolBarView) a.findViewById(R.id.toolbar_used_address)).getRightOneTv().performClick();
    SearchModelActivity search = Jobs.started();
    ((EditText) search.findViewById(R.id.et_search)).setText("北京西");
    Jobs.until(() -> Jobs.shows(search, "莲花池东路118号"));
    Jobs.clickRow(search, "莲花池东路118号");
    ((EditText) Jobs.inWindows(R.id.name_et)).setText("Qian Ba");
    ((EditText) Jobs.inWindows(R.id.phone_et)).setText("13900000008");
    ((EditText) Jobs.inWindows(R.id.address_other_name_et)).setText("West yard");
    Jobs.clickInWindows(R.id.tv_confirm);
    // The new entry must appear in the list opened at the start, without that list being reopened.
    Jobs.until(() -> Jobs.shows(a, "West yard"));
    Jobs.clickRow(a, "West yard");
    // Tapping the saved row finishes the list with result 10003 and the address as a parcelable
    // inside a bundle, both under the key selected_address.
    assertEquals(10003, shadowOf(a).getResultCode());
    AddressBean picked = shadowOf(a).getResultIntent().getBundleExtra("selected_address").getParcelable("selected_address");
    // The phone typed into the popup, 13900000008, comes back unchanged in the picked address.
    assertEquals("13900000008", picked.getContactsTel());
    assertEquals("北京市", picked.getCityName()); // the region of the place's code, as the goods form's route line reads it
  }

  @Test
  public void keyboardSendSearches() {
    Jobs.login();
    SearchModelActivity search = Jobs.open("/sellerplanlib/SearchModelActivity", Collections.singletonMap("operateType", 1));
    EditText box = search.findViewById(R.id.et_search);
    box.setText("北京西");
    Jobs.idle(300);
    box.onEditorAction(EditorInfo.IME_ACTION_SEND); // the soft keyboard's send key comes without a key event
    Jobs.until(() -> Jobs.shows(search, "莲花池东路118号"));
  }

  /** The unload addresses, then search, then its map screen, where a found place's row opens the address popup. */
  private static UsedAddressActivity list;

  private static AMapModelActivity mapPopup() {
    Jobs.login();
    // Location permissions are granted before any screen opens, so the map screen starts with them
    // already held.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    // The list is also kept in the static field so placeChosenOnTheMapIsSaved can check it after
    // the map has closed.
    UsedAddressActivity a = list = Jobs.open("/sellerplanlib/UsedAddressActivity", Collections.singletonMap("from", 10009));
    Jobs.until(() -> Jobs.shows(a, "Port"));
    ((ToolBarView) a.findViewById(R.id.toolbar_used_address)).getRightOneTv().performClick();
    SearchModelActivity search = Jobs.started();
    Jobs.idle(600);
    ((ToolBarView) search.findViewById(R.id.toolbar_search_address)).getRightTwoTv().performClick();
    AMapModelActivity map = Jobs.started();
    ((EditText) map.findViewById(R.id.ed_search)).setText("郑州");
    Jobs.until(() -> Jobs.shows(map, "郑州国际物流园"));
    Jobs.clickRow(map, "郑州国际物流园");
    Jobs.idle(600);
    return map;
  }

  @Test
  public void placeChosenOnTheMapIsSaved() {
    AMapModelActivity map = mapPopup();
    ((EditText) Jobs.inWindows(R.id.ed_link_name)).setText("Zhou Jiu");
    ((EditText) Jobs.inWindows(R.id.ed_link_phone)).setText("13900000009");
    ((EditText) Jobs.inWindows(R.id.ed_address_alias)).setText("Logistics park");
    Jobs.clickInWindows(R.id.tv_save);
    // Saving closes the map screen first; only then is the list required to show the alias.
    Jobs.until(map::isFinishing);
    Jobs.until(() -> Jobs.shows(list, "Logistics park"));
  }

  @Test
  public void mapAddressNeedsAValidPhoneAndAName() {
    AMapModelActivity map = mapPopup();
    ((EditText) Jobs.inWindows(R.id.ed_link_phone)).setText("12345");
    Jobs.clickInWindows(R.id.tv_save);
    // The name is still empty here yet the phone message comes first, so the phone is checked
    // before the name.
    assertEquals(map.getString(R.string.seller_please_input_right_telephone), Jobs.toast());
    ((EditText) Jobs.inWindows(R.id.ed_link_phone)).setText("13900000009");
    Jobs.idle(600);
    Jobs.clickInWindows(R.id.tv_save);
    // With a valid phone the same save is refused for the empty contact name instead.
    assertEquals("请输入联系人姓名！", Jobs.toast());
  }
}
