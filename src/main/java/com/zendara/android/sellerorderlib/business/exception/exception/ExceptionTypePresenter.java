/*
 * Connects the exception-type view to its model. getAbnormalCount runs only while a view is
 * attached and asks the model for counts. It sends a successful result to the view, and on a
 * reported error it sends a toast and a null result so the screen still settles.
 */
package com.zendara.android.sellerorderlib.business.exception.exception;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.AbnormalCountBean;

class ExceptionTypePresenter<V extends IExceptionTypeView> extends SellerBasePresenter<V> {

    private ExceptionTypeModel mModel;
    private Context mContext;
    /**
     * The context is kept only so that refreshToken can be passed one when the request reports a
     * login problem.
     */
    public ExceptionTypePresenter(Context context){
      mContext=context;
    }
    @Override
    protected void init() {
        super.init();
        // The model is created in init, so getAbnormalCount needs init to have run first, or
        // mModel is null.
        mModel=new ExceptionTypeModel(this);
    }

    public void getAbnormalCount(){
        if(mViewRef.get()!=null){
            mModel.getOrderAbnormalCount(new OnModelListener<AbnormalCountBean>() {
                @Override
                public void onError(ErrorData data) {
                    // With null error data nothing reaches the view, so the refresh spinner is not
                    // stopped on that path.
                    if(data!=null){
                        mViewRef.get().showToast(data.getMsg());
                        //出错时按空数据显示
                        mViewRef.get().getOrderAbnormalCountResult(null);
                    }
                }

                @Override
                public void onLogin(ErrorData data) {
                    // A login error is handled like any other error first, to show the message and
                    // settle the list, before refreshToken is called.
                    onError(data);
                    refreshToken(mContext,data);
                }

                @Override
                public void onNext(AbnormalCountBean AbnormalCountBean) {
                    // The view is checked again because it may have been released while the
                    // request was in flight.
                    if(mViewRef.get()!=null){
                        mViewRef.get().getOrderAbnormalCountResult(AbnormalCountBean);
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onStart() {

                }
            });
        }
    }
}
