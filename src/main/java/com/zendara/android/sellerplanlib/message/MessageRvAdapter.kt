package com.zendara.android.sellerplanlib.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter

import com.zendara.android.commonlib.bean.MessageCountBean
import com.zendara.android.sellerplanlib.R

class MessageRvAdapter : BaseRvAdapter<MessageCountBean>() {

    private var onMessageChickListener: OnMessageKindClickListener? = null
    fun addOnItemClickListener(onMessageChickListener: OnMessageKindClickListener?) {
        this.onMessageChickListener = onMessageChickListener
    }

    override fun onCreateItemViewHolder(viewGroup: ViewGroup, viewType: Int): MessageViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.seller_item_message_adapter, viewGroup, false)
        return MessageViewHolder(view)
    }

    override fun onBindItemViewHolder(baseViewHolder: BaseBindingViewHolder<*, Any>, position: Int) {
        val bean = data[position]
        baseViewHolder.onBind(bean)
        // The click listener is set again on each bind. A recycled view therefore always acts on
        // the bean at its current position.
        baseViewHolder.itemView.findViewById<View>(R.id.rl_message_item).setOnClickListener {
            // Kinds other than notice, interact and bulletin ignore the click.
            if ("notice" == bean.kind) {
                // A listener must be added before any handled item is clicked, because the !!
                // throws otherwise.
                onMessageChickListener!!.onMessageClick(baseViewHolder,
                    bean.type, bean.kind)
            } else if ("interact" == bean.kind) {
                // Interact items react to a click only when their type is 1 or 12.
                if (bean.type == 1) {
                    onMessageChickListener!!.onMessageClick(baseViewHolder, -1, bean.kind) //-1，特殊值，做区分用
                } else if (bean.type == 12) {
                    onMessageChickListener!!.onMessageClick(baseViewHolder, 12, bean.kind)
                }
            } else if ("bulletin" == bean.kind) {//type值无意义，写死4
                onMessageChickListener!!.onMessageClick(baseViewHolder, 4, bean.kind)
            }
        }
    }
}
