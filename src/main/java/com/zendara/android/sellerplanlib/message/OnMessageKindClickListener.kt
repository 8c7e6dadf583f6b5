package com.zendara.android.sellerplanlib.message

import androidx.recyclerview.widget.RecyclerView

interface OnMessageKindClickListener {
    /**
     * type is bean.type for notice items, -1 (type 1) or 12 for interact items and 4 for bulletin items.
     */
    fun onMessageClick(view: RecyclerView.ViewHolder?, type: Int, kind: String)
}
