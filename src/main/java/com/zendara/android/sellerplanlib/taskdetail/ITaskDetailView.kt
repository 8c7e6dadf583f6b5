/*
 * Declares the view callback that hands a loaded plan detail to the screen.
 */
package com.zendara.android.sellerplanlib.taskdetail

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.sellercommonlib.bean.PlanDetailBean

/**
 * 计划详情View接口
 */
interface ITaskDetailView : IBaseView {
    fun setDetailData(entity: PlanDetailBean)
}
