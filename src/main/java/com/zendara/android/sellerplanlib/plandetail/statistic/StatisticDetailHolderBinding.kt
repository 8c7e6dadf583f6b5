/*
 * Holds one StatisticItemView row; onBind only defers to the base holder, since the adapter fills
 * the view directly.
 */
package com.zendara.android.sellerplanlib.plandetail.statistic

import android.view.View

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder

import com.zendara.android.sellercommonlib.adapter.StatisticItemView
import com.zendara.android.sellercommonlib.bean.TotalCarBean

class StatisticDetailHolderBinding(itemView: StatisticItemView) :
    BaseBindingViewHolder<View, TotalCarBean>(itemView) {
    override fun onBind(data: TotalCarBean) {
        super.onBind(data)
    }

}
