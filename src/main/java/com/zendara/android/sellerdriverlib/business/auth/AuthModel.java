/*
 * Starts the network calls behind the verification screens through SellerHttpMethods, each with a
 * ZSubscriber that forwards results to the given listener. Before each call, the previous
 * subscriber of the same kind is unsubscribed. The new subscriber is then added to mSubscription
 * so the base model keeps track of it.
 */
package com.zendara.android.sellerdriverlib.business.auth;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.AuthEntryBean;
import com.zendara.android.sellercommonlib.bean.ShipInfoBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

/**
 * @desc 认证信息
 */

public class AuthModel extends BaseModel {

    /**
     * Shared by the driver and broker requests, so starting either one unsubscribes a pending call
     * of the other.
     */
    private ZSubscriber<AuthEntryBean, DaYi56ResultData<AuthEntryBean>> authSubscriber;
    private ZSubscriber<ShipInfoBean, DaYi56ResultData<ShipInfoBean>> shipAuthSubscriber;

    public AuthModel(BasePresenter presenter) {
        super(presenter);
    }

    //获取司机认证信息
    public void getAuthDriver(OnModelListener<AuthEntryBean> listener,String id) {
        unsubscribe(authSubscriber);
        authSubscriber = new ZSubscriber<>(SellerApplication.getInstance(),listener);
        SellerHttpMethods.getInstance().getAuthDriver(authSubscriber,id);

        mSubscription.add(authSubscriber);
    }


    //获取经纪人认证信息
    public void getAuthVehicle(OnModelListener<AuthEntryBean> listener, String id) {
        unsubscribe(authSubscriber);
        authSubscriber = new ZSubscriber<>(SellerApplication.getInstance(),listener);
        SellerHttpMethods.getInstance().getAuthVehicle(authSubscriber, id);

        mSubscription.add(authSubscriber);
    }


    public void getShipVehicle(OnModelListener<ShipInfoBean> listener, String shipOwnerId) {
        unsubscribe(shipAuthSubscriber);
        shipAuthSubscriber = new ZSubscriber<>(SellerApplication.getInstance(),listener);
        // Requests ship owner info with the fixed version string "v1". It uses its own subscriber,
        // separate from the one shared by the driver and broker calls.
        SellerHttpMethods.getInstance().getShipMsg(shipAuthSubscriber, "v1", shipOwnerId);
        mSubscription.add(shipAuthSubscriber);
    }

}
