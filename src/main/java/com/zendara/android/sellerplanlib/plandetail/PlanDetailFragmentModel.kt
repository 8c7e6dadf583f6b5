/*
 * Issues the plan detail and close plan requests through the shared seller HTTP client. It
 * delivers results to a caller-supplied listener wrapped in a ZSubscriber.
 */
package com.zendara.android.sellerplanlib.plandetail

import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.base.BaseModel
import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.dto.DaYi56ResultData
import com.zendara.android.commonlib.net.ZSubscriber
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.bean.PlanDetailBean
import com.zendara.android.sellercommonlib.net.SellerHttpMethods

class PlanDetailFragmentModel(basePresenter: BasePresenter<*>) : BaseModel(basePresenter) {
    private var requestDetailMsgSubscriber: ZSubscriber<PlanDetailBean, DaYi56ResultData<PlanDetailBean>>? = null
    private var requestClosePlanModelSubscriber: ZSubscriber<String, DaYi56ResultData<String>>? = null
    fun requestDetailMsg(onClickListener: OnModelListener<PlanDetailBean>?, id: String) {
        // Cancelling the previous detail subscriber first means only the latest detail request
        // reports back, even when calls overlap.
        unsubscribe(requestDetailMsgSubscriber)
        requestDetailMsgSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().requestPlanDetailMsg(requestDetailMsgSubscriber!!, id)
        // Adding it to mSubscription keeps it tracked alongside the model's other subscriptions.
        mSubscription.add(requestDetailMsgSubscriber)
    }

    fun requestClosePlanModel(onClickListener: OnModelListener<String>?, id: String) {
        // Same pattern as the detail request, with its own subscriber, so a close request never
        // cancels a pending detail load.
        unsubscribe(requestClosePlanModelSubscriber)
        requestClosePlanModelSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().requestClosePlan(requestClosePlanModelSubscriber!!, id)
        mSubscription.add(requestClosePlanModelSubscriber)
    }
}
