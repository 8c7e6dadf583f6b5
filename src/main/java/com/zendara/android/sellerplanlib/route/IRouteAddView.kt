/*
 * Callbacks a route editing screen receives after route creation, update or name check.
 */
package com.zendara.android.sellerplanlib.route

import com.zendara.android.commonlib.base.IBaseView

/**
 * @功能:路线创建、修改和路线名称校验
 */
interface IRouteAddView : IBaseView {
    fun createRoute() //创建路线成功
    fun updateRoute() //更新路线成功
    fun routeName(data: Boolean) //路线名称是否存在；true，存在；false,不存在
}
