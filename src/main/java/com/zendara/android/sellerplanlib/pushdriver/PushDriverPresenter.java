/*
 * Bridges PushDriverActivityModel and the view. init creates the model, and getPushDriverList
 * builds a listener that turns the request lifecycle into view calls. Start shows the progress
 * dialog, error shows the message and closes it, completion closes it, and each result list goes
 * to onRefresh. The request is sent only when the view reference is non-null at call time.
 */
package com.zendara.android.sellerplanlib.pushdriver;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.PushDriverBean;

import java.util.List;

public class PushDriverPresenter<V extends IPushDriverActivityView> extends SellerBasePresenter<V> {
    private PushDriverActivityModel sellerPushDirverActivityModel;

    @Override
    protected void init() {
        super.init();
        // The model is created here, so init must run before getPushDriverList uses it.
        sellerPushDirverActivityModel = new PushDriverActivityModel(this);
    }

    public void getPushDriverList(Context context, int id) {
        if (mViewRef.get() != null) {
            OnModelListener<List<PushDriverBean>> modelListener = new OnModelListener<List<PushDriverBean>>() {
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
                    // A login error is reported like any error, which shows the toast and closes
                    // the dialog, before the token refresh is requested with the same context and
                    // error.
                    onError(errorData);
                    refreshToken(context, errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(List<PushDriverBean> list) {
                    mViewRef.get().onRefresh(list);
                }
            };
            // This fixed version string is forwarded with the plan id to the driver request.
            String version = "v1.0";
            sellerPushDirverActivityModel.requestDrivers(modelListener, version, id);
        }
    }

}
