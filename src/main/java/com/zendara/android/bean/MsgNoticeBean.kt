/*
 * Holds one notice's ids, text, time, read flag and company name.
 */
package com.zendara.android.bean

data class MsgNoticeBean(
    var id: String = "",
    var objId: Long = 0,
    var content: String = "",
    var time: Long = 0,
    var read: Boolean = false,
    var company: String = ""
)
