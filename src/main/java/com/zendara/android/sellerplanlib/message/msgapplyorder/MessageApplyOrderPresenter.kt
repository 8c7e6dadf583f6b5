/*
 * Loads pages of apply-order messages and marks messages as read, passing the results to the view.
 * Each public method builds its own OnModelListener and hands it to MessageModel. The listener
 * shows a progress dialog on start, shows a toast and closes the dialog on error, closes the
 * dialog on completion, and forwards the data to the view. A login error goes through onError and
 * then through refreshToken. init() must run before either method, because it creates the model
 * they both use.
 */
package com.zendara.android.sellerplanlib.message.msgapplyorder

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.bean.MessageInteractData
import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.MessageReadBean
import com.zendara.android.sellerplanlib.message.MessageModel

class MessageApplyOrderPresenter<V: IMessageApplyOrderView>:SellerBasePresenter<V>() {
    private var mModel: MessageModel? = null

    override fun init() {
        super.init()

        // The model gets this presenter so that its requests are tied to the presenter's lifecycle
        // through BaseModel.
        mModel = MessageModel(this)
    }

    /**
     * 获取物流计划诉求列表
     */
    fun getMessageApplyOrderList(context:Context,pageIndex:Int,kind:String) {

        val listener = object : OnModelListener<MessageInteractData> {

            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.showToast(errorData.msg)
                mViewRef.get()!!.closeProDialog()
            }

            override fun onLogin(errorData: ErrorData) {
                // Reuses onError so the toast appears and the dialog closes before the token
                // refresh starts with the caller's context.
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }

            override fun onNext(data: MessageInteractData) {
                mViewRef.get()!!.onRefreshMoreData(data.getList(),data.getTotal())
            }
        }
        // Page size is fixed at 10, so pageIndex 3 asks for items 21 to 30 if the server counts
        // pages from 1; kind is passed through unchanged.
        mModel!!.getMessageApplyOrderList(listener, pageIndex, 10,kind)
    }

    /**
     * 信息已阅读
     */
    fun postRead(context:Context,bean:MessageReadBean) {

        val listener = object : OnModelListener<Boolean> {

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

            override fun onNext(data: Boolean) {
                // The Boolean payload is not inspected: any successful emission triggers
                // showPostResult.
                mViewRef.get()!!.showPostResult()
            }
        }
        mModel!!.readByType(listener, bean)
    }
}
