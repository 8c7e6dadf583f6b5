/*
 * Loads the list of companies the current user belongs to as a shipper and delivers it to a
 * listener through a ZSubscriber. Calls are not queued: each new call cancels the request still
 * running from the previous call, so only the most recent call can report a result.
 */
package com.zendara.android.sellercommonlib.model;

import android.content.Context;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.bean.UserCompanyListBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class UserCompanyModel extends BaseModel {

    private ZSubscriber<UserCompanyListBean, DaYi56ResultData<UserCompanyListBean>> shipperUserPartiesSubscriber;

    public UserCompanyModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    public void shipperUserParties(Context context, OnModelListener<UserCompanyListBean> onModelListener) {
        // Cancel first, so a slow earlier response cannot reach the listener after a newer one has
        // been requested.
        unsubscribe(shipperUserPartiesSubscriber);
        shipperUserPartiesSubscriber = new ZSubscriber<>(context, onModelListener);
        SellerHttpMethods.getInstance().shipperUserParties(shipperUserPartiesSubscriber);
        // Tracked in the shared mSubscription together with the model's other requests.
        mSubscription.add(shipperUserPartiesSubscriber);
    }

}
