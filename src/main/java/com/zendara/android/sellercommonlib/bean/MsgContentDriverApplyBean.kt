/*
 * Holds the fields of a driver application message, and every field defaults to zero or an empty
 * value.
 */
package com.zendara.android.sellercommonlib.bean

data class MsgContentDriverApplyBean(
    /**
     * amount : 0.02
     * applyTime : 2020-08-31 13:30:55
     * orderId : 857
     * title : APP消息-质保金-小程序请下发
     */
    var amount: Double = 0.0,//申请保证金金额
    var applyTime: String = "",
    var driverInfo: String = "",
    var orderId: Long = 0,
    var orderNo: String = "",
    var title: String = ""
)
