package com.zendara.android.sellerdriverlib.business.auth;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerdriverlib.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The detail's certificates: the driver's ID card pictures, titled by side. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest extends StandInTest {
  @Test
  public void opensFromTheDriverDetail() {
    Jobs.login();
    Map<String, Object> extras = new HashMap<>();
    extras.put("id", "21");
    extras.put("type", 3);
    extras.put("cooperates", "12");
    Activity detail = Jobs.open("/sellerdriverlib/SellerDriverDetailActivity", extras);
    detail.findViewById(R.id.rl_auth).performClick();
    Activity a = Jobs.started();
    Jobs.until(() -> Jobs.shows(a, "身份证国徽面照片"));
    assertTrue(Jobs.shows(a, "身份证人像面照片"));
  }
}
