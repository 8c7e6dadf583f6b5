/*
 * Callbacks from the presenter to the activity: one page of messages with its total, and notice
 * that a read request returned.
 */
package com.zendara.android.sellerplanlib.message.driverapply

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.commonlib.bean.MessageInteractBean

/**
 * description: 司机申请支付运费
 *  */
interface IDriverApplyView : IBaseView {
    fun onRefreshMoreData(data: List<MessageInteractBean?>?, total: Int)
    fun showPostResult()

}
