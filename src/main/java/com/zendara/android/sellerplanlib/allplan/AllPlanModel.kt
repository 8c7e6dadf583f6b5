/*
 * Fetches the full plan list over the network for a presenter. Each call cancels the previous
 * request's subscriber, builds a new ZSubscriber that forwards results to the given
 * OnModelListener, starts the request through SellerHttpMethods with the caller's parameter map,
 * and registers the subscriber in mSubscription. Only the most recent request can deliver
 * callbacks.
 */
package com.zendara.android.sellerplanlib.allplan

import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.base.BaseModel
import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.dto.DaYi56ResultData
import com.zendara.android.commonlib.net.ZSubscriber
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.bean.PlanListBean
import com.zendara.android.sellercommonlib.net.SellerHttpMethods

class AllPlanModel(basePresenter: BasePresenter<*>) : BaseModel(basePresenter) {
    /**
     * Subscriber of the request currently in flight; null until the first call.
     */
    private var requestAllPlanSubscriber //全部计划任务
            : ZSubscriber<PlanListBean, DaYi56ResultData<PlanListBean>>? = null

    fun requestAllPlan(onClickListener: OnModelListener<PlanListBean>, requestMap: HashMap<String, Any>) {

        // Dropping the old subscriber first means a slow earlier page cannot arrive after a newer
        // one.
        unsubscribe(requestAllPlanSubscriber)
        requestAllPlanSubscriber =
                ZSubscriber<PlanListBean, DaYi56ResultData<PlanListBean>>(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().getPlanListEntityResult(requestAllPlanSubscriber, requestMap)
        // Kept in the shared subscription container from BaseModel together with any other
        // subscriptions of this model.
        mSubscription.add(requestAllPlanSubscriber)
    }
}
