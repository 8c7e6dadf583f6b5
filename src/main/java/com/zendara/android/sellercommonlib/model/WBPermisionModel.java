/*
 * Fetches the menu functions the current user may access and hands the list to the listener
 * through a ZSubscriber stored in wbPermission. Each call replaces the running request: the
 * previous subscriber is cancelled before the next one is created and registered with the model's
 * shared subscription set.
 */
package com.zendara.android.sellercommonlib.model;

import android.content.Context;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;

public class WBPermisionModel extends BaseModel {

    private ZSubscriber<ArrayList<MenuFunctionListBean>, DaYi56ResultData<ArrayList<MenuFunctionListBean>>> wbPermission;

    public WBPermisionModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    public void getWBPermission(Context context, OnModelListener<ArrayList<MenuFunctionListBean>> onModelListener) {
        // Dropping this line would leave the earlier request alive, and its result could arrive
        // after the newer one.
        unsubscribe(wbPermission);
        wbPermission = new ZSubscriber<>(context, onModelListener);
        SellerHttpMethods.getInstance().wbPermission(wbPermission);
        // Registered in the shared mSubscription together with the model's other requests.
        mSubscription.add(wbPermission);
    }

}
