/*
 * Opens the payment record list, waits for a known record, clicks its row, and checks that the
 * started detail screen shows the fee type and the amount of 3,200.00.
 */
package com.zendara.android.sellermelib.business.paymenthistory;

import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellermelib.business.paymenthistory.paymentdetail.PaymentRecordDetailActivity;
import com.zendara.android.sellermelib.business.paymenthistory.paymentlist.PaymentRecordActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The me tab's payment records: the list shows the stand-in's record and its row opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRecordActivityTest extends StandInTest {
  @Test
  public void recordOpensItsDetail() {
    Jobs.login();
    PaymentRecordActivity list = Jobs.open("/sellermelib/PaymentRecordActivity", null);
    Jobs.until(() -> Jobs.shows(list, "W202412090003"));
    // Lets the rows lay out before clickRow looks for the record.
    Jobs.idle(600);
    Jobs.clickRow(list, "W202412090003");
    PaymentRecordDetailActivity detail = Jobs.started();
    Jobs.until(() -> Jobs.shows(detail, "运费") && Jobs.shows(detail, "3,200.00"));
  }
}
