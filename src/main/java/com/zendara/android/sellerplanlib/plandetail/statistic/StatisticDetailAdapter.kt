/*
 * Builds and binds list rows for the statistic screen. Each row is a StatisticItemView wrapped in
 * a StatisticDetailHolderBinding, and binding hands the row's TotalCarBean straight to that view.
 */
package com.zendara.android.sellerplanlib.plandetail.statistic

import android.content.Context
import android.view.ViewGroup

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter

import com.zendara.android.sellercommonlib.adapter.StatisticItemView
import com.zendara.android.sellercommonlib.bean.TotalCarBean

class StatisticDetailAdapter(private val context: Context) : BaseRvAdapter<TotalCarBean?>() {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<*, *> {
        // Rows fill the parent's width and size their height to their content.
        return StatisticDetailHolderBinding(
            StatisticItemView(
                parent.context
            ).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        )
    }

    /**
     * The cast holds because onCreateItemViewHolder only creates StatisticItemView rows.
     */
    override fun onBindItemViewHolder(holder: BaseBindingViewHolder<*, Any>, position: Int) {
        (holder.itemView as StatisticItemView).onBind(data[position] as TotalCarBean)
    }
}
