/*
 * Starts the route list and route delete requests for the presenter given at construction. Each
 * call first passes the previous subscriber of the same kind to unsubscribe. It then builds a new
 * ZSubscriber from the application instance and the caller's listener, hands it to
 * SellerHttpMethods with the version and argument, and adds it to the base model's mSubscription.
 * List and delete keep separate subscriber fields, so a new list request only replaces the earlier
 * list subscriber, and a new delete only the earlier delete subscriber.
 */
package com.zendara.android.sellerplanlib.commonroute

import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.base.BaseModel
import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.dto.DaYi56ResultData
import com.zendara.android.commonlib.net.ZSubscriber
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.bean.RouteBean
import com.zendara.android.sellercommonlib.net.SellerHttpMethods

import java.util.ArrayList

class RouteModel(basePresenter: BasePresenter<*>) : BaseModel(basePresenter) {
    private var routeListSubscriber: ZSubscriber<ArrayList<RouteBean>, DaYi56ResultData<ArrayList<RouteBean>>>? = null
    private var routeDeleteSubscriber: ZSubscriber<Boolean, DaYi56ResultData<Boolean>>? = null


    fun getRouteList(onClickListener: OnModelListener<ArrayList<RouteBean>>, version:String,routeName:String) {
        unsubscribe(routeListSubscriber)
        // The listener receives the request's lifecycle callbacks through this subscriber.
        routeListSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().getRouteList(routeListSubscriber, version,routeName)
        mSubscription.add(routeListSubscriber)
    }

    fun deleteRoute(onClickListener: OnModelListener<Boolean>?, version:String?,id:String?) {
        unsubscribe(routeDeleteSubscriber)
        routeDeleteSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().deleteRoute(routeDeleteSubscriber, version,id)
        mSubscription.add(routeDeleteSubscriber)
    }

}
