/*
 * Issues the order-detail network requests through SellerHttpMethods, and each result reaches the
 * caller's OnModelListener through a ZSubscriber bound to the application instance. Every method
 * follows the same order: pass the endpoint's previous subscriber to unsubscribe, create a new
 * one, start the request with it, then register it in the inherited mSubscription. Each endpoint
 * keeps its own subscriber field, so a call to one endpoint leaves the other endpoints'
 * subscribers untouched. Arguments go to SellerHttpMethods unchanged.
 */
package com.zendara.android.sellerorderlib.business.orderdetail;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.ScoreBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;

public class OrderDetailModel extends BaseModel {

    /**
     * Each field holds only the subscriber of the most recent call to its endpoint; the earlier
     * one is handed to unsubscribe when the method runs again.
     */
    private ZSubscriber<PayMsgBean, DaYi56ResultData<PayMsgBean>> getPayMsgSubscriber;
    private ZSubscriber<OrderDetailBean, DaYi56ResultData<OrderDetailBean>> requestWayBillSubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> requestCancelSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> requestModifySubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> requestModifyPoundSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> changePoundCommitSubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> requestPaySubscriber;
    private ZSubscriber<ArrayList<ScoreBean>, DaYi56ResultData<ArrayList<ScoreBean>>> getOrderScoreSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> orderScoreSubscriber;
    private ZSubscriber<Integer, DaYi56ResultData<Integer>> getModifyTimesSubscriber;

    public OrderDetailModel(BasePresenter mPresenter) {
        super(mPresenter);
    }

    /**
     * ids are the order ids, sent with version to fetch repayment details.
     */
    public void getRepayMsg(OnModelListener<PayMsgBean> listener, String version, ArrayList<Long> ids) {
        // unsubscribe must come before the field is reassigned, because after the assignment the
        // earlier subscriber is no longer reachable from this model.
        unsubscribe(getPayMsgSubscriber);
        getPayMsgSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getRepayMsg(getPayMsgSubscriber, version, ids);
        // Registration happens only after the request has been started with this subscriber.
        this.mSubscription.add(getPayMsgSubscriber);
    }

    /**
     * version and wayBillId are forwarded to the request unchanged.
     */
    public void requestWayBillDetail(OnModelListener<OrderDetailBean> listener, String version, String wayBillId) {
        unsubscribe(requestWayBillSubscriber);
        requestWayBillSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestWayBillDetail(requestWayBillSubscriber, version, wayBillId);
        this.mSubscription.add(requestWayBillSubscriber);
    }

    /**
     * wayBillId and the cancellation reason are the only inputs; unlike most calls here, no
     * version string is sent.
     */
    public void requestOrderCancel(OnModelListener<String> listener, String wayBillId, String reason) {
        unsubscribe(requestCancelSubscriber);
        requestCancelSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestOrderCancel(requestCancelSubscriber, wayBillId, reason);
        this.mSubscription.add(requestCancelSubscriber);
    }

    public void requestOrderModify(OnModelListener<Boolean> listener,
                                   String version, String orderId, String takeTime, String unloadTime,
                                   String takeCapacity, double unloadCapacity, ArrayList<String> takeDoc,
                                   ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, ArrayList<String> delUnloadDoc,
                                   String shipperTakeCapacity, String shipperUnloadCapacity) {
        // Take and unload documents travel as separate added and deleted lists; unloadCapacity is
        // a double, while takeCapacity and both shipper capacities stay strings.
        unsubscribe(requestModifySubscriber);
        requestModifySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestOrderModify(requestModifySubscriber, version, orderId, takeTime,
                unloadTime, takeCapacity, unloadCapacity, takeDoc,
                unloadDoc, delTakeDoc, delUnloadDoc, shipperTakeCapacity, shipperUnloadCapacity);
        this.mSubscription.add(requestModifySubscriber);
    }

    public void requestOrderModifyPound(OnModelListener<Boolean> listener,
                                        String version, String orderId, ArrayList<String> takeDoc,
                                        ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, ArrayList<String> delUnloadDoc) {
        // Uses its own subscriber field, so this call does not pass a pending requestOrderModify
        // or changePoundCommit subscriber to unsubscribe.
        unsubscribe(requestModifyPoundSubscriber);
        requestModifyPoundSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestOrderModifyPound(requestModifyPoundSubscriber, version, orderId, takeDoc,
                unloadDoc, delTakeDoc, delUnloadDoc);
        this.mSubscription.add(requestModifyPoundSubscriber);
    }

    public void changePoundCommit(OnModelListener<Boolean> listener,
                                        String version, String orderId, ArrayList<String> takeDoc,
                                        ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, ArrayList<String> delUnloadDoc,String reason) {
        // Takes the same document lists as requestOrderModifyPound plus a reason, and keeps a
        // separate subscriber field.
        unsubscribe(changePoundCommitSubscriber);
        changePoundCommitSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().changePoundCommit(changePoundCommitSubscriber, version, orderId, takeDoc,
                unloadDoc, delTakeDoc, delUnloadDoc,reason);
        this.mSubscription.add(changePoundCommitSubscriber);
    }

    /**
     * The order id and both amounts travel as strings exactly as given; no parsing happens here.
     */
    public void requestPay(OnModelListener<String> listener,
                           String version, String orderId, String paymentAmount, String applyServiceAmount) {
        unsubscribe(requestPaySubscriber);
        requestPaySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestPay(requestPaySubscriber, version, orderId, paymentAmount, applyServiceAmount);
        this.mSubscription.add(requestPaySubscriber);
    }

    /**
     * Submits the given ScoreBean list for wayBillNumber; type is a String here, as it is in
     * shipperGetOrderScore.
     */
    public void shipperOrderScore(OnModelListener<Boolean> listener,
                           String wayBillNumber, ArrayList<ScoreBean> listScore, String type) {
        unsubscribe(orderScoreSubscriber);
        orderScoreSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().shipperOrderScore(orderScoreSubscriber, wayBillNumber, listScore, type);
        this.mSubscription.add(orderScoreSubscriber);
    }
    public void shipperGetOrderScore(OnModelListener<ArrayList<ScoreBean>> listener,
                                  String wayBillNumber, String type) {
        // Fetches a ScoreBean list for wayBillNumber and type, replacing any earlier fetch's
        // subscriber.
        unsubscribe(getOrderScoreSubscriber);
        getOrderScoreSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().shipperGetOrderScore(getOrderScoreSubscriber, wayBillNumber, type);
        this.mSubscription.add(getOrderScoreSubscriber);
    }
    public void getModifyTimes(OnModelListener<Integer> listener,
                                     String wayBillNumber, int type) {
        // Unlike the scoring calls, type is an int here, and the listener receives an Integer
        // result.
        unsubscribe(getModifyTimesSubscriber);
        getModifyTimesSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getModifyTimes(getModifyTimesSubscriber, wayBillNumber, type);
        this.mSubscription.add(getModifyTimesSubscriber);
    }

}
