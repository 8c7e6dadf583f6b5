/*
 * Declares the callbacks a plan detail screen receives: the loaded plan, the permitted menu
 * functions, and the result of closing a plan.
 */
package com.zendara.android.sellerplanlib.plandetail

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean
import com.zendara.android.sellercommonlib.bean.PlanDetailBean

import java.util.ArrayList

interface IPlanDetailFragmentView : IBaseView {
    fun setDetailData(entity: PlanDetailBean)
    fun onPermissionReturn(data: ArrayList<MenuFunctionListBean>)
    fun closePlan(data: String)
}
