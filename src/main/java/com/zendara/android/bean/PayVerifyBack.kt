package com.zendara.android.bean

import java.util.ArrayList

// Each property keeps the value set on it. Lists start empty, counts at 0, amounts as "" and
// the flag false.
class PayVerifyBack {
    var canPayOrderApplyIds: ArrayList<String> = ArrayList()
    var noCanPayOrderApplyIds: ArrayList<String> = ArrayList()
    var orderApplyAllCount: Int = 0
    var orderApplyNoPayCount: Int = 0
    var totalAmount: String = ""
    var canPayAmount: String = ""
    var noPayAmount: String = ""
    var changeAmount: String = ""
    var driverMonthIncomeQuotaCount: Int = 0
    var brokerIncomeQuotaCount: Int = 0
    var payTimeErrorCount: Int = 0
    var brokerIncomeNoticeCount: Int = 0
    var allNoPayFlag: Boolean = false
}
