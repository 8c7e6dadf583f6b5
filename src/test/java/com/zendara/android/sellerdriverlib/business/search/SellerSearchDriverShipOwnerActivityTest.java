/*
 * The search helper logs in, opens the search screen and puts the query into the box. It calls the
 * activity's onEditorAction directly with an Enter key-up event and waits until the expected
 * driver shows. Each test then asserts that the other driver is absent, so the results are
 * filtered and not the full list.
 */
package com.zendara.android.sellerdriverlib.business.search;

import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.widget.EditText;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerdriverlib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The driver tab's search: a name or a phone lists the matching drivers only. */
@RunWith(RobolectricTestRunner.class)
public class SellerSearchDriverShipOwnerActivityTest extends StandInTest {
  private static SellerSearchDriverShipOwnerActivity search(String text, String expected) {
    Jobs.login();
    SellerSearchDriverShipOwnerActivity a = Jobs.open("/sellerdriverlib/SellerSearchDriverShipOwnerActivity", null);
    EditText box = a.findViewById(R.id.edt_search);
    box.setText(text);
    // Calling the listener directly, with action id 0, runs the search without sending a real key
    // press through the view.
    a.onEditorAction(box, 0, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    Jobs.until(() -> Jobs.shows(a, expected));
    return a;
  }

  @Test
  public void nameListsTheMatchingDriver() {
    // "Zhang" is only part of the name, so the name search matches on a prefix.
    SellerSearchDriverShipOwnerActivity a = search("Zhang", "Zhang San");
    assertFalse(Jobs.shows(a, "Li Si"));
  }

  @Test
  public void phoneListsTheMatchingDriver() {
    SellerSearchDriverShipOwnerActivity a = search("13900000002", "Li Si");
    assertFalse(Jobs.shows(a, "Zhang San"));
  }
}
