/*
 * Callback contract through which the statistic detail screen receives a TotalCarListBean result,
 * possibly null.
 */
package com.zendara.android.sellerplanlib.plandetail.statistic

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.sellercommonlib.bean.TotalCarListBean

interface IStatisticDetailActivityView : IBaseView {
    fun getTotalCarListEntityData(entity: TotalCarListBean?)
}
