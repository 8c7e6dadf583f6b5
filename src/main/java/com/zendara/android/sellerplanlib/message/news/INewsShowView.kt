/*
 * Callbacks a presenter uses to hand paged news and notice lists, one notice's details and a post
 * result back to the screen, and to stop its refresh and load-more spinners.
 */
package com.zendara.android.sellerplanlib.message.news

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.commonlib.bean.NewsListBean
import com.zendara.android.commonlib.bean.NoticeBean

interface INewsShowView : IBaseView {

    fun finishRefresh()
    fun finishLoadMore()
    fun onRefreshMoreData(data: List<NewsListBean>, total: Int)
    fun onLoadMoreData(data: List<NewsListBean>, total: Int)
    fun showPostResult()
    fun noticeList(data: ArrayList<NoticeBean>, total: Int)
    fun noticeDetail(data: NoticeBean)
}
