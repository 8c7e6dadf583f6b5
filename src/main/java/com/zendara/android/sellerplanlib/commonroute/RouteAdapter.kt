/*
 * Binds RouteBean rows to the seller_item_route layout and forwards row, edit and delete taps to
 * onRouteClickListener as positions. Every view type gets the same RouteHolderBinding holder. The
 * click listeners are set again on each bind, so each one captures the position it was bound with.
 */
package com.zendara.android.sellerplanlib.commonroute

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter

import com.zendara.android.sellercommonlib.bean.RouteBean
import com.zendara.android.sellerplanlib.R

class RouteAdapter : BaseRvAdapter<RouteBean>() {
    private val  FOOT_VIEW = 1

    private val ITEM_VIEW = 2

    var onRouteClickListener:OnRouteClickListener?=null
    override fun onCreateItemViewHolder(viewGroup: ViewGroup, viewType: Int): BaseBindingViewHolder<*, *> {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.seller_item_route, viewGroup, false)
        return RouteHolderBinding(view)
    }

    override fun onBindItemViewHolder(holder: BaseBindingViewHolder<*, *>, position: Int) {
        if (holder is RouteHolderBinding) {
            holder.onBind(data[position])
            // The position handed over is the one from this bind, so the listener must look it up
            // in this same data list. Nothing happens if no listener is set.
            holder.itemView.findViewById<View>(R.id.tv_route_edit).setOnClickListener {  onRouteClickListener?.onItemEditClick(position)}
            holder.itemView.findViewById<View>(R.id.tv_route_delete).setOnClickListener {  onRouteClickListener?.onItemDeleteClick(position)}
            holder.itemView.setOnClickListener {  onRouteClickListener?.onItemClick(position)}
        }
    }
    interface OnRouteClickListener{
        fun onItemEditClick(position: Int)
        fun onItemDeleteClick(position: Int)
        fun onItemClick(position: Int)
    }
}
