/*
 * Screen contract that, beyond the base view, accepts one loaded payment-record detail for
 * display.
 */
package com.zendara.android.sellermelib.business.paymenthistory.paymentdetail;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.PaymentRecordDetailBean;

public interface IPaymentDetailView extends IBaseView {

    void setPaymentData(PaymentRecordDetailBean data);
}
