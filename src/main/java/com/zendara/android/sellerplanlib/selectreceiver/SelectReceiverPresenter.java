/*
 * Connects the receiver screen to SelectReceiverModel: each request method runs only if the view
 * reference is present when called, and builds a listener that turns network events into view
 * calls. Both requests show the progress dialog on start and close it on completion or error,
 * toasting the server message when one is given. A list result goes to refreshReceiverList and a
 * save result to showNewReceiver. A login error is handled like any other error, then refreshToken
 * runs with the caller's context.
 */
package com.zendara.android.sellerplanlib.selectreceiver;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.ReceiverListBean;

import java.util.HashMap;

class SelectReceiverPresenter<V extends ISelectReceiverView> extends SellerBasePresenter<V>{

    SelectReceiverModel selectReceiverModel;

    @Override
    protected void init() {
        super.init();
        // The model is created here, so the request methods depend on init having run first.
        selectReceiverModel=new SelectReceiverModel(this);
    }

    protected void requestReceiverList(final Context context,HashMap<String,String> param){
        if (mViewRef.get()!=null){
            selectReceiverModel.requestReceiver(new OnModelListener<ReceiverListBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();

                }

                @Override
                public void onError(ErrorData errorData) {
                    if (errorData!=null) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                    // Only the list request stops the refresh spinner on failure; on success
                    // refreshReceiverList stops it itself.
                    mViewRef.get().finishRefresh();

                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken(context,errorData);

                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();

                }

                @Override
                public void onNext(ReceiverListBean bean) {

                    mViewRef.get().refreshReceiverList(bean);
                }
            }, param);

        }
    }


    protected void saveNewReceiver(final Context context, HashMap<String, Object> param) {
        if (mViewRef.get()!=null){
            selectReceiverModel.saveNewReceiver(new OnModelListener<String>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();

                }

                @Override
                public void onError(ErrorData errorData) {
                    if (errorData!=null) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                    mViewRef.get().closeProDialog();

                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken(context,errorData);

                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();

                }

                @Override
                public void onNext(String result) {
                    // The returned string is not read; any success closes the popup and reloads
                    // the list.
                    mViewRef.get().showNewReceiver();
                }
            }, param);

        }
    }

}
