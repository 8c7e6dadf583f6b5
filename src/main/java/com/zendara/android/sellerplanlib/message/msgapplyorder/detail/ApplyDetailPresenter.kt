/*
 * Drives the apply detail screen. It fetches driver, ship and plan details by message id, and it
 * submits an approve or reject status for the message. Each method builds an OnModelListener with
 * the same shape. That listener shows a progress dialog on start, shows a toast and closes the
 * dialog on error, refreshes the token after a login error, closes the dialog on completion, and
 * sends the data to the matching IApplyDetailView method. All four calls go through
 * ApplyDetailModel, which init() creates, so init() must run first.
 */
package com.zendara.android.sellerplanlib.message.msgapplyorder.detail

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.DriverInfoBean
import com.zendara.android.sellercommonlib.bean.PlanDetailBean
import com.zendara.android.sellercommonlib.bean.PostAgreeBean
import com.zendara.android.sellercommonlib.bean.ShipInfoBean

class ApplyDetailPresenter<V : IApplyDetailView> : SellerBasePresenter<V>() {
    private var mModel: ApplyDetailModel? = null

    override fun init() {
        super.init()
        mModel = ApplyDetailModel(this)
    }

    /**
     * 获取司机信息
     */
    fun getDriverMsg(context: Context,id:String) {

        val listener = object : OnModelListener<DriverInfoBean> {

            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.showToast(errorData.msg)
                mViewRef.get()!!.closeProDialog()
            }

            override fun onLogin(errorData: ErrorData) {
                // onError runs first so the dialog is closed before refreshToken is called with
                // the caller's context.
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }

            override fun onNext(data: DriverInfoBean) {
                mViewRef.get()!!.showDriverMsg(data)
            }
        }
        // Every method uses mModel with !!, so calling any of them before init() throws.
        mModel!!.getDriverMsg(listener, id)
    }

    /**
     * 获取船舶信息
     */
    fun getShipMsg(context: Context,id:String) {

        val listener = object : OnModelListener<ShipInfoBean> {

            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.showToast(errorData.msg)
                mViewRef.get()!!.closeProDialog()
            }

            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }

            override fun onNext(data: ShipInfoBean) {
                mViewRef.get()!!.showShipMsg(data)
            }
        }
        mModel!!.getShipMsg(listener, id)
    }

    fun getApplyDetail(context: Context,id:String) {

        val listener = object : OnModelListener<PlanDetailBean> {

            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.showToast(errorData.msg)
                mViewRef.get()!!.closeProDialog()
            }

            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }

            override fun onNext(data: PlanDetailBean) {
                mViewRef.get()!!.showDetailMsg(data)
            }
        }
        // A repeated call while an earlier detail request is pending replaces that request's
        // subscriber in the model.
        mModel!!.getApplyDetail(listener, id)
    }

    /**
     * type becomes the bean's status, and id becomes messageId. createBy is optional.
     */
    fun requestApply(context: Context,type:Int,id:String,createBy:Int?) {

        val bean = PostAgreeBean()
        bean.messageId = id
        bean.status = type
        // Only a non-null createBy is copied: passing 5 sets createBy to 5, while passing null
        // leaves whatever default PostAgreeBean holds.
        if (createBy!=null){
            bean.createBy = createBy
        }
        val listener = object : OnModelListener<String> {

            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.showToast(errorData.msg)
                mViewRef.get()!!.closeProDialog()
            }

            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }

            override fun onNext(data: String) {
                // The returned String is ignored; requestResult takes no arguments and only
                // signals success.
                mViewRef.get()!!.requestResult()
            }
        }
        mModel!!.requestApply(listener, bean)
    }

}
