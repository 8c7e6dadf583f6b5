/*
 * Model that starts the exception-bill network calls through SellerHttpMethods. Each method
 * follows the same steps: hand the subscriber from the previous call of its kind to unsubscribe,
 * wrap the listener in a new ZSubscriber bound to the application instance, start the call with
 * it, and add it to mSubscription. Because there is one field per request kind, a new call
 * replaces an unfinished one of the same kind, while calls of other kinds proceed side by side.
 */
package com.zendara.android.sellermelib.business.exception;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.BrokerModifyListBean;
import com.zendara.android.sellercommonlib.bean.CancelListBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;

public class ExceptionBillModel extends BaseModel {
    private ZSubscriber<BrokerModifyListBean, DaYi56ResultData<BrokerModifyListBean>> brokerModifyListSubscriber;
    /**
     * Shared by getCancelList and completionApprovalList, so starting either list replaces a
     * pending load of the other.
     */
    private ZSubscriber<CancelListBean, DaYi56ResultData<CancelListBean>> cancelListSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> cancelOrderReqAgreeSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> cancelOrderReqRejectSubscriber;
    /**
     * Shared by requestCancelOrderReq and completionApprovalCancel.
     */
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> cancelOrderReqSubscriber;
    /**
     * Used only by requestCancelOrder, which takes a single order number.
     */
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> cancelOrderSubscriber;

    public ExceptionBillModel(BasePresenter presenter) {
        super(presenter);
    }


    public void getBrokerModifyList(OnModelListener<BrokerModifyListBean> listener, int pager, String keyword, int status) {
        // The old subscriber goes to unsubscribe before the field is overwritten; otherwise the
        // field would lose its reference to the pending call.
        unsubscribe(brokerModifyListSubscriber);
        // The ZSubscriber receives the application instance, not an activity, together with the
        // presenter's listener.
        brokerModifyListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // Besides pager, keyword and status, each list call passes a fixed 10 and the version
        // "v1.0". For example, pager 2, keyword "A" and status 1 send (2, 10, "v1.0", "A", 1).
        SellerHttpMethods.getInstance().getBrokerModifyList(brokerModifyListSubscriber, pager, 10, "v1.0", keyword, status);
        // Added after the call starts, so the base class's mSubscription also tracks this
        // subscriber.
        mSubscription.add(brokerModifyListSubscriber);
    }

    public void getCancelList(OnModelListener<CancelListBean> listener, int pager, String keyword, int status,int type) {
        unsubscribe(cancelListSubscriber);
        cancelListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // The type is forwarded last, after status.
        SellerHttpMethods.getInstance().getCancelList(cancelListSubscriber, pager, 10, "v1.0", keyword, status,type);
        mSubscription.add(cancelListSubscriber);
    }

    public void completionApprovalList(OnModelListener<CancelListBean> listener, int pager, String keyword, int status) {
        unsubscribe(cancelListSubscriber);
        cancelListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().completionApprovalList(cancelListSubscriber, pager, 10, "v1.0", keyword, status);
        mSubscription.add(cancelListSubscriber);
    }

    public void requestCancelOrder(OnModelListener<Boolean> listener, String orderNo) {
        unsubscribe(cancelOrderSubscriber);
        cancelOrderSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestCancelOrder(cancelOrderSubscriber, "v1.0", orderNo);
        mSubscription.add(cancelOrderSubscriber);
    }

    /**
     * Takes a list of order numbers, unlike requestCancelOrder, which takes one.
     */
    public void requestCancelOrderReq(OnModelListener<Boolean> listener, ArrayList<String> orderNo) {
        unsubscribe(cancelOrderReqSubscriber);
        cancelOrderReqSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestCancelOrderReq(cancelOrderReqSubscriber, "v1.0", orderNo);
        mSubscription.add(cancelOrderReqSubscriber);
    }

    public void completionApprovalCancel(OnModelListener<Boolean> listener, String orderNo) {
        unsubscribe(cancelOrderReqSubscriber);
        cancelOrderReqSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().completionApprovalCancel(cancelOrderReqSubscriber, "v1.0", orderNo);
        mSubscription.add(cancelOrderReqSubscriber);
    }

    public void requestCancelOrderReqAgree(OnModelListener<Boolean> listener, ArrayList<String> orderNo) {
        unsubscribe(cancelOrderReqAgreeSubscriber);
        cancelOrderReqAgreeSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestCancelOrderReqAgree(cancelOrderReqAgreeSubscriber, "v1.0", orderNo);
        mSubscription.add(cancelOrderReqAgreeSubscriber);
    }

    public void requestCancelOrderReqReject(OnModelListener<Boolean> listener, ArrayList<String> orderNo) {
        unsubscribe(cancelOrderReqRejectSubscriber);
        cancelOrderReqRejectSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestCancelOrderReqReject(cancelOrderReqRejectSubscriber, "v1.0", orderNo);
        mSubscription.add(cancelOrderReqRejectSubscriber);
    }
}
