/*
 * Callbacks the presenter calls on the screen: list pages with the server total, read-report
 * completion and spinner endings.
 */
package com.zendara.android.sellerplanlib.message.capitalchange

import com.zendara.android.bean.MsgNoticeBean
import com.zendara.android.commonlib.base.IBaseView

interface ICapitalChangeView : IBaseView {

    fun onLoadMoreData(data: List<MsgNoticeBean>,total:Int)

    fun onRefreshMoreData(data: List<MsgNoticeBean>,total:Int)

    fun showPostResult()

    fun finishLoadMore()
    fun finishRefresh()
}
