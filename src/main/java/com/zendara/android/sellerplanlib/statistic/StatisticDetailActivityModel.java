/*
 * Requests the total-car list for the given version, id and status, and delivers the results to
 * the caller's OnModelListener through a ZSubscriber.
 */
package com.zendara.android.sellerplanlib.statistic;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.TotalCarListBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class StatisticDetailActivityModel extends BaseModel {
    private ZSubscriber<TotalCarListBean, DaYi56ResultData<TotalCarListBean>> subscriber;


    public StatisticDetailActivityModel(BasePresenter presenter) {
        super(presenter);
    }



    public void loadTotalCarList(OnModelListener<TotalCarListBean> modelListener,String v,int id,int status) {
        // The previous subscriber, null on the first call, goes to unsubscribe() before the field
        // is replaced by a new one.
        unsubscribe(subscriber);
        subscriber = new ZSubscriber<>(SellerApplication.getInstance(), modelListener);
        SellerHttpMethods.getInstance().a(subscriber, v,id,status);
        // The subscriber is registered in the inherited mSubscription so the base model tracks it;
        // the field keeps only the latest one.
        mSubscription.add(subscriber);
    }
}
