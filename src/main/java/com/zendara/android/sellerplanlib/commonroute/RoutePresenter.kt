/*
 * Connects the route screen to RouteModel. init must run before getRouteList or deleteRoute,
 * because it creates the model those methods read with !!. Each request passes an anonymous
 * listener and version "v1". Its callbacks show the progress dialog on start; close it and toast
 * the message on error; close the dialog and load status on completion; and push the result to the
 * view. Every callback dereferences mViewRef.get() with !!, so the view must still be referenced
 * when results arrive.
 */
package com.zendara.android.sellerplanlib.commonroute

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.RouteBean

import java.util.ArrayList

class RoutePresenter<V : IRouteView> : SellerBasePresenter<V>() {

    private  var routeModel: RouteModel ?= null


    /**
     * Creating the model here ties its subscriptions to this presenter.
     */
    override fun init() {
        super.init()
        routeModel = RouteModel(this)
    }
    fun getRouteList(context: Context,routeName:String) {
        routeModel!!.getRouteList(object : OnModelListener<ArrayList<RouteBean>> {

            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.closeProDialog()
                mViewRef.get()!!.showToast(errorData.msg)
            }

            // Reuses onError to close the dialog and show the message, then asks refreshToken to
            // handle the login error.
            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
                mViewRef.get()!!.closeLoadStatue()
            }

            override fun onNext(data: ArrayList<RouteBean>?) {
                mViewRef.get()!!.setRouteAdapter(data)
            }

        }, "v1",routeName)
    }

    fun deleteRoute(context: Context,id:String) {
        routeModel!!.deleteRoute(object : OnModelListener<Boolean> {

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

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
                mViewRef.get()!!.closeLoadStatue()
            }

            // The Boolean value is not checked; any emitted result makes the view drop the route
            // with the id given to deleteRoute.
            override fun onNext(data: Boolean) {
                mViewRef.get()!!.delete(id)
            }

        }, "v1",id)
    }

}
