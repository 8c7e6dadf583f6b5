/*
 * Callbacks through which the route presenter hands list results, load end and deletions back to
 * the screen.
 */
package com.zendara.android.sellerplanlib.commonroute

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.sellercommonlib.bean.RouteBean

interface IRouteView:IBaseView {
    fun setRouteAdapter(routeData: ArrayList<RouteBean>?)
    fun closeLoadStatue()
    fun delete(id: String?)
}
