package com.zendara.android.sellerplanlib.message

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.bean.MessageCountBean
import com.zendara.android.sellercommonlib.base.SellerBasePresenter

class MessagePresenter<V : IMessageView> : SellerBasePresenter<V>() {

    /**
     * This is set in init(). Calling any request method before init() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mModel: MessageModel
    override fun init() {
        super.init()
        mModel = MessageModel(this)
    }

    fun getMessageList(context: Context) {
        val listener: OnModelListener<ArrayList<MessageCountBean>> = object : OnModelListener<ArrayList<MessageCountBean>> {
            override fun onStart() {
                // Every callback here expects the view to still be attached and reachable. The !!
                // calls throw if mViewRef or its referent is null.
                mViewRef!!.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef!!.get()!!.showToast(errorData.msg)
                // The dialog is closed here as well as in onCompleted, so it also goes away when
                // the request ends in an error.
                mViewRef!!.get()!!.closeProDialog()
            }

            override fun onLogin(errorData: ErrorData) {
                // The message is shown and the dialog closed through onError first, and only then
                // is the token refreshed.
                onError(errorData)
                refreshToken(context,errorData)
            }

            override fun onCompleted() {
                mViewRef!!.get()!!.closeProDialog()
            }

            override fun onNext(data: ArrayList<MessageCountBean>) {
                mViewRef!!.get()!!.showResult(data)
            }
        }
        mModel.getMessageList(listener)
    }

    fun setAllRead(context: Context?) {
        val listener: OnModelListener<Boolean> = object : OnModelListener<Boolean> {
            override fun onStart() {
                mViewRef!!.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef!!.get()!!.showToast(errorData.msg)
                mViewRef!!.get()!!.closeProDialog()
            }

            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context,errorData)
            }

            override fun onCompleted() {
                mViewRef!!.get()!!.closeProDialog()
            }

            override fun onNext(data: Boolean) {
                // Only true triggers allReadBack. For false the view stays unchanged, apart from
                // the dialog closing in onCompleted.
                if (data) {
                    mViewRef!!.get()!!.allReadBack()
                }
            }
        }
        mModel.postRead(listener)
    }
}
