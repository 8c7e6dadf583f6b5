/*
 * Issues the track-log request for one order and keeps at most one such request live. Each call
 * cancels the previous subscriber, creates a new one bound to the presenter's listener and the
 * application context, starts the request, and adds the subscriber to mSubscription.
 */
package com.zendara.android.sellerorderlib.business.orderdetail.realtime;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.RealTimeBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

/**
 * @描述 实时定位的Model
 */
public class RealTimeModel extends BaseModel {
    private ZSubscriber<RealTimeBean, DaYi56ResultData<RealTimeBean>> trackLogSubscriber;

    public RealTimeModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    /**
     * 获取实时定位.
     *
     * @param listener
     * @param orderId
     */
    public void getTrackLog(OnModelListener<RealTimeBean> listener, String orderId) {
        // Cancelling first means that a response to an earlier call can no longer reach the
        // listener once a new call starts.
        unsubscribe(trackLogSubscriber);
        trackLogSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getTrackLog(trackLogSubscriber, orderId, "v1.0");
        mSubscription.add(trackLogSubscriber);
    }
}
