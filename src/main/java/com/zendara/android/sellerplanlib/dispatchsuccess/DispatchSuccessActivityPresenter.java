/*
 * Connects the dispatch-success view to its model: each public method builds an OnModelListener
 * that drives the view and hands it to the matching model request. Every listener shows the
 * progress dialog in onStart, passes the response to a view callback in onNext, and closes the
 * dialog in onCompleted or onError. onLogin reuses onError and then calls refreshToken with the
 * caller's context, which is that context's only use. The models exist only after init has run.
 */
package com.zendara.android.sellerplanlib.dispatchsuccess;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.model.DicCommonModel;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RecommendAdvantageRouteBean;

public class DispatchSuccessActivityPresenter<V extends IDispatchSuccessActivityView & IBaseView> extends SellerBasePresenter<V> {
    private DispatchSuccessActivityModel dispatchSuccessActivityModel;
    private DicCommonModel dicCommonModel;


    @Override
    protected void init() {
        super.init();
        dicCommonModel = new DicCommonModel(this);
        // The models receive this presenter as their BasePresenter, and every request method below
        // relies on init having set this field.
        dispatchSuccessActivityModel = new DispatchSuccessActivityModel(this);
    }

    public void getWayBill(final Context context, String orderNo) {
        // Returns before building a listener when the view is gone, so no request is sent; the
        // other three methods make no such check.
        if (mViewRef.get() == null)
            return;
        OnModelListener<OrderDetailBean> modelListener = new OnModelListener<OrderDetailBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                // A null errorData skips the toast, but the dialog is still closed below.
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // Delegates to onError so the message is shown and the dialog closed before the
                // token refresh starts.
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                // Closes the dialog on normal completion, while onError covers the failing path,
                // so each outcome ends with the dialog closed.
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(OrderDetailBean data) {
                mViewRef.get().getBillWayResult(data);
            }
        };
        // The API version is fixed here as "v2.0", and orderNo goes to the model as its id
        // argument.
        dispatchSuccessActivityModel.requestWayBill(modelListener, "v2.0", orderNo);

    }

    public void requestDetailMsg(final Context context, String id) {
        OnModelListener<PlanDetailBean> modelListener = new OnModelListener<PlanDetailBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(PlanDetailBean data) {
                // getPlanShuntDetailRequest uses the same view callback, so the view cannot tell
                // which request produced the data.
                mViewRef.get().setDetailData(data);
            }
        };
        // Shares a subscriber field in the model with getPlanShuntDetailRequest, so starting one
        // replaces the other's subscriber.
        dispatchSuccessActivityModel.requestDetailMsg(modelListener, id);
    }

    public void getPlanShuntDetailRequest(final Context context, String id) {
        OnModelListener<PlanDetailBean> modelListener = new OnModelListener<PlanDetailBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(PlanDetailBean data) {
                mViewRef.get().setDetailData(data);
            }
        };
        // The listener has the same shape as the one in requestDetailMsg; only the model call
        // differs.
        dispatchSuccessActivityModel.getPlanShuntDetailRequest(modelListener, id);
    }

    public void recommendAdvantageRoute(final Context context, Long id) {
        OnModelListener<RecommendAdvantageRouteBean> modelListener = new OnModelListener<RecommendAdvantageRouteBean>() {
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
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(RecommendAdvantageRouteBean data) {
                mViewRef.get().recommendAdvantageRouteResult(data);
            }
        };
        dispatchSuccessActivityModel.recommendAdvantageRoute(modelListener, id);
    }
}
