/*
 * Binds MsgNoticeBean rows to inflated data-binding item layouts and hands each one to
 * CapitalChangeBindingViewHolder, which fills in the views; the list storage comes from
 * BaseRvAdapter through getData().
 */
package com.zendara.android.sellerplanlib.message.capitalchange

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter

import com.zendara.android.bean.MsgNoticeBean
import com.zendara.android.sellercommonlib.databinding.SellerItemMessageCapitalChangeAdapterBinding
import com.zendara.android.sellerplanlib.R

class CapitalChangeAdapter : BaseRvAdapter<MsgNoticeBean>() {

    override fun onCreateItemViewHolder(viewGroup: ViewGroup, viewType: Int): CapitalChangeBindingViewHolder {
        var view = DataBindingUtil.inflate<SellerItemMessageCapitalChangeAdapterBinding>(LayoutInflater.from(viewGroup.context),
                R.layout.seller_item_message_capital_change_adapter,
                viewGroup, false)
        return CapitalChangeBindingViewHolder(view)
    }

    /**
     * Appends to the stored list when data is non-null, and notifies the whole list even when it
     * is null.
     */
    fun addData(data: List<MsgNoticeBean>?) {
        if (data != null) {
            getData().addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onBindItemViewHolder(viewHolder: BaseBindingViewHolder<*, Any>, position: Int) {
        // Falls back to an empty MsgNoticeBean when the adapter holds no list.
        var dto: MsgNoticeBean = if (getData() == null) MsgNoticeBean() else getData()[position]
        viewHolder.onBind(dto)
    }
}
