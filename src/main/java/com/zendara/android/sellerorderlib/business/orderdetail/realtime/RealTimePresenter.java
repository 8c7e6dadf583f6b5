/*
 * Connects RealTimeModel to the real-time view. getTrackLog wraps the view in a listener that
 * shows a progress dialog on start, passes non-null results to setRealData, and closes the dialog
 * on completion or error. init must run before getTrackLog because it creates the model.
 */
package com.zendara.android.sellerorderlib.business.orderdetail.realtime;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.RealTimeBean;

/**
 * @描述 实时定位的Presenter
 */
public class RealTimePresenter<V extends IRealTimeView> extends SellerBasePresenter<V> {
    private RealTimeModel realTimeModel;

    @Override
    protected void init() {
        super.init();
        realTimeModel = new RealTimeModel(this);
    }

    /**
     * 查询实时定位
     */
    public void getTrackLog(String orderId) {
        OnModelListener<RealTimeBean> listener = new OnModelListener<RealTimeBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                // A null error still closes the progress dialog; only the toast is skipped.
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                // After the error handling, the view is cast to Context for the token refresh, so
                // the view must be a Context such as an Activity.
                refreshToken((Context) mViewRef.get(), errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(RealTimeBean realTimeBean) {
                // A null result is ignored, and the view stays as it was.
                if (realTimeBean != null) {
                    mViewRef.get().setRealData(realTimeBean);
                }
            }
        };
        realTimeModel.getTrackLog(listener, orderId);
    }
}
