/*
 * Callbacks the all-plan presenter needs: end the refresh and load-more indicators and deliver one
 * fetched page of plans, which may be null.
 */
package com.zendara.android.sellerplanlib.allplan

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.sellercommonlib.bean.PlanListBean

interface IAllPlanView : IBaseView {
    fun stopLoadAndRefresh()

    fun updatePlanList(planListBean: PlanListBean?)
}
