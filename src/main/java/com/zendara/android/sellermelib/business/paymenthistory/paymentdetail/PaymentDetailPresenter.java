/*
 * Connects the detail screen to the model: it wraps the view updates in a listener, starts the
 * request, and the model reports progress back through that listener. A progress dialog opens on
 * start and closes on completion or error.
 */
package com.zendara.android.sellermelib.business.paymenthistory.paymentdetail;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.PaymentRecordDetailBean;

public class PaymentDetailPresenter<V extends IPaymentDetailView> extends SellerBasePresenter<V> {
    private PaymentDetailModel paymentRecordModel;

    @Override
    protected void init() {
        super.init();
        // Created in init so it exists before any paymentRecordDetail call; the model is given
        // this presenter.
        this.paymentRecordModel = new PaymentDetailModel(this);
    }

    /**
     * 付款记录详情
     */
    public void paymentRecordDetail(Context context,String id) {

        // The context is kept for the token refresh in onLogin, and the id goes to the model
        // unchanged.
        OnModelListener<PaymentRecordDetailBean> onListener =
                new OnModelListener<PaymentRecordDetailBean>() {
                    @Override
                    public void onStart() {
                        mViewRef.get().showProDialog();
                    }

                    @Override
                    public void onError(ErrorData errorData) {
                        if (errorData != null) {
                            mViewRef.get().showToast(errorData.getMsg());
                        }
                        mViewRef.get().closeProDialog();
                    }

                    @Override
                    public void onLogin(ErrorData errorData) {
                        // Reuses the error path so the message is shown and the dialog closed
                        // before the token refresh starts.
                        onError(errorData);
                        refreshToken(context,errorData);
                    }

                    @Override
                    public void onCompleted() {
                        mViewRef.get().closeProDialog();
                    }

                    @Override
                    public void onNext(PaymentRecordDetailBean data) {
                        // A null payload is skipped, and onCompleted still closes the dialog.
                        if (data!=null) {
                            mViewRef.get().setPaymentData(data);
                        }
                    }
                };
        paymentRecordModel.getPaymentDetail(onListener,id);
    }

}
