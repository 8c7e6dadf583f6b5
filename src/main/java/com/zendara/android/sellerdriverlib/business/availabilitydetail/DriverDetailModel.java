/*
 * Issues the detail and blacklist requests through SellerHttpMethods, wrapping each one in a
 * ZSubscriber built from the application instance and the presenter's listener. Each method first
 * passes the subscriber it is about to replace to unsubscribe. It then creates a new subscriber,
 * starts the request with it, and adds it to mSubscription.
 */
package com.zendara.android.sellerdriverlib.business.availabilitydetail;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.BrokerInfoBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class DriverDetailModel extends BaseModel {

    /**
     * Holds the latest detail request's subscriber, so that a repeated getDriverOrVehicle call can
     * hand the previous one to unsubscribe first.
     */
    private ZSubscriber<BrokerInfoBean, DaYi56ResultData<BrokerInfoBean>>
            wayDetailSubscriber;
    /**
     * Shared by setDriverBlack and blockOrNotBroker. A call to either method hands the latest
     * subscriber from either of them to unsubscribe, so a pending toggle of one kind is replaced
     * by the next toggle of either kind.
     */
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>>
            blackSubscriber;

    public DriverDetailModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    /**
     * 获取车辆或司机详情
     */
    public void getDriverOrVehicle(OnModelListener<BrokerInfoBean> listener, String id, Integer type) {
        unsubscribe(wayDetailSubscriber);
        wayDetailSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // The subscriber is added to mSubscription only after the request has been started with
        // it.
        SellerHttpMethods.getInstance().getDriverOrVehicle(wayDetailSubscriber, id, type);
        mSubscription.add(wayDetailSubscriber);
    }

    /**
     * 设置司机黑名单
     */
    public void setDriverBlack(OnModelListener<Boolean> listener, String id, boolean status) {
        unsubscribe(blackSubscriber);
        blackSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().setDriverBlack(blackSubscriber, id, status);
        mSubscription.add(blackSubscriber);
    }
    /**
     * 运力库加入黑名单
     */
    public void blockOrNotBroker(OnModelListener<Boolean> listener, String id, boolean status){
        unsubscribe(blackSubscriber);
        blackSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().blockOrNotBroker(blackSubscriber, id, status);
        mSubscription.add(blackSubscriber);
    }
}
