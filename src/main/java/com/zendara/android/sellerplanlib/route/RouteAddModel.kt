/*
 * Issues the network requests for creating a route, updating one and checking whether a route name
 * exists, each through SellerHttpMethods with a fresh ZSubscriber that forwards results to the
 * caller's OnModelListener. Each request kind keeps its own subscriber field. A new call hands the
 * previous subscriber to unsubscribe before replacing it, then adds the new one to the
 * mSubscription set inherited from BaseModel. Results come back only through the listener, never
 * as return values.
 */
package com.zendara.android.sellerplanlib.route

import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.base.BaseModel
import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.dto.DaYi56ResultData
import com.zendara.android.commonlib.net.ZSubscriber
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.bean.RouteAddBean
import com.zendara.android.sellercommonlib.net.SellerHttpMethods

import java.util.HashMap

/**
 * @功能:路线创建、修改和路线名称校验
 */
class RouteAddModel(basePresenter: BasePresenter<*>?) : BaseModel(basePresenter) {
    private var routeAddSubscriber: ZSubscriber<Long, DaYi56ResultData<Long>>? = null
    private var routeUpdateSubscriber: ZSubscriber<Boolean, DaYi56ResultData<Boolean>>? = null
    private var routeNameSubscriber: ZSubscriber<Boolean, DaYi56ResultData<Boolean>>? = null

    fun createRoute(onClickListener: OnModelListener<Long>?, routeAddBean: RouteAddBean?, version: String?) {
        unsubscribe(routeAddSubscriber)
        routeAddSubscriber = ZSubscriber<Long, DaYi56ResultData<Long>>(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().createRoute(routeAddSubscriber, version, routeAddBean)
        mSubscription.add(routeAddSubscriber)
    }

    fun updateRoute(onClickListener: OnModelListener<Boolean>?, routeAddBean: RouteAddBean?, version: String?) {
        unsubscribe(routeUpdateSubscriber)
        routeUpdateSubscriber = ZSubscriber<Boolean, DaYi56ResultData<Boolean>>(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().updateRoute(routeUpdateSubscriber, version, routeAddBean)
        mSubscription.add(routeUpdateSubscriber)
    }

    fun routeName(onClickListener: OnModelListener<Boolean>?, routeName: String, version: String?) {
        unsubscribe(routeNameSubscriber)
        routeNameSubscriber = ZSubscriber<Boolean, DaYi56ResultData<Boolean>>(SellerApplication.getInstance(), onClickListener)
        val map=HashMap<String,String>()
        map["routeName"]=routeName
        // version must be non-null here or the !! throws before the request is sent; the name goes
        // out as the single map entry under the key routeName.
        SellerHttpMethods.getInstance().routeName(routeNameSubscriber, version!!, map)
        mSubscription.add(routeNameSubscriber)
    }
}
