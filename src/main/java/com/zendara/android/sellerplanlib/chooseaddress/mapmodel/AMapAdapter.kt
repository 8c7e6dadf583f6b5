/*
 * Binds a list of PoiItemBean places to RecyclerView rows: each row inflates
 * seller_activity_amap_model_item and wraps it in an AMapHolderBinding, which fills the row from
 * the item at its position.
 */
package com.zendara.android.sellerplanlib.chooseaddress.mapmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter

import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.dto.PoiItemBean

class AMapAdapter(list: ArrayList<PoiItemBean>) : BaseRvAdapter<PoiItemBean>(list) {

    override fun onCreateItemViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): AMapHolderBinding {
        // attachToRoot is false so that the RecyclerView attaches the row itself while the parent
        // still supplies layout params.
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.seller_activity_amap_model_item, viewGroup, false)
        return AMapHolderBinding(view)
    }

    /**
     * 绑定Item的值
     *
     * @param baseViewHolder 需要绑定数据的ViewHolder
     * @param pos            当前位置
     */
    override fun onBindItemViewHolder(baseViewHolder: BaseBindingViewHolder<*, *>, pos: Int) {
        // Holders of any other type are not bound, so such a row keeps its earlier content.
        if (baseViewHolder is AMapHolderBinding) {
            baseViewHolder.onBind((data[pos]))
        }
    }
}
