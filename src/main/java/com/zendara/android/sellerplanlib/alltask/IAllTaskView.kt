package com.zendara.android.sellerplanlib.alltask

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.sellercommonlib.bean.PlanListBean

interface IAllTaskView : IBaseView {
    /**
     * Called on both error and completion, so the list always leaves its loading state.
     */
    fun stopLoadAndRefresh()
    /**
     * Data may be null.
     */
    fun updatePlanList(data: PlanListBean?)

}
