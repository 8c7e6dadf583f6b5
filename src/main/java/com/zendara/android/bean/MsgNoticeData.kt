/*
 * Wraps one page of notices with its page index, page size and total count.
 */
package com.zendara.android.bean

import java.util.ArrayList

data class MsgNoticeData(var list: ArrayList<MsgNoticeBean>? = null, var pageIndex: Int = 0, var pageSize: Int = 0, var total: Int = 0)
