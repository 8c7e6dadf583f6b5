/*
 * Sends the plan detail network request for a presenter and keeps the subscriber in a field, so a
 * repeated call can drop the previous one. The result reaches the caller through the listener it
 * passes in.
 */
package com.zendara.android.sellerplanlib.taskdetail

import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.base.BaseModel
import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.dto.DaYi56ResultData
import com.zendara.android.commonlib.net.ZSubscriber
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.bean.PlanDetailBean
import com.zendara.android.sellercommonlib.net.SellerHttpMethods

class TaskDetailModel(basePresenter: BasePresenter<*>?) : BaseModel(basePresenter) {
    private var requestDetailMsgSubscriber: ZSubscriber<PlanDetailBean, DaYi56ResultData<PlanDetailBean>>? = null
    fun getPlanShuntDetailRequest(onClickListener: OnModelListener<PlanDetailBean>?, id: String?) {
        // Drops the subscriber from the previous call before a new one replaces the field.
        unsubscribe(requestDetailMsgSubscriber)
        requestDetailMsgSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().getPlanShuntDetailRequest(requestDetailMsgSubscriber, id)
        mSubscription.add(requestDetailMsgSubscriber)
    }

}
