/*
 * Sends the two network requests behind the blacklist screen: a paged list of blacklisted drivers
 * and a paged list of brokers. Each call builds a new ZSubscriber that forwards results to the
 * caller's listener. It then hands that subscriber to SellerHttpMethods and adds it to the
 * inherited mSubscription, so the base model keeps track of it.
 */
package com.zendara.android.sellerdriverlib.business.blacklist;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.BrokerListBean;
import com.zendara.android.sellercommonlib.bean.DriverListBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.Map;

public class BlackDriverModel extends BaseModel {
    private ZSubscriber<DriverListBean, DaYi56ResultData<DriverListBean>> wayDriverPageListSubscriber;
    private ZSubscriber<BrokerListBean, DaYi56ResultData<BrokerListBean>> requestBrokerListSubscriber;


    public BlackDriverModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    /**
     * 获取黑名单司机列表
     */
    public void getDriverList(final OnModelListener<DriverListBean> onWayDriverModelListener, final Integer pageIndex, final Integer pageSize, final String name) {
        // The previous driver-list subscriber is passed to unsubscribe before the field is
        // replaced, so this field only ever tracks the newest driver request.
        unsubscribe(wayDriverPageListSubscriber);
        wayDriverPageListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onWayDriverModelListener);
        SellerHttpMethods.getInstance().getBlackDriverList(wayDriverPageListSubscriber, pageIndex, pageSize, name, true);
        mSubscription.add(wayDriverPageListSubscriber);
    }

    /**
     * 获取联盟列表
     */
    public void getPageBrokerListResult(final OnModelListener<BrokerListBean> onRequestBrokerListModelListener, final Map<String, Object> map) {
        // The same replacement order as the driver request applies, using the separate broker
        // subscriber field, so driver and broker requests do not cancel each other.
        unsubscribe(requestBrokerListSubscriber);
        requestBrokerListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onRequestBrokerListModelListener);
        SellerHttpMethods.getInstance().getPageBrokerListResult(requestBrokerListSubscriber, map);
        mSubscription.add(requestBrokerListSubscriber);
    }

}
