/*
 * Links the real-time view and RealTimeModel. loadRealTimeData builds a listener and gives it,
 * with the order id, to the model, whose request reports back through it. The listener shows the
 * progress dialog on start and closes it on completion or error. It toasts an error message when
 * one is given and passes only non-null data to the view's setRealData.
 */
package com.zendara.android.sellerorderlib.business.realtime;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.RealTimeBean;

public class RealTimePresenter<V extends IRealTimeView> extends SellerBasePresenter<V> {

    private RealTimeModel realTimeModel;
    @Override
    protected void init() {
        super.init();
        // The model is created here with this presenter, so init must have run before
        // loadRealTimeData.
        realTimeModel = new RealTimeModel(this);
    }

    public void loadRealTimeData(String orderId){
        OnModelListener<RealTimeBean> mModelListener = new OnModelListener<RealTimeBean>(){

            @Override
            public void onStart() {
                viewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    viewRef.get().showToast(errorData.getMsg());
                }
                viewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                // Login errors first get the same toast and dialog handling, then go to
                // handleError with the view cast to Context.
                onError(data);
                RealTimePresenter.this.handleError((Context) viewRef.get(), data);
            }

            @Override
            public void onCompleted() {
                viewRef.get().closeProDialog();
            }

            @Override
            public void onNext(RealTimeBean data) {
                if(data != null){
                    viewRef.get().setRealData(data);
                }
            }
        };
        realTimeModel.queryRealTime(mModelListener, orderId);
    }
}
