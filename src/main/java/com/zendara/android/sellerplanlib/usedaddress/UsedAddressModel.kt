/*
 * Issues the saved-address list and delete network requests. Each kind keeps its latest subscriber
 * in its own field. Each call first passes the previous subscriber of that kind to unsubscribe,
 * then creates a new ZSubscriber wrapping the caller's listener and starts the request. It finally
 * adds the subscriber to mSubscription.
 */
package com.zendara.android.sellerplanlib.usedaddress

import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.base.BaseModel
import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.dto.DaYi56ResultData
import com.zendara.android.commonlib.net.ZSubscriber
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.bean.AddressBean
import com.zendara.android.sellercommonlib.net.SellerHttpMethods

class UsedAddressModel(basePresenter: BasePresenter<*>) : BaseModel(basePresenter) {
    /**
     * Each field holds only the most recent subscriber for its request kind and is replaced on
     * every call.
     */
    private var shipperAddressDeleteSubscriber: ZSubscriber<Boolean, DaYi56ResultData<Boolean>>? = null
    private var shipperAddressListSubscriber: ZSubscriber<ArrayList<AddressBean>, DaYi56ResultData<ArrayList<AddressBean>>>? = null
    /**
     * 获取常用地址
     *
     * @param onClickListener listener
     * @param type            类型
     */
    fun getAddressList(onClickListener: OnModelListener<ArrayList<AddressBean>>?, type: String?, version: String?, addr: String?) {
        unsubscribe(shipperAddressListSubscriber)
        shipperAddressListSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        // type and version are forced with !!, so a null for either throws NullPointerException
        // before any request, while addr may be null.
        SellerHttpMethods.getInstance().getShipperAddressList(shipperAddressListSubscriber, type!!, version!!, addr)
        mSubscription.add(shipperAddressListSubscriber)
    }

    /**
     * 删除常用地址
     *
     * @param onClickListener listener
     * @param type            页面type
     * @param id              id
     */
    fun deleteAddress(onClickListener: OnModelListener<Boolean>?, type: String?, id: String?, version: String?) {
        unsubscribe(shipperAddressDeleteSubscriber)
        shipperAddressDeleteSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        // Unlike the list call, all three arguments are passed on as they are, nulls included.
        SellerHttpMethods.getInstance().deleteShipperAddress(shipperAddressDeleteSubscriber, type, id, version)
        mSubscription.add(shipperAddressDeleteSubscriber)
    }
}
