/*
 * RecyclerView adapter for searched addresses, one row per SearchAddressBean, with an empty layout
 * used when the list has no items. getItemViewType chooses EMPTY_VIEW or the base type,
 * onCreateItemViewHolder inflates the matching layout, and onBindItemViewHolder fills only real
 * address rows.
 */
package com.zendara.android.sellerplanlib.chooseaddress.searchmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter
import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.bean.SearchAddressBean

class AddressSearchedAdapter(data: List<SearchAddressBean>?) : BaseRvAdapter<SearchAddressBean>(data) {

    /**
     * Must differ from whatever type the base class returns, or address rows would get the empty
     * layout.
     */
    private val EMPTY_VIEW = 1
    private val NORMAL_VIEW = 2

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<*, *> {
        val holder: BaseBindingViewHolder<View, SearchAddressBean>
        if (viewType == EMPTY_VIEW) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.seller_item_empty_view, parent, false)
            holder = AddressSearchedAdapter.EmptyAdapterHolderBinding(view)
            return holder
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.seller_item_address_searched, parent, false)
            holder = AddressSearchedHolderBinding(view)
        }
        return holder
    }

    override fun onBindItemViewHolder(holder: BaseBindingViewHolder<*, *>, position: Int) {

        // The type check skips the empty holder, so data[position] is read only for a real address
        // row.
        if (holder is AddressSearchedHolderBinding) {
            holder.onBind(data[position]!!)
        }
    }

    /**
     * Data with any items uses the base class's type, which reaches the else branch in
     * onCreateItemViewHolder unless it equals 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data.size == 0) {
            EMPTY_VIEW
        } else {
            super.getItemViewType(position)
        }
    }


    /**
     * Holder for the empty layout; its onBind does nothing and onBindItemViewHolder never calls
     * it.
     */
    private class EmptyAdapterHolderBinding internal constructor(itemView: View) : BaseBindingViewHolder<View, SearchAddressBean>(
            itemView) {
        override fun onBind(data: SearchAddressBean) {

        }
    }
}
