/*
 * Binds MessageInteractBean items to inflated row views through
 * MessageApplyOrderBindingViewHolder. A tap on a row goes to a single registered content-click
 * listener, together with the row's position. addData appends to the base adapter's list and
 * redraws every row, while the activity uses setData for the first page.
 */
package com.zendara.android.sellerplanlib.message.msgapplyorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter
import com.zendara.android.commonlib.bean.MessageInteractBean
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener
import com.zendara.android.sellerplanlib.R

class MessageApplyOrderAdapter : BaseRvAdapter<MessageInteractBean>() {
    
    override fun onCreateItemViewHolder(viewGroup: ViewGroup, viewType: Int): MessageApplyOrderBindingViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.seller_item_message_apply_adapter, viewGroup, false)
        return MessageApplyOrderBindingViewHolder(view)
    }


    /**
     * A null page adds nothing but still causes a full redraw.
     */
    fun addData(data: List<MessageInteractBean>?) {
        if (data != null) {
            this.data.addAll(data)
        }
        this.notifyDataSetChanged()
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    private var onItemClickListener: OnAdapterItemContentClickListener? = null
    fun addOnItemClickListener(onItemClickListener: OnAdapterItemContentClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindItemViewHolder(baseViewHolder: BaseBindingViewHolder<*, Any>, position: Int) {
        val data: MessageInteractBean = data[position]
        baseViewHolder.onBind(data)
        // The listener receives the position this holder was bound at; with no listener set, the
        // tap does nothing.
        baseViewHolder.itemView.setOnClickListener { v: View? -> onItemClickListener?.onContenClick(position) }
    }

}
