/*
 * Callback contract through which the plan statistic screen receives one StatisticBean result,
 * possibly null.
 */
package com.zendara.android.sellerplanlib.plandetail.statistic

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.sellercommonlib.bean.StatisticBean

interface IPlanStatisticFragmentView : IBaseView {
    fun getStatisticDetailData(entity: StatisticBean?)
}
