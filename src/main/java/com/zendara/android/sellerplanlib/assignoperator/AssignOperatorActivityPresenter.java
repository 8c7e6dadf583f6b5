/*
 * Presenter that loads the operator list through its model and hands it to the view. It shows a
 * progress dialog while loading and toasts any error message.
 */
package com.zendara.android.sellerplanlib.assignoperator;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.AssignDataBean;

import java.util.ArrayList;

public class AssignOperatorActivityPresenter<V extends IAssignOperatorActivityView & IBaseView> extends SellerBasePresenter<V> {



    private AssignOperatorActivityModel model;

    @Override
    protected void init() {
        super.init();
        model = new AssignOperatorActivityModel(this);
    }

    //获取指派操作专员数据
    public void getAssignOperatorList(Context mContext) {
        // Nothing is requested unless a view is attached at call time. The callbacks below then
        // assume the view is still attached.
        if (mViewRef.get()!=null) {

            model.getAssignDataResult(new OnModelListener<ArrayList<AssignDataBean>>() {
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
                    onError(errorData);
                    // After a login error, the message is shown and then the token is refreshed
                    // using the caller's context.
                    refreshToken(mContext, errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(ArrayList<AssignDataBean> assignDataBeans) {
                    mViewRef.get().getAssignDataResult(assignDataBeans);

                }
            }, "v2.0");
        }
    }

}
