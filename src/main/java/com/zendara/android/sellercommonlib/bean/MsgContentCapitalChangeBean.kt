package com.zendara.android.sellercommonlib.bean

/**
 * Missing keys fall back to the defaults, and type 0 and bankType 0 match none of the listed
 * codes.
 */
data class MsgContentCapitalChangeBean(
    /**
     * amount : 0.01
     * status : false
     * title : 冻结保证金变更为0.01元
     * type : 0
     * bankType : 1/2/3 新/旧/加强模式
     */
    var amount: Double = 0.0, //变更后金额
    var content: String = "",
    var contentTitle: String = "",
    var status: Boolean = false, //false  车队，true 个人车辆
    var title: String = "",
    var type: Int = 0, //1 压车费  2 滞留费 3 保证金变化 4 保证金不足 5 压车费升级成滞留费
    var bankType: Int = 0, //pdDamageBank字段 保证金模式
    var company: String = "",
)
