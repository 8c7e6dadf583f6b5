/*
 * Runs the detail screen's network calls through PayApplyModel and reports results to the view.
 * Each request's listener shows the progress dialog on start and closes it on completion or error.
 * On error it toasts the message, and on a login error it runs the error path and then
 * refreshToken. The detail load is chained: requestOilApplyInfo runs first, and its onNext calls
 * requestApplyDetail with the first entry's pay amount, so a failed oil lookup issues no detail
 * request.
 */
package com.zendara.android.sellermelib.business.payapply.detail;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.PayApplyDetailBean;
import com.zendara.android.sellercommonlib.bean.PayOilApplyInfo;
import com.zendara.android.sellercommonlib.bean.QuotaVerifyBean;
import com.zendara.android.sellermelib.business.payapply.PayApplyModel;

import java.util.ArrayList;

public  class PayApplyDetailPresenter<V extends IPayApplyDetailView> extends SellerBasePresenter<V> {

    /**
     * Created in init. Every request goes through it, so init must run before any request.
     */
    private PayApplyModel mPayApplyModel;

    @Override
    protected void init() {
        super.init();
        mPayApplyModel=new PayApplyModel(this);
    }

    public void requestApplyDetail(Context context,String id,String payMoney) {
        OnModelListener<PayApplyDetailBean> onModelListener=new OnModelListener<PayApplyDetailBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                if(error!=null){
                    mViewRef.get().showToast(error.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData error) {
                // Reusing onError means the toast and the dialog close happen before the token
                // refresh.
                onError(error);
                refreshToken(context,error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(PayApplyDetailBean bean) {
                // A null detail is dropped, so showDetail only ever receives a non-null bean.
                if(bean!=null){
                    mViewRef.get().showDetail(bean,payMoney);
                }
            }
        };
        mPayApplyModel.requestApplyDetail(onModelListener,id);
    }
    public void requestVerify(Context context, ArrayList<String> id) {

        OnModelListener<QuotaVerifyBean> onModelListener=new OnModelListener<QuotaVerifyBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                if(error!=null){
                    mViewRef.get().showToast(error.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
                refreshToken(context,error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(QuotaVerifyBean bean) {
                // Unlike the detail callback, this passes a null result through to the view.
                mViewRef.get().requestResult(bean);
            }
        };
        mPayApplyModel.requestVerify(onModelListener,id);
    }
    public void requestOilApplyInfo(Context context,String orderId,String id){
        ArrayList<String> orderIds = new ArrayList<>();
        orderIds.add(id);
        // The model receives a one-element list holding orderId.
        ArrayList<String> orderIdss = new ArrayList<>();
        orderIdss.add(orderId);
        OnModelListener<ArrayList<PayOilApplyInfo>> onModelListener=new OnModelListener<ArrayList<PayOilApplyInfo>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                if(error!=null){
                    mViewRef.get().showToast(error.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
                refreshToken(context,error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<PayOilApplyInfo> bean) {
                // payMoney stays null for a null or empty list. Only the first entry's amount is
                // used.
                String payMoney=null;
                if(bean!=null&&bean.size()>0){
                    payMoney=bean.get(0).getPayAmount();
                }
                // The detail request starts only after oil info arrives, and it uses id rather
                // than orderId.
                requestApplyDetail(context,id,payMoney);
            }
        };
        mPayApplyModel.requestOilApplyInfo(onModelListener,orderIdss);
    }
}
