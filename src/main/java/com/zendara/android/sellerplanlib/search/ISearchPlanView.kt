/*
 * Callbacks for the search screen: stop its loading and refresh indicators, and receive task,
 * plan, driver or waybill results, any of which may be null.
 */
package com.zendara.android.sellerplanlib.search

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.sellercommonlib.bean.PlanListBean
import com.zendara.android.sellercommonlib.bean.SearchBrokerBean
import com.zendara.android.sellercommonlib.bean.WayBillBean

/**
 * 查询更多的View层
 */
interface ISearchPlanView : IBaseView {
    fun stopLoadAndRefresh()

    fun updateTaskMsg(planListBean: PlanListBean?)

    fun updatePlanMsg(planListBean: PlanListBean?)

    fun updateDriverMsg(brokerList: List<SearchBrokerBean>?)

    fun updateWayBillMsg(wayBillBean: WayBillBean?)
}
