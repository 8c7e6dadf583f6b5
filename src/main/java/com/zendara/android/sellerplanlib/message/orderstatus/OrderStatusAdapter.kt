/*
 * Builds order-status rows from one layout and binds each MsgNoticeBean by position through its
 * view holder. addData appends a page to the list returned by getData and redraws the whole list.
 */
package com.zendara.android.sellerplanlib.message.orderstatus

import android.view.LayoutInflater
import android.view.ViewGroup
import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter
import com.zendara.android.bean.MsgNoticeBean
import com.zendara.android.sellerplanlib.R

class OrderStatusAdapter : BaseRvAdapter<MsgNoticeBean>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): OrderStatusBindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.seller_item_message_order_detail_adapter, parent, false)
        return OrderStatusBindingViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: BaseBindingViewHolder<*, Any>, position: Int) {
        holder.onBind(getData()[position])
    }

    fun addData(data: List<MsgNoticeBean>?) {
        // A null list appends nothing but still redraws the list.
        data?.let {
            getData().addAll(it)
        }
        notifyDataSetChanged()
    }
}
