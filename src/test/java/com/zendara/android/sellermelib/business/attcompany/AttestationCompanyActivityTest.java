/*
 * Signs in, opens the company proof screen by its route and waits until its picture view holds an
 * image.
 */
package com.zendara.android.sellermelib.business.attcompany;

import android.widget.ImageView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellermelib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company's proof screen shows the business licence the platform holds. */
@RunWith(RobolectricTestRunner.class)
public class AttestationCompanyActivityTest extends StandInTest {
  @Test
  public void showsTheBusinessLicence() {
    Jobs.login();
    AttestationCompanyActivity a = Jobs.open("/sellermelib/AttestationCompanyActivity", null);
    // The image is loaded after the screen opens, so the test polls for the drawable rather than
    // checking it once.
    Jobs.until(() -> ((ImageView) a.findViewById(R.id.iv_pic_take_atte)).getDrawable() != null);
  }
}
