/*
 * Fetches the task list over the network for a presenter, using getShuntListRequest with the
 * caller's parameter map. Each call cancels the previous subscriber, creates a new ZSubscriber
 * that forwards results to the given OnModelListener, starts the request and adds the subscriber
 * to mSubscription. Only the most recent request can deliver callbacks, which the activity's
 * page-index handling relies on.
 */
package com.zendara.android.sellerplanlib.alltask

import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.base.BaseModel
import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.dto.DaYi56ResultData
import com.zendara.android.commonlib.net.ZSubscriber
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.bean.PlanListBean
import com.zendara.android.sellercommonlib.net.SellerHttpMethods

class AllTaskModel(basePresenter: BasePresenter<*>) : BaseModel(basePresenter) {
    /**
     * Subscriber of the request currently in flight; null before the first call.
     */
    private var requestAllTaskSubscriber //全部计划任务
            : ZSubscriber<PlanListBean, DaYi56ResultData<PlanListBean>>? = null

    fun requestAllTask(onClickListener: OnModelListener<PlanListBean>, requestMap: HashMap<String, Any>) {

        // Cancelling first stops an earlier page or status filter from overwriting the newer
        // result.
        unsubscribe(requestAllTaskSubscriber)
        requestAllTaskSubscriber =
                ZSubscriber<PlanListBean, DaYi56ResultData<PlanListBean>>(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().getShuntListRequest(requestAllTaskSubscriber, requestMap)
        // Registered in BaseModel's shared subscription container next to this model's other
        // subscriptions.
        mSubscription.add(requestAllTaskSubscriber)
    }
}
