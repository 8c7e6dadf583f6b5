/*
 * Connects the driver apply view to MessageModel. init must run before either request, because
 * both dereference the model it creates. Each request builds an OnModelListener whose callbacks
 * reach the view through mViewRef to show progress, deliver results, show errors as toasts and
 * close the dialog. A login error is handled like any other error and is then passed to
 * refreshToken.
 */
package com.zendara.android.sellerplanlib.message.driverapply

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.bean.MessageInteractData
import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.MessageReadBean
import com.zendara.android.sellerplanlib.message.MessageModel

/**
 * description: 司机申请支付运费
 *  */
class DriverApplyPresenter<T : IDriverApplyView>() :
    SellerBasePresenter<T>() {

    private var mModel: MessageModel? = null

    override fun init() {
        super.init()
        mModel = MessageModel(this)
    }

    /***
     *
     * 商家消息中心-查询司机申请支付运费消息详情
     */
    fun getMessageApplyOrderList(context: Context, pageIndex: Int, kind: String) {
        // onStart shows the progress dialog, onNext passes the page's list and total to the view,
        // and onError and onCompleted each close the dialog.
        val listener: OnModelListener<MessageInteractData> = object : OnModelListener<MessageInteractData>{
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onNext(data: MessageInteractData) {
                mViewRef.get()!!.onRefreshMoreData(data.list, data.total)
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
        }
        // The page size is fixed at 10; the page index and kind come straight from the activity.
        mModel!!.getDriverApplyList(listener, pageIndex, 10, kind)
    }

    /***
     *
     * 商家消息中心-根据类型未读已读
     */
    fun readByType(context: Context?, bean: MessageReadBean) {
        // Unlike the list request, nothing is shown at start, yet onError and onCompleted still
        // call closeProDialog.
        val listener: OnModelListener<Boolean> = object : OnModelListener<Boolean>{
            override fun onStart() {
            }

            override fun onNext(data: Boolean) {
                // The Boolean value is not inspected; any value that is delivered triggers
                // showPostResult.
                mViewRef.get()!!.showPostResult()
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
        }
        mModel!!.readByType(listener, bean)
    }


}
