/*
 * Callbacks that give the order-status screen a fresh or appended message page with its total,
 * stop its spinners and report a finished read post.
 */
package com.zendara.android.sellerplanlib.message.orderstatus

import com.zendara.android.bean.MsgNoticeBean
import com.zendara.android.commonlib.base.IBaseView

interface IOrderStatusView : IBaseView {
    fun onRefreshMoreData(data: List<MsgNoticeBean>, totalSize: Int)
    fun onLoadMoreData(list: List<MsgNoticeBean>, totalSize: Int)
    fun finishLoadMore()
    fun finishRefresh()
    fun showPostResult()
}
