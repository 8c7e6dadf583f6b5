/*
 * Sends create and edit requests for a shipper address through SellerHttpMethods and wraps each
 * listener in a ZSubscriber tied to the application instance. Each operation keeps its own
 * subscriber field. A new call hands the previous subscriber of the same kind to unsubscribe
 * before replacing it, and each new subscriber is added to mSubscription after the request is
 * issued.
 */
package com.zendara.android.sellerplanlib.chooseaddress.mapmodel

import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.base.BaseModel
import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.dto.DaYi56ResultData
import com.zendara.android.commonlib.net.ZSubscriber
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.net.SellerHttpMethods

class AMapModel(basePresenter: BasePresenter<*>) : BaseModel(basePresenter) {

    //创建收货地址
    private var shipperAddressCreateSubscriber : ZSubscriber<Long, DaYi56ResultData<Long>> ?=null

    fun shipperAddressCreate(
            onClickListener: OnModelListener<Long>,
            type: Int, county: String, addrDetail: String,
            addrAlias: String?, lon: Double, lat: Double, contacts: String,
            contactsTel: String, version: String) {
        // This must come before the reassignment below, because after it the reference to the
        // earlier create subscriber is lost.
        unsubscribe(shipperAddressCreateSubscriber)
        shipperAddressCreateSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().shipperAddressCreate(shipperAddressCreateSubscriber, type, county,
                addrDetail, addrAlias, lon, lat, contacts, contactsTel, version)
        mSubscription.add(shipperAddressCreateSubscriber)
    }



    //编辑收货地址
    private var shipperAddressUpdateSubscriber : ZSubscriber<Boolean, DaYi56ResultData<Boolean>> ?=null

    /**
     * Takes the same address fields as create plus the id of the address to edit, and reports a
     * Boolean instead of the new address's Long.
     */
    fun shipperAddressUpdate(
            onClickListener: OnModelListener<Boolean>,
            id: Int,
            type: Int, county: String, addrDetail: String,
            addrAlias: String?, lon: Double, lat: Double, contacts: String,
            contactsTel: String, version: String) {
        unsubscribe(shipperAddressUpdateSubscriber)
        shipperAddressUpdateSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().updateShipperAddress(shipperAddressUpdateSubscriber, id, type, county,
                addrDetail, addrAlias, lon, lat, contacts, contactsTel, version)
        mSubscription.add(shipperAddressUpdateSubscriber)
    }
}
