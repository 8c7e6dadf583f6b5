/*
 * Callbacks a message view implements: showResult receives a list of MessageCountBean, and
 * allReadBack takes no data.
 */
package com.zendara.android.sellerplanlib.message

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.commonlib.bean.MessageCountBean

interface IMessageView : IBaseView {
    fun showResult(data: ArrayList<MessageCountBean>)
    fun allReadBack()
}
