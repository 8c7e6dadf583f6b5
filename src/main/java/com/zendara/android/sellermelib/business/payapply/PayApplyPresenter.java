/*
 * Drives the pay-apply screens by pairing each request to PayApplyModel with a listener that
 * updates the view held in mViewRef. Every public method builds an OnModelListener that shows the
 * progress dialog on start, toasts the error message and closes the dialog on error, and closes it
 * again on completion. On a login error it also calls refreshToken. Most listeners pass their
 * result to one view callback. A successful list page sets off a second request through
 * getOilList, which fetches oil info for that page's orders.
 */
package com.zendara.android.sellermelib.business.payapply;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.bean.DraweeListBean;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.PayApplyListBean;
import com.zendara.android.sellercommonlib.bean.PayOilApplyInfo;
import com.zendara.android.sellercommonlib.bean.QuotaVerifyBean;
import com.zendara.android.sellercommonlib.bean.RspDrawerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 付款申请
 */

public class PayApplyPresenter<V extends IPayApplyView> extends SellerBasePresenter<V> {

    /**
     * Created in init; every request method dereferences it, so init must have run before any of
     * them is called.
     */
    private PayApplyModel mPayApplyModel;


    @Override
    protected void init() {
        super.init();
        // The model receives this presenter as well as the listeners handed to it per request.
        mPayApplyModel = new PayApplyModel(this);
    }

    /**
     * Fetches the common dictionary; the listener only shows and closes the progress dialog and
     * handles errors and login failures.
     */
    public void commonDic(final Context context){
        OnModelListener listener = new OnModelListener<String>(){

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onNext(String dic) {

            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // onLogin reuses onError so the message is toasted and the dialog closed before
                // refreshToken runs with the same ErrorData.
                onError(errorData);
                refreshToken(context,errorData);
            }
        };
        // Unlike the other requests, the model is given the context here along with the listener.
        mPayApplyModel.commonDic(context,listener);

    }

    /**
     * 付款申请列表
     */
    public void payApplyList(final Context context, final boolean isLoadMore, final int page, final int type
    , String checkAll, HashMap<String, Object> hashMap, int payType){

        // The flags captured here decide which view callbacks run when the page arrives, so one
        // method serves both pull-to-refresh and load-more.
        OnModelListener listener = new OnModelListener<PayApplyListBean>(){
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onNext(PayApplyListBean papApplyListBean) {
                // Starts the follow-up oil-info request for this page's orders with the same
                // isLoadMore flag, so that result can be matched to the same kind of update.
                getOilList(context,papApplyListBean,isLoadMore);

                // Load-more ends the footer indicator and hands over the page to append. Otherwise
                // the header indicator is ended and the page replaces the list, with type passed
                // along. type is used only here.
                if (isLoadMore) {
                    mViewRef.get().finishLoadMore();
                    mViewRef.get().onLoadMoreData(papApplyListBean);
                } else {
                    mViewRef.get().finishRefresh();
                    mViewRef.get().onRefreshMoreData(papApplyListBean, type);
                }

            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
                // The matching refresh or load-more indicator is finished on failure too, so the
                // list does not keep spinning.
                if (isLoadMore) {
                    mViewRef.get().finishLoadMore();
                } else {
                    mViewRef.get().finishRefresh();
                }
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                if (isLoadMore) {
                    mViewRef.get().finishLoadMore();
                } else {
                    mViewRef.get().finishRefresh();
                }
                refreshToken(context,errorData);
            }
        };
        // checkAll (the keyword) and hashMap are the query filters; page picks the page and
        // payType the kind of pay apply.
        mPayApplyModel.getPayApplyList(listener,page,payType,checkAll,hashMap);

    }

    /**
     * 收款公司
     */
    public void draweeList(final Context context){
        // Loads the payee companies; on success the list goes to showInvoice.
        OnModelListener listener = new OnModelListener<List<RspDrawerBean>>(){

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onNext(List<RspDrawerBean> rspDrawerBean) {
                mViewRef.get().showInvoice(rspDrawerBean);
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context,errorData);
            }
        };
        // Takes only the listener; no filter is sent for this list.
        mPayApplyModel.getPayApplyDraweeList(listener);
    }


    /**
     * 付款方
     */
    public void drawerList(final Context context){
        // Loads the payer list as a single DraweeListBean and hands it to showDrawer.
        OnModelListener listener = new OnModelListener<DraweeListBean>(){

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onNext(DraweeListBean draweeListBean) {
                mViewRef.get().showDrawer(draweeListBean);
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context,errorData);
            }
        };
        mPayApplyModel.getPayApplyDrawerList(listener);
    }

    /**
     * 额度校验
     */
    public void requestVerify(final Context context, final String companyId, ArrayList<String> orderId, final int types){
        // Only orderId is sent to the server. companyId and types are captured by the listener and
        // returned with the result, so the view can tell which company and action the quota check
        // belongs to.
        OnModelListener apply = new OnModelListener<QuotaVerifyBean>(){

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onNext(QuotaVerifyBean verifyBean) {
                // The verification bean is delivered together with the companyId and types given
                // to requestVerify.
                mViewRef.get().requestResult(companyId,verifyBean,types);
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context,errorData);
            }
        };

        mPayApplyModel.requestVerify(apply,orderId);
    }

    /**
     * 查询油单
     */
    private void getOilList(Context context, PayApplyListBean papApplyListBean, boolean isLoadMore){

        // A null page starts no request. Otherwise each entry's orderId is collected in list
        // order, so a page of three entries gives three ids.
        if (papApplyListBean!=null){
            ArrayList<String> orderIdList = new ArrayList<>();
            for (int i = 0; i <papApplyListBean.list.size() ; i++) {
                orderIdList.add(papApplyListBean.list.get(i).orderId);
            }
            // An empty page yields no ids, and then no oil-info request is made.
            if(orderIdList.size()>0){
                requestOilApplyInfo(context, orderIdList, isLoadMore);
            }
        }
    }

    /**
     * 获取油单信息
     */
    public void requestOilApplyInfo(final Context context, ArrayList<String> list, final boolean isLoadMore){

        // Also called from getOilList after each list page, so its dialog can open while the list
        // request's dialog is still up.
        OnModelListener listener = new OnModelListener<ArrayList<PayOilApplyInfo>>(){
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onNext(ArrayList<PayOilApplyInfo> infos) {
                // isLoadMore is returned with the infos so the view can append or replace them in
                // step with the list page they belong to.
                mViewRef.get().applyOilInfo(infos, isLoadMore);
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context,errorData);
            }
        };
        mPayApplyModel.requestOilApplyInfo(listener,list);
    }

    /**
     * 驳回
     */
    public void requestReject(final Context context, ArrayList<String> list){
        // Sends the given ids to be rejected and passes the server's Integer result to
        // rejectResult unchanged.
        OnModelListener listener = new OnModelListener<Integer>(){

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onNext(Integer result) {
                mViewRef.get().rejectResult(result);
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }
        };

        // The list is passed to the model as is; an empty list is not checked here.
        mPayApplyModel.requestReject(listener,list);
    }
}
