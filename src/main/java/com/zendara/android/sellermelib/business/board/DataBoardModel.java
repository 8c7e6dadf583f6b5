/*
 * Issues the data board's four network requests, each through the shared SellerHttpMethods
 * instance with a ZSubscriber that relays results to the caller's OnModelListener. Each request
 * type owns one subscriber field. A new call first unsubscribes that field's previous subscriber,
 * then replaces it and registers the new one in mSubscription, inherited from BaseModel. Different
 * request types keep separate fields, so they can be in flight together, while repeating the same
 * type supersedes the earlier call.
 */
package com.zendara.android.sellermelib.business.board;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.DataBoardDetailBean;
import com.zendara.android.sellercommonlib.bean.DataBoardOrderBean2;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;
import java.util.HashMap;

public class DataBoardModel extends BaseModel {
    /**
     * Subscribers for the range-summary and per-day requests. Both carry a list of
     * DataBoardDetailBean but are tracked apart, so neither request cancels the other.
     */
    private ZSubscriber<ArrayList<DataBoardDetailBean>, DaYi56ResultData<ArrayList<DataBoardDetailBean>>> dataSubscriber;
    private ZSubscriber<ArrayList<DataBoardDetailBean>, DaYi56ResultData<ArrayList<DataBoardDetailBean>>> dayDataSubscriber;
    /**
     * The order-query and map-based query subscribers share the DataBoardOrderBean2 result type,
     * yet stay separate for the same reason.
     */
    private ZSubscriber<DataBoardOrderBean2, DaYi56ResultData<DataBoardOrderBean2>> dataOrderSubscriber;
    private ZSubscriber<DataBoardOrderBean2, DaYi56ResultData<DataBoardOrderBean2>> dataCurOrderSubscriber;

    public DataBoardModel(BasePresenter mPresenter) {
        super(mPresenter);
    }

    public void getDataBoardData(final OnModelListener<ArrayList<DataBoardDetailBean>> listener, String startTime, String endTime) {
        // Cancels any earlier range request still pending, so only the answer for the latest
        // startTime/endTime reaches a listener.
        unsubscribe(dataSubscriber);
        dataSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getDataBoardData(dataSubscriber, startTime, endTime);
        // Registered after the request is issued, so the model's subscription set tracks the live
        // subscriber alongside the others.
        mSubscription.add(dataSubscriber);
    }

    public void getDataBoardDayData(final OnModelListener<ArrayList<DataBoardDetailBean>> listener, String startTime, String endTime) {
        unsubscribe(dayDataSubscriber);
        dayDataSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getDataBoardDayData(dayDataSubscriber, startTime, endTime);
        mSubscription.add(dayDataSubscriber);
    }

    public void getDataBoardOrders(final OnModelListener<DataBoardOrderBean2> listener, String orderBizType) {
        unsubscribe(dataOrderSubscriber);
        dataOrderSubscriber = new ZSubscriber<DataBoardOrderBean2, DaYi56ResultData<DataBoardOrderBean2>>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getBoradQuery(dataOrderSubscriber, orderBizType);
        mSubscription.add(dataOrderSubscriber);
    }

    /**
     * The query parameters travel as a caller-built map handed straight to SellerHttpMethods.
     */
    public void getCurBoradQuery(final OnModelListener<DataBoardOrderBean2> listener, HashMap<String, Object> map) {
        unsubscribe(dataCurOrderSubscriber);
        dataCurOrderSubscriber = new ZSubscriber<DataBoardOrderBean2, DaYi56ResultData<DataBoardOrderBean2>>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getCurBoradQuery(dataCurOrderSubscriber, map);
        mSubscription.add(dataCurOrderSubscriber);
    }
}
