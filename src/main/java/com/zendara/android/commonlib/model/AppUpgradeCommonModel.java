/*
 * Requests app upgrade data for a client and platform code and delivers the AppUpgradeBean to the
 * caller's listener through a ZSubscriber. The previous subscriber is passed to unsubscribe before
 * a new one replaces it, and each new one is added to the inherited mSubscription.
 */
package com.zendara.android.commonlib.model;

import android.content.Context;
import android.util.Log;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.AppUpgradeBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;

public class AppUpgradeCommonModel extends BaseModel {
    private ZSubscriber<AppUpgradeBean, DaYi56ResultData<AppUpgradeBean>> commonAppUpgradeSubscriber;

    public AppUpgradeCommonModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    public void commonAppUpgrade(Context context, OnModelListener<AppUpgradeBean> onModelListener, int client, int platform ) {
        Log.e("+AppUpgradeCommonModel+","commonAppUpgrade--->HttpMethods---"+HttpMethods.getInstance(context));
        // This runs before the field is overwritten, so the older subscriber is still reachable
        // when it is passed on.
        unsubscribe(commonAppUpgradeSubscriber);
        commonAppUpgradeSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).commonAppUpgrade(commonAppUpgradeSubscriber, client, platform);
        // Logs whether mSubscription is already unsubscribed, just before the new subscriber is
        // added to it.
        Log.e("+AppUpgradeCommonModel+","commonAppUpgrade--->Subscriber---"+mSubscription.isUnsubscribed());
        mSubscription.add(commonAppUpgradeSubscriber);
    }

}
