package com.zendara.android.sellerplanlib.alltask

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.sellercommonlib.bean.PlanListBean

interface IAllTaskView : IBaseView {
    /**
     * Called on both error and completion, so the list always leaves its loading state.
     */
    fun stopLoadAndRefresh()
    /**
     * Called on error, so a failed page is asked for again by the next load.
     */
    fun loadFailed()
    /**
     * Data may be null.
     */
    fun updatePlanList(data: PlanListBean?)

}
