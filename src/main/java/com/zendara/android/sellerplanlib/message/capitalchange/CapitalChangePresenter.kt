/*
 * Runs the model requests for the fund-change list and for the read report, and turns their
 * listener callbacks into calls on the view. Every view call goes through mViewRef.get()?, so it
 * is skipped when no view is returned. The list request carries isLoadMore, so the error, login
 * and result callbacks each end the matching spinner, load-more or refresh.
 */
package com.zendara.android.sellerplanlib.message.capitalchange

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.bean.MsgNoticeData
import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.MessageReadBean
import com.zendara.android.sellerplanlib.message.MessageModel

class CapitalChangePresenter<V : ICapitalChangeView> : SellerBasePresenter<V>() {

    private lateinit var mModel: MessageModel

    override fun init() {
        super.init()
        // The model gets this presenter, and init must run before either request because mModel is
        // lateinit.
        mModel = MessageModel(this)
    }

    /**
     * Asks the model for page pageIndex with a fixed page size of 10.
     */
    fun getCapticalChangeList(context: Context, pageIndex: Int, isLoadMore: Boolean) {
        mModel.getCapticalChangeList(object : OnModelListener<MsgNoticeData> {
            override fun onStart() {
                mViewRef.get()?.showProDialog()
            }

            // Toasts the message only when errorData is non-null, but always closes the dialog.
            override fun onError(errorData: ErrorData?) {
                errorData?.let { mViewRef.get()?.showToast(it.msg) }
                mViewRef.get()?.closeProDialog()
                if (isLoadMore) {
                    mViewRef.get()?.finishLoadMore()
                } else {
                    mViewRef.get()?.finishRefresh()
                }
            }

            // onError already ends the spinner, so it is ended twice before refreshToken is handed
            // the context and the error.
            override fun onLogin(errorData: ErrorData?) {
                onError(errorData)
                if (isLoadMore) {
                    mViewRef.get()?.finishLoadMore()
                } else {
                    mViewRef.get()?.finishRefresh()
                }
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()?.closeProDialog()

            }

            override fun onNext(data: MsgNoticeData?) {
                // A null response or a null list only stops the spinner, and no list callback runs.
                if (data != null && data.list != null) {
                    if (isLoadMore) {
                        mViewRef.get()?.finishLoadMore()
                        // The spinner is stopped before the rows are handed over.
                        mViewRef.get()?.onLoadMoreData(data.list!!, data.total)
                    } else {
                        mViewRef.get()?.finishRefresh()
                        mViewRef.get()?.onRefreshMoreData(data.list!!, data.total)
                    }
                } else if (isLoadMore) {
                    mViewRef.get()?.finishLoadMore()
                } else {
                    mViewRef.get()?.finishRefresh()
                }
            }

        }, pageIndex, 10)
    }

    /**
     * Sends the read report; any answer reaching onNext, including false or null, calls
     * showPostResult.
     */
    fun postRead(context: Context, bean: MessageReadBean) {
        mModel.postRead(object : OnModelListener<Boolean> {
            override fun onStart() {
                mViewRef.get()?.showProDialog()
            }

            override fun onError(errorData: ErrorData?) {
                errorData?.let {
                    mViewRef.get()?.showToast(it.msg)
                }
                mViewRef.get()?.closeProDialog()
            }

            // Shows the error the same way as onError, then passes the context and the error to
            // refreshToken.
            override fun onLogin(errorData: ErrorData?) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()?.closeProDialog()
            }

            override fun onNext(data: Boolean?) {
                mViewRef.get()?.showPostResult()
            }

        }, bean)
    }

}
