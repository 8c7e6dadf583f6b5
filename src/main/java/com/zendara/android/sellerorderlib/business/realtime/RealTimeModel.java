/*
 * Issues the real-time data request for one order. queryRealTime passes the previous subscriber to
 * cancelSubscriber and creates a new ZSubscriber that reports to the given listener. It hands that
 * subscriber, the order id and the fixed "v1.0" argument to SellerHttpMethods, then adds it to
 * subscriptions.
 */
package com.zendara.android.sellerorderlib.business.realtime;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.RealTimeBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class RealTimeModel extends BaseModel {

    private ZSubscriber<RealTimeBean, DaYi56ResultData<RealTimeBean>> subscriber;
    public RealTimeModel(BasePresenter presenter) {
        super(presenter);
    }

    public void queryRealTime(OnModelListener<RealTimeBean> mModelListener, String orderId){
        cancelSubscriber(subscriber);
        subscriber = new ZSubscriber<>(SellerApplication.getInstance(), mModelListener);

        SellerHttpMethods.getInstance().getRealTimeData(subscriber, orderId, "v1.0");
        subscriptions.add(subscriber);
    }


}
