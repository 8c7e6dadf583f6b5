/*
 * Sends the network request for one payment record's detail and keeps that request's subscriber in
 * a field, so a repeated call replaces the previous one.
 */
package com.zendara.android.sellermelib.business.paymenthistory.paymentdetail;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.PaymentRecordDetailBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class PaymentDetailModel extends BaseModel {

    public PaymentDetailModel(BasePresenter presenter) {
        super(presenter);
    }

    /**
     * 获取付款记录详情
     *
     */
    private ZSubscriber<PaymentRecordDetailBean, DaYi56ResultData<PaymentRecordDetailBean>>
            paymentRecord;

    /**
     * Wraps the caller's listener in a subscriber, passes it with the record id and a fixed API
     * version string to the HTTP layer, and registers it in the inherited subscription set;
     * results reach the listener rather than a return value.
     */
    public void getPaymentDetail(OnModelListener<PaymentRecordDetailBean> onListener,String id) {
        // The field still holds the earlier request's subscriber here, so it is released before
        // being overwritten.
        unsubscribe(paymentRecord);
        paymentRecord = new ZSubscriber<>(SellerApplication.getInstance(),
                onListener);
        SellerHttpMethods.getInstance().getPaymentRecordDetail(paymentRecord,id, "v1.0");
        mSubscription.add(paymentRecord);
    }
}
