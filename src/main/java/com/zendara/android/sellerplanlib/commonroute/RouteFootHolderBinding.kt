/*
 * Footer row of a route list that reports how many routes a RouteBean says are saved and how many
 * more fit under a cap of 40.
 */
package com.zendara.android.sellerplanlib.commonroute

import android.view.View
import android.widget.TextView

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder

import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.bean.RouteBean

class RouteFootHolderBinding(itemView: View) : BaseBindingViewHolder<View, RouteBean>(itemView) {
    private val tvTotalNum =itemView!!.findViewById<TextView>(R.id.tv_total_num)

    override fun onBind(data: RouteBean?) {
        super.onBind(data)
        data?.let {
            // Remaining slots are 40 minus totalS, so totalS 12 shows 12 saved and 28 left.
            val num = 40-data!!.totalS
            tvTotalNum.setText("已保存"+data!!.totalS+"条线路信息，最多还能再保存"+num+"条")
        }

    }

}
