/*
 * Issues the network calls of the waybill screens and delivers each result to the caller's
 * OnModelListener. Every method follows one pattern: it unsubscribes the previous subscriber of
 * its own kind, creates a new ZSubscriber bound to the application instance and the listener,
 * starts the request with it, and adds it to mSubscription. Because each request kind has its own
 * field, a repeated call of the same kind drops the earlier subscriber, while requests of
 * different kinds run side by side.
 */
package com.zendara.android.sellermainlib.business.waybill.inner;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.DraweeListBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.RspDrawerBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WayBillModel extends BaseModel {

    public WayBillModel(BasePresenter presenter) {
        super(presenter);
    }

    /**
     * Latest subscriber for the waybill list request, replaced on each getWayBill call.
     */
    private ZSubscriber<WayBillBean, DaYi56ResultData<WayBillBean>> orderListEntitySubscriber;

    /**
     * Requests the waybill list with the given parameter map.
     */
    public void getWayBill(OnModelListener<WayBillBean> listener, HashMap<String, Object> params) {
        unsubscribe(orderListEntitySubscriber);
        orderListEntitySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getWayBillList(orderListEntitySubscriber, params);
        mSubscription.add(orderListEntitySubscriber);
    }

    private ZSubscriber<WayBillBean, DaYi56ResultData<WayBillBean>> applyListEntitySubscriber;

    /**
     * Requests the bill list for applications, using its own subscriber so that it does not drop a
     * running waybill list request.
     */
    public void getApplyBill(OnModelListener<WayBillBean> modelListener, HashMap<String, Object> params) {
        unsubscribe(applyListEntitySubscriber);
        applyListEntitySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), modelListener);
        SellerHttpMethods.getInstance().getApplyBillList(applyListEntitySubscriber, params);
        mSubscription.add(applyListEntitySubscriber);
    }

    private ZSubscriber<String, DaYi56ResultData<String>> requestBillSubscriber;

    /**
     * Submits an application for the given bill ids with a remark; the response is a plain string.
     */
    public void requestApplyBill(OnModelListener<String> modelListener, ArrayList<String> ids, String applyRemark) {
        unsubscribe(requestBillSubscriber);
        requestBillSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), modelListener);
        SellerHttpMethods.getInstance().requestApplyBill(requestBillSubscriber, ids, applyRemark);
        mSubscription.add(requestBillSubscriber);
    }


    private ZSubscriber<String, DaYi56ResultData<String>> requestPaySubscriber;

    /**
     * Sends the payment request for one order with the payment amount, the service amount and an
     * app version date.
     */
    public void requestPay(OnModelListener<String> modelListener, String orderId, String paymentAmount, String applyServiceAmount, String appVersionDate) {
        unsubscribe(requestPaySubscriber);
        requestPaySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), modelListener);
        SellerHttpMethods.getInstance().requestPay(requestPaySubscriber, orderId, paymentAmount, applyServiceAmount, appVersionDate);
        mSubscription.add(requestPaySubscriber);
    }

    private ZSubscriber<PayMsgBean, DaYi56ResultData<PayMsgBean>> getPayMsgSubscriber;

    /**
     * Fetches pay data for the application popup, keyed by a version and a list of cids.
     */
    public void getRepayMsg(OnModelListener<PayMsgBean> modelListener, String version, ArrayList<Long> cids) {
        unsubscribe(getPayMsgSubscriber);
        getPayMsgSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), modelListener);
        SellerHttpMethods.getInstance().getRepayMsg(getPayMsgSubscriber, version, cids);
        mSubscription.add(getPayMsgSubscriber);
    }

    private ZSubscriber<List<RspDrawerBean>, DaYi56ResultData<List<RspDrawerBean>>> payApplyDraweeListSubscriber;

    /**
     * Requests the drawee list through the seller HTTP client, with a fixed "v1.0" version.
     */
    public void getPayApplyDraweeList(OnModelListener<List<RspDrawerBean>> modelListener) {
        unsubscribe(payApplyDraweeListSubscriber);
        payApplyDraweeListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), modelListener);
        SellerHttpMethods.getInstance().getPayApplyDraweeList(payApplyDraweeListSubscriber, "v1.0");
        mSubscription.add(payApplyDraweeListSubscriber);
    }

    private ZSubscriber<DraweeListBean, DaYi56ResultData<DraweeListBean>> payApplyDrawerListSubscriber;

    /**
     * Requests the drawer list through the common HttpMethods client built from the application,
     * also with "v1.0", and keeps a subscriber separate from the drawee list.
     */
    public void getPayApplyDrawerList(OnModelListener<DraweeListBean> modelListener) {
        unsubscribe(payApplyDrawerListSubscriber);
        payApplyDrawerListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), modelListener);
        HttpMethods.getInstance(SellerApplication.getInstance()).getPayApplyDrawerList(payApplyDrawerListSubscriber, "v1.0");
        mSubscription.add(payApplyDrawerListSubscriber);
    }
}
