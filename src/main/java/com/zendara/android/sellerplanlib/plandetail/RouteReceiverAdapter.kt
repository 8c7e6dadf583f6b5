/*
 * RecyclerView adapter that lists route signers: each row inflates
 * seller_item_plan_detail_receiver and is filled through ReceiverAdapterHolderBinding.
 */
package com.zendara.android.sellerplanlib.plandetail

import android.view.LayoutInflater
import android.view.ViewGroup

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter

import com.zendara.android.sellercommonlib.bean.RouteSignerBean
import com.zendara.android.sellerplanlib.R

class RouteReceiverAdapter : BaseRvAdapter<RouteSignerBean>() {

    override fun onCreateItemViewHolder(viewGroup: ViewGroup, viewType: Int): ReceiverAdapterHolderBinding {
        // attachToRoot is false, so the RecyclerView adds the row itself while the parent's layout
        // params still apply.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.seller_item_plan_detail_receiver, viewGroup, false)
        return ReceiverAdapterHolderBinding(view)
    }

    override fun onBindItemViewHolder(
        holder: BaseBindingViewHolder<*, *>,
        position: Int
    ) {
        // The cast holds because onCreateItemViewHolder returns only this holder type, and the
        // smart cast lets onBind take the bean at this position.
        holder as ReceiverAdapterHolderBinding
        holder.onBind(data[position])
    }
}
