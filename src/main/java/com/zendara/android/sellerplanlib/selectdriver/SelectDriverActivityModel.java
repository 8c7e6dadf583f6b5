/*
 * Starts the select-driver network requests through SellerHttpMethods and routes each response to
 * the listener the presenter passes in. Each request kind has its own ZSubscriber field. Each
 * method first unsubscribes the previous subscriber of that kind, then creates a new one bound to
 * the application instance and the listener, starts the call, and adds the subscriber to the
 * inherited mSubscription. Calling the same method again therefore replaces the earlier subscriber
 * of that kind, while requests of different kinds keep separate subscribers.
 */
package com.zendara.android.sellerplanlib.selectdriver;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.DispatchResult;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.BrokerListBean;
import com.zendara.android.sellercommonlib.bean.CarBean;
import com.zendara.android.sellercommonlib.bean.DriverListBean;
import com.zendara.android.sellercommonlib.bean.DriverSearchListBean;
import com.zendara.android.sellercommonlib.bean.SearchBrokerListBean;
import com.zendara.android.sellercommonlib.bean.SearchPlanBrokerListBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectDriverActivityModel extends BaseModel {

    /**
     * Null until getDriverListResult first runs, so unsubscribe receives null on that first call.
     */
    private ZSubscriber<DriverSearchListBean, DaYi56ResultData<DriverSearchListBean>> requestDriverListSubscriber;
    private ZSubscriber<BrokerListBean, DaYi56ResultData<BrokerListBean>> requestBrokerListSubscriber;//获取联系司机列表Subscriber
    private ZSubscriber<DriverListBean, DaYi56ResultData<DriverListBean>> requestDriverEntitySubscriber;//获取司机列表Subscriber
    private ZSubscriber<SearchBrokerListBean, DaYi56ResultData<SearchBrokerListBean>> requestSearchBrokerListSubscriber;//查询联司机列表
    private ZSubscriber<SearchPlanBrokerListBean, DaYi56ResultData<SearchPlanBrokerListBean>> requestSearchPlanBrokerListSubscriber;//查询预计司机列表
    private ZSubscriber<ArrayList<CarBean>, DaYi56ResultData<ArrayList<CarBean>>> requestCarSubscriber;//获取司机车辆信息Subscriber
    /**
     * Used only by dispatchHaoYunBao.
     */
    private ZSubscriber<DispatchResult, DaYi56ResultData<DispatchResult>> dispatchHaoYunBaoSubscriber;


    /**
     * The presenter is handed to BaseModel; this class keeps no reference of its own.
     */
    public SelectDriverActivityModel(BasePresenter presenter) {
        super(presenter);
    }

    public void getDriverListResult(OnModelListener<DriverSearchListBean> listener, String ver,
            Map<String, Object> map) {
        // The old subscriber is released before the field is overwritten; otherwise the reference
        // to it would be lost while it could still deliver to an older listener.
        unsubscribe(requestDriverListSubscriber);
        requestDriverListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getDriverListResult(requestDriverListSubscriber, ver, map);
        mSubscription.add(requestDriverListSubscriber);
    }


    /**
     * Uses the plan-broker search subscriber and delivers a SearchPlanBrokerListBean, not a
     * BrokerListBean.
     */
    public void getBrokerListResult(OnModelListener<SearchPlanBrokerListBean> listener, String ver,
            Map<String, Object> map) {
        // Replaces the plan-broker subscriber field, not requestBrokerListSubscriber, which
        // belongs to getPageBrokerListResult.
        unsubscribe(requestSearchPlanBrokerListSubscriber);
        requestSearchPlanBrokerListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(),
                listener);
        SellerHttpMethods.getInstance()
                .getBrokerListResult(requestSearchPlanBrokerListSubscriber, ver, map);
        mSubscription.add(requestSearchPlanBrokerListSubscriber);
    }

    /**
     * Loads the paged broker list; unlike the other requests here, it takes no version string.
     */
    public void getPageBrokerListResult(OnModelListener<BrokerListBean> listener,
            Map<String, Object> map) {
        unsubscribe(requestBrokerListSubscriber);
        requestBrokerListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getPageBrokerListResult(requestBrokerListSubscriber, map);
        mSubscription.add(requestBrokerListSubscriber);
    }


    /**
     * Uses its own subscriber, separate from the plan-broker one, so starting this search does not
     * unsubscribe that one.
     */
    public void getSearchBrokerListResult(OnModelListener<SearchBrokerListBean> listener,
            String ver, Map<String, Object> map) {
        unsubscribe(requestSearchBrokerListSubscriber);
        requestSearchBrokerListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(),
                listener);
        SellerHttpMethods.getInstance()
                .getSearchBrokerListResult(requestSearchBrokerListSubscriber, ver, map);
        mSubscription.add(requestSearchBrokerListSubscriber);
    }

    public void getDriverEntity(OnModelListener<DriverListBean> listener, String ver,
            Map<String, Object> map) {
        unsubscribe(requestDriverEntitySubscriber);
        requestDriverEntitySubscriber = new ZSubscriber<>(SellerApplication.getInstance(),
                listener);
        SellerHttpMethods.getInstance().getDriverEntity(requestDriverEntitySubscriber, ver, map);
        mSubscription.add(requestDriverEntitySubscriber);
    }

    /**
     * data is passed through as the request's only argument besides the version; the presenter
     * fills it with the driver id as text.
     */
    public void getCarList(OnModelListener<ArrayList<CarBean>> listener, String ver, String data) {
        unsubscribe(requestCarSubscriber);
        requestCarSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getCarList(requestCarSubscriber, ver, data);
        mSubscription.add(requestCarSubscriber);
    }


    /**
     * Takes a HashMap rather than a Map, so callers must build that concrete type.
     */
    public void dispatchHaoYunBao(OnModelListener<DispatchResult> listener, String ver,
            HashMap<String, Object> map) {
        unsubscribe(dispatchHaoYunBaoSubscriber);
        dispatchHaoYunBaoSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance()
                .dispatchHaoYunBao(dispatchHaoYunBaoSubscriber, ver, map);
        mSubscription.add(dispatchHaoYunBaoSubscriber);
    }
}
