/*
 * Opens the abnormal-waybill kinds screen with type 1 and waits for the kinds to load. It then
 * opens the 长期未签收 kind and checks that the started list holds that kind's waybill and not the
 * track-exception one.
 */
package com.zendara.android.sellerorderlib.business.exception.exception;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The waybill tab's abnormal-waybill kinds with their counts; a kind opens its own waybills. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionTypeActivityTest extends StandInTest {
  @Test
  public void kindsShowAndAKindOpensItsWaybills() {
    Jobs.login();
    Map<String, Object> extras = new HashMap<>();
    // The type is an Integer, since the route takes a map of Objects.
    extras.put("type", 1);
    Activity a = Jobs.open("/sellerwaybilllib/ExceptionTypeActivity", extras);
    // Only the first kind label is waited on, because the list loads asynchronously. 轨迹异常 is then
    // expected to be present at once.
    Jobs.until(() -> Jobs.shows(a, "长期未签收"));
    assertTrue(Jobs.shows(a, "轨迹异常"));
    Jobs.clickRow(a, "长期未签收");
    Activity bills = Jobs.started();
    // W202412100002 is the waybill expected under 长期未签收.
    Jobs.until(() -> Jobs.shows(bills, "W202412100002"));
    assertFalse(Jobs.shows(bills, "W202412100001")); // a track exception, not of this kind
  }
}
