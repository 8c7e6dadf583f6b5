/*
 * Sends address save and update requests. Each call passes the request still held from before to
 * unsubscribe(), wraps the listener in a new ZSubscriber, issues the call through the shared
 * SellerHttpMethods instance and adds the subscriber to mSubscription. Both methods share the
 * single subscriber field, so starting either request hands whichever one came before, save or
 * update, to unsubscribe().
 */
package com.zendara.android.sellerplanlib.chooseaddress.amapmodel;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class AMapModel extends BaseModel{
    /**
     * Holds the latest request of either kind; it is null until the first save or update.
     */
    private ZSubscriber<Long,DaYi56ResultData<Long>> subscriber;

    public AMapModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    /**
     * 新增地址信息
     */
    public void saveAddress(OnModelListener<Long> listener, int type, String provinceCode, String cityCode, String countyCode,
                            double lat, double lon, String tempAddressName, String tempAddressTel, String version){
        // The previous subscriber, null on the first call, is passed to unsubscribe() before the
        // field is overwritten.
        unsubscribe(subscriber);

        subscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance()
                .a(subscriber, type, provinceCode, cityCode, countyCode, lat, lon,
                        tempAddressName, tempAddressTel, version);
        // The new subscriber is added to mSubscription after the request has been issued with it.
        mSubscription.add(subscriber);
    }

    /**
     * 修改地址信息
     */
    public void updateAddress(OnModelListener<Long> listener, int id, int type, String provinceCode, String cityCode, String countyCode,
                              double lat, double lon, String tempAddressName, String tempAddressTel, String version){
        // As in saveAddress, the earlier subscriber goes to unsubscribe() before this field is
        // replaced.
        unsubscribe(subscriber);

        subscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // This is the same method name a as in saveAddress, but with id as an extra leading
        // argument, which selects the other overload.
        SellerHttpMethods.getInstance()
                .a(subscriber, id, type, provinceCode, cityCode, countyCode, lat, lon,
                        tempAddressName, tempAddressTel, version);
        mSubscription.add(subscriber);
    }

}
