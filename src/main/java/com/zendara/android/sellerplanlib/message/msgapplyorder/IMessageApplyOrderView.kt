/*
 * Callbacks a presenter uses to return a page of interact messages with their total, and to report
 * that a post has finished.
 */
package com.zendara.android.sellerplanlib.message.msgapplyorder

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.commonlib.bean.MessageInteractBean

interface IMessageApplyOrderView:IBaseView{

    fun onRefreshMoreData(data : List<out MessageInteractBean>,total: Int)

    fun showPostResult()
}
