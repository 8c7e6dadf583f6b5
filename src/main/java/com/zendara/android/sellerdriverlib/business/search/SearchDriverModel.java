/*
 * Starts the network calls behind the search screen: paged driver and ship lists, a broker-type
 * page described by a parameter map, and deletions of drivers, ships and vehicles. Each method
 * first unsubscribes its earlier request of the same kind. It then wraps the caller's listener in
 * a new ZSubscriber built on the application instance, passes that to SellerHttpMethods and adds
 * it to the inherited mSubscription. Results reach the caller only through that listener.
 */
package com.zendara.android.sellerdriverlib.business.search;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.BrokerListBean;
import com.zendara.android.sellercommonlib.bean.DriverListBean;
import com.zendara.android.sellercommonlib.bean.ShipListBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.Map;

/**
 * 搜索
 */
public class SearchDriverModel extends BaseModel{

    /**
     * Held so the next driver search can unsubscribe a still-running one before starting its own.
     */
    private ZSubscriber<DriverListBean, DaYi56ResultData<DriverListBean>> wayDriverPageListSubscriber;

    private ZSubscriber<ShipListBean, DaYi56ResultData<ShipListBean>> wayShipPageListSubscriber;

    private ZSubscriber<BrokerListBean, DaYi56ResultData<BrokerListBean>> waybrokerPageListSubscriber;

    public SearchDriverModel(BasePresenter mPresenter) {
        super(mPresenter);
    }

    public void getWayDriverList(final OnModelListener<DriverListBean> listener,Integer pageIndex, Integer pageSize, String queryLike){
        // Unsubscribing first means only the newest driver query can still deliver results to a
        // listener.
        unsubscribe(wayDriverPageListSubscriber);
        wayDriverPageListSubscriber=new ZSubscriber<>(SellerApplication.getInstance(),listener);
        // The query text travels as queryLike, and this model always passes null as the last
        // argument.
        SellerHttpMethods.getInstance().getWayDriverList(wayDriverPageListSubscriber,
                pageIndex, pageSize, queryLike, null);
        mSubscription.add(wayDriverPageListSubscriber);
    }
    /**
     * deleteDriver, deleteShip and deleteVehicle share this field, so starting any of the three
     * deletions unsubscribes whichever one is still pending.
     */
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> deleteDriverSubscriber;
    public void deleteDriver(final OnModelListener<Boolean> listener,String driverId){
        unsubscribe( deleteDriverSubscriber);
        deleteDriverSubscriber=new ZSubscriber<>(SellerApplication.getInstance(),listener);
        SellerHttpMethods.getInstance().deleteDriver(deleteDriverSubscriber, driverId);
        mSubscription.add(deleteDriverSubscriber);
    }

    public void getWayShipList(final OnModelListener<ShipListBean> listener,Integer pageIndex, Integer pageSize, String query){
        // Same replace-then-start order as the driver list, with its own subscriber field so ship
        // and driver searches can run at the same time.
        unsubscribe(wayShipPageListSubscriber);
        wayShipPageListSubscriber=new ZSubscriber<>(SellerApplication.getInstance(),listener);
        SellerHttpMethods.getInstance().getWayShipList(wayShipPageListSubscriber,
                pageIndex, pageSize, query);
        mSubscription.add(wayShipPageListSubscriber);
    }
    public void deleteShip(final OnModelListener<Boolean> listener,String shipId){
        unsubscribe( deleteDriverSubscriber);
        deleteDriverSubscriber=new ZSubscriber<>(SellerApplication.getInstance(),listener);
        SellerHttpMethods.getInstance().deleteShip(deleteDriverSubscriber, shipId);
        mSubscription.add(deleteDriverSubscriber);
    }
    /**
     * Unlike the other lists, paging and query go inside the map; the presenter fills it with
     * query, pageIndex and pageSize keys.
     */
    public void getWayBrokerList(final OnModelListener<BrokerListBean>listener, Map<String, Object> params) {
        unsubscribe(waybrokerPageListSubscriber);
        waybrokerPageListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getPageBrokerListResult(waybrokerPageListSubscriber,
                params);
        mSubscription.add(waybrokerPageListSubscriber);
    }

    /**
     * Sent through the shared deletion subscriber like the other two deletions.
     */
    public void deleteVehicle(final OnModelListener<Boolean> listener, String vehicleId) {
        unsubscribe(deleteDriverSubscriber);
        deleteDriverSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().deleteVehicle(deleteDriverSubscriber, vehicleId);
        mSubscription.add(deleteDriverSubscriber);
    }

}
