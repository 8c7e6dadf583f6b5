/*
 * Drives the news and notice screens by sending each request to MessageModel or CommonInfoModel
 * with an anonymous OnModelListener that turns the model callbacks into calls on the attached
 * view. Each listener opens a progress dialog in onStart and closes it in onCompleted or onError,
 * and onLogin runs the error path and then calls refreshToken. The news list also tells the view
 * whether to end a pull-to-refresh or a load-more, chosen by the isLoadMore flag given by the
 * caller.
 */
package com.zendara.android.sellerplanlib.message.news

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.bean.NewsListData
import com.zendara.android.commonlib.bean.NoticeBean
import com.zendara.android.commonlib.bean.NoticeListBean
import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.model.CommonInfoModel
import com.zendara.android.sellerplanlib.message.MessageModel

/**
 * Generic over the view type so subclasses of INewsShowView can reuse it; the view is read through
 * mViewRef on every callback.
 */
class NewsShowPresenter<V : INewsShowView> : SellerBasePresenter<V>() {
    /**
     * Both models are created in init, so every request method needs init to have run first or
     * these lateinit fields throw.
     */
    private lateinit var mModel: MessageModel
    private lateinit var commonInfoModel: CommonInfoModel

    override fun init() {
        super.init()
        mModel = MessageModel(this)
        commonInfoModel = CommonInfoModel(this)
    }

    /**
     * 获取新闻列表
     */
    fun getNewsList(context: Context, pageIndex: Int, isLoadMore: Boolean) {
        val listener = object : OnModelListener<NewsListData> {
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            // With a null errorData no toast is shown, but the dialog is still closed and the
            // matching refresh or load-more indicator is stopped.
            override fun onError(errorData: ErrorData?) {
                if (null != errorData) {
                    mViewRef.get()!!.showToast(errorData.msg)
                }
                mViewRef.get()!!.closeProDialog()
                if (isLoadMore) {
                    mViewRef.get()!!.finishLoadMore()
                } else {
                    mViewRef.get()!!.finishRefresh()
                }
            }

            // Runs the full error path first, then asks refreshToken to handle the login failure
            // using the caller's context.
            override fun onLogin(errorData: ErrorData?) {
                onError(errorData)
                if (isLoadMore) {
                    mViewRef.get()!!.finishLoadMore()
                } else {
                    mViewRef.get()!!.finishRefresh()
                }
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }

            // A result with a list goes to onLoadMoreData or onRefreshMoreData with its total, by
            // mode; a null result or null list only stops the indicator, so the view keeps its
            // rows.
            override fun onNext(data: NewsListData?) {
                if (data != null && data.list != null) {
                    if (isLoadMore) {
                        mViewRef.get()!!.finishLoadMore()
                        mViewRef.get()!!.onLoadMoreData(
                            data.list, data.total
                        )
                    } else {
                        mViewRef.get()!!.finishRefresh()
                        mViewRef.get()!!.onRefreshMoreData(
                            data.list, data.total
                        )
                    }
                } else if (isLoadMore) {
                    mViewRef.get()!!.finishLoadMore()
                } else {
                    mViewRef.get()!!.finishRefresh()
                }
            }
        }
        // The constant 10 follows pageIndex here but comes before it in getNoticeList, so keep
        // each model's own argument order.
        mModel.getNewsList(listener, pageIndex, 10)
    }

    /**
     * Unlike getNewsList this has no refresh or load-more indicators; the view only gets
     * noticeList or, on failure, a toast.
     */
    fun getNoticeList(context: Context, pageIndex: Int) {
        val listener = object : OnModelListener<NoticeListBean> {
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData?) {
                if (null != errorData) {
                    mViewRef.get()!!.showToast(errorData!!.msg)
                }
                mViewRef.get()!!.closeProDialog()
            }

            override fun onLogin(errorData: ErrorData?) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }

            // A null result or null list leaves the view untouched.
            override fun onNext(data: NoticeListBean?) {
                if (data != null && data.list != null) {
                    mViewRef.get()!!.noticeList(data.list, data.total)
                }
            }
        }
        commonInfoModel.commonNotice(context, listener, 10, pageIndex)
    }

    //公告详情
    fun getNoticeDetail(context: Context?, id: String?) {
        // Only this method checks that a view is attached before sending the request; the
        // callbacks still dereference it with !!.
        if (mViewRef.get() != null) {
            val listener = object : OnModelListener<NoticeBean> {
                override fun onStart() {
                    mViewRef.get()!!.showProDialog()
                }

                override fun onError(errorData: ErrorData) {
                    mViewRef.get()!!.closeProDialog()
                    mViewRef.get()!!.showToast(errorData.msg)
                }

                // Here refreshToken gets the attached view cast to Context instead of the context
                // argument.
                override fun onLogin(errorData: ErrorData) {
                    onError(errorData)
                    refreshToken(mViewRef.get() as Context?, errorData)
                }

                override fun onCompleted() {
                    mViewRef.get()!!.closeProDialog()
                }

                // A null detail gives a toast instead of calling noticeDetail.
                override fun onNext(data: NoticeBean?) {
                    if (null != data) {
                        mViewRef.get()!!.noticeDetail(data)
                    } else {
                        mViewRef.get()!!.showToast("暂无公告！")
                    }

                }
            }
            commonInfoModel.getNoticeDetail(context, listener, id)
        }
    }

    //已读公告
    fun postNoticeRead(context: Context, id: String) {
        val listener = object : OnModelListener<Boolean> {
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData?) {
                if (null != errorData) {
                    mViewRef.get()!!.showToast(errorData!!.msg)
                }
                mViewRef.get()!!.closeProDialog()
            }

            override fun onLogin(errorData: ErrorData?) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }

            // The Boolean is not read, so any delivered result, true or false, makes the view show
            // its post result.
            override fun onNext(bean: Boolean?) {
                mViewRef.get()!!.showPostResult()
            }
        }
        commonInfoModel.postNoticeRead(context, listener, id, false)
    }
}
