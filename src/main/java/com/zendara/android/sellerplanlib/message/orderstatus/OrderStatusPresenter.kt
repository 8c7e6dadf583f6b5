/*
 * Loads paged order-status notices and marks notices as read, passing each result from
 * MessageModel back to the attached IOrderStatusView. init creates the model, so it has to run
 * before either request method. Each request builds an OnModelListener that opens a progress
 * dialog on start and closes it on completion or error. On error it shows the message as a toast.
 * For the list, isLoadMore decides whether the view's load-more or refresh state is finished and
 * which data callback receives the items.
 */
package com.zendara.android.sellerplanlib.message.orderstatus

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.bean.MsgNoticeData
import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.MessageReadBean
import com.zendara.android.sellerplanlib.message.MessageModel

class OrderStatusPresenter<V : IOrderStatusView>: SellerBasePresenter<V>() {
    /**
     * Null until init runs, and both request methods dereference it with !!.
     */
    private var mModel: MessageModel?=null
    override fun init() {
        super.init()
        mModel= MessageModel(this)
    }

    fun getOrderStatusList(context: Context,pageIndex: Int,isLoadMore: Boolean){
        val onModelListener=object : OnModelListener<MsgNoticeData>{
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData?) {
                if (errorData!=null){
                    mViewRef.get()!!.showToast(errorData.msg)
                }
                mViewRef.get()!!.closeProDialog()
                if (isLoadMore)mViewRef.get()!!.finishLoadMore() else mViewRef.get()!!.finishRefresh()
            }

            override fun onLogin(errorData: ErrorData?) {
                // Delegating to onError closes the dialog and ends the refresh or load-more. The
                // next line ends it once more before the token refresh is requested.
                onError(errorData)
                if (isLoadMore)mViewRef.get()!!.finishLoadMore() else mViewRef.get()!!.finishRefresh()
                refreshToken(context,errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }

            override fun onNext(data: MsgNoticeData?) {
                // If data or its list is null, the refresh or load-more is still finished here.
                if (data!=null&&data.list!=null){
                    if (isLoadMore){
                        mViewRef.get()!!.finishLoadMore()
                        mViewRef.get()!!.onLoadMoreData(data.list!!,data.total)
                    }else{
                        mViewRef.get()!!.finishRefresh()
                        mViewRef.get()!!.onRefreshMoreData(data.list!!,data.total)
                    }
                }else{
                    if (isLoadMore)mViewRef.get()!!.finishLoadMore() else mViewRef.get()!!.finishRefresh()
                }
            }
        }
        // The page size is fixed at 10, and pageIndex is passed through unchanged.
        mModel!!.getOrderStatusList(onModelListener,pageIndex,10)
    }

    fun postRead(context: Context,bean: MessageReadBean){
        val onModelListener=object : OnModelListener<Boolean>{
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData?) {
                if (errorData!=null){
                    mViewRef.get()!!.showToast(errorData.msg)
                }
                mViewRef.get()!!.closeProDialog()
            }

            override fun onLogin(errorData: ErrorData?) {
                onError(errorData)
                refreshToken(context,errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }

            // The view is told the post finished whatever value arrives, including false or null.
            override fun onNext(data: Boolean?) {
                mViewRef.get()!!.showPostResult()
            }
        }
        mModel!!.postRead(onModelListener, bean)
    }
}
