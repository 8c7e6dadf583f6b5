package com.zendara.android.bean

import java.util.ArrayList

// These properties have no backing field: each getter refers to the property itself
// and each setter ignores the value.
class PayVerifyBack {
    var canPayOrderApplyIds: ArrayList<String>
        get() = canPayOrderApplyIds
        set(value) {}
    var noCanPayOrderApplyIds: ArrayList<String>
        get() = noCanPayOrderApplyIds
        set(value) {}
    var orderApplyAllCount: Int
        get() = orderApplyAllCount
        set(value) {}
    var orderApplyNoPayCount: Int
        get() = orderApplyNoPayCount
        set(value) {}
    var totalAmount: String
        get() = totalAmount
        set(value) {}
    var canPayAmount: String
        get() = canPayAmount
        set(value) {}
    var noPayAmount: String
        get() = noPayAmount
        set(value) {}
    var changeAmount: String
        get() = changeAmount
        set(value) {}
    var driverMonthIncomeQuotaCount: Int
        get() = driverMonthIncomeQuotaCount
        set(value) {}
    var brokerIncomeQuotaCount: Int
        get() = brokerIncomeQuotaCount
        set(value) {}
    var payTimeErrorCount: Int
        get() = payTimeErrorCount
        set(value) {}
    var brokerIncomeNoticeCount: Int
        get() = brokerIncomeNoticeCount
        set(value) {}
    var allNoPayFlag: Boolean
        get() = allNoPayFlag
        set(value) {}
}
