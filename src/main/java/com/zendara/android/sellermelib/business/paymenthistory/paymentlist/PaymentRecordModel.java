/*
 * Network side of the payment record list. Each getPaymentList call builds a fresh ZSubscriber
 * around the presenter's listener. It starts the versioned list request with page, page size and
 * bill type, and records the subscriber in the shared mSubscription so the base model can cancel
 * it with the rest.
 */
package com.zendara.android.sellermelib.business.paymenthistory.paymentlist;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.PaymentRecordBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.HashMap;

public class PaymentRecordModel extends BaseModel {


    /**
     * Holds only the most recent request's subscriber; each new call replaces it.
     */
    private ZSubscriber<PaymentRecordBean, DaYi56ResultData<PaymentRecordBean>> paymentRecord;

    public PaymentRecordModel(BasePresenter mPresenterRef) {
        super(mPresenterRef);
    }


    public void getPaymentList(OnModelListener<PaymentRecordBean> modelListener, HashMap<String, Object> map, int page, int pagesSize, String billType) {
        // The previous subscriber is handed to unsubscribe before the field is overwritten, so an
        // earlier page request is released before the next one starts.
        unsubscribe(paymentRecord);
        paymentRecord = new ZSubscriber<>(SellerApplication.getInstance(), modelListener);
        SellerHttpMethods.getInstance().getPaymentRecordList(paymentRecord, map, "v1.0", page, pagesSize, billType);
        mSubscription.add(paymentRecord);
    }
}
