/*
 * Binds route create, update and name-check requests to an IRouteAddView through RouteAddModel,
 * always sending version v1. init must run before any request method, since each one dereferences
 * routeModel with !!. Each listener shows the progress dialog on start and closes it on error or
 * completion, so the dialog opens and closes once per request. Login errors are also passed to
 * refreshToken with the caller's context.
 */
package com.zendara.android.sellerplanlib.route

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.RouteAddBean

/**
 * @功能:路线创建、修改和路线名称校验
 */
class RouteAddPresenter<V : IRouteAddView> : SellerBasePresenter<V>() {
    private var routeModel: RouteAddModel? = null

    override fun init() {
        super.init()
        routeModel = RouteAddModel(this)
    }

    fun createRoute(context: Context, routeAddBean: RouteAddBean) {
        routeModel!!.createRoute(object : OnModelListener<Long> {
            override fun onStart() {
                // Every view call here dereferences the weak reference with !!, so it throws if
                // the view has been released before the callback arrives.
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.closeProDialog()
                mViewRef.get()!!.showToast(errorData.msg)
            }

            // Treats a login failure as an ordinary error first, so the dialog closes and the
            // message is toasted, then hands it to refreshToken.
            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onNext(data: Long) {
                mViewRef.get()!!.createRoute()
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }
        }, routeAddBean, "v1")
    }

    fun updateRoute(context: Context, routeAddBean: RouteAddBean) {
        routeModel!!.updateRoute(object : OnModelListener<Boolean> {
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.closeProDialog()
                mViewRef.get()!!.showToast(errorData.msg)
            }

            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            // A false result triggers no view callback and no toast; only onCompleted closes the
            // dialog.
            override fun onNext(data: Boolean) {
                if (data)
                    mViewRef.get()!!.updateRoute()
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }
        }, routeAddBean, "v1")
    }

    fun routeName(context: Context, routeName: String) {
        routeModel!!.routeName(object : OnModelListener<Boolean> {
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.closeProDialog()
                mViewRef.get()!!.showToast(errorData.msg)
            }

            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            // Passes the flag through unchanged: true means the name already exists, false that it
            // is free.
            override fun onNext(data: Boolean) {
                mViewRef.get()!!.routeName(data)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }
        }, routeName, "v1")
    }
}
