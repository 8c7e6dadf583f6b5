/*
 * Sends shipper address create and update requests through SellerHttpMethods, keeping one
 * subscriber per request kind. Each call unsubscribes the previous subscriber of its kind and
 * wraps the caller's listener in a new ZSubscriber bound to the application instance. It then
 * starts the request and adds the subscriber to the mSubscription inherited from BaseModel.
 */
package com.zendara.android.sellerplanlib.chooseaddress.searchmodel

import cc.solrevel.android.netlib.listeners.OnModelListener
import com.zendara.android.commonlib.base.BaseModel
import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.dto.DaYi56ResultData
import com.zendara.android.commonlib.net.ZSubscriber
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.net.SellerHttpMethods

class SearchAddrModel(basePresenter: BasePresenter<*>) : BaseModel(basePresenter) {

    /**
     * Holds only the latest create subscriber; each new create call replaces it.
     */
    private var shipperAddressCreateSubscriber: ZSubscriber<Long, DaYi56ResultData<Long>>? = null
    private var shipperAddressUpdateSubscriber: ZSubscriber<Boolean, DaYi56ResultData<Boolean>>? = null

    /**
     * 商家创建地址
     */
    fun shipperAddressCreate(onClickListener: OnModelListener<Long>?,
                             type: Int, county: String?, addrDetail: String?, addrAlias: String?, lon: Double, lat: Double,
                             contacts: String?,contactsTel:String?,version:String?) {

        // The previous create subscriber is released before the field is overwritten, so at most
        // one is referenced here.
        unsubscribe(shipperAddressCreateSubscriber)

        shipperAddressCreateSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        // Callers must pass a non-null county, addrDetail, contacts, contactsTel and version; the
        // nullable parameters are asserted here.
        SellerHttpMethods.getInstance().shipperAddressCreate(shipperAddressCreateSubscriber, type, county!!, addrDetail!!,
                addrAlias, lon, lat, contacts!!,contactsTel!!,version!!)
        // Adding it to the shared mSubscription lets BaseModel track it with this model's other
        // requests.
        mSubscription.add(shipperAddressCreateSubscriber)
    }


    /**
     * Mirrors create, but with non-null parameter types and an id that selects the stored address;
     * the listener receives a Boolean.
     */
    fun shipperAddressUpdate(onClickListener: OnModelListener<Boolean>?,
                             id:Int,type: Int, county: String, addrDetail: String, addrAlias: String?, lon: Double, lat: Double,
                             contacts: String,contactsTel:String,version:String) {

        unsubscribe(shipperAddressUpdateSubscriber)
        shipperAddressUpdateSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().updateShipperAddress(shipperAddressUpdateSubscriber,id, type, county, addrDetail, addrAlias, lon, lat,
                contacts,contactsTel,version)
        mSubscription.add(shipperAddressUpdateSubscriber)
    }
}
