/*
 * Contract the detail presenter calls: one show method for each fetched driver, ship or plan
 * result, and requestResult after a submitted status succeeds.
 */
package com.zendara.android.sellerplanlib.message.msgapplyorder.detail

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.sellercommonlib.bean.DriverInfoBean
import com.zendara.android.sellercommonlib.bean.PlanDetailBean
import com.zendara.android.sellercommonlib.bean.ShipInfoBean

interface IApplyDetailView: IBaseView {
    fun showDriverMsg(entity: DriverInfoBean?)
    fun showShipMsg(entity: ShipInfoBean?)
    fun showDetailMsg(data: PlanDetailBean?)
    fun requestResult()
}
