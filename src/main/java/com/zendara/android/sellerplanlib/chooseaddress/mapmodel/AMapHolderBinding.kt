/*
 * Row holder that looks up the row's two TextViews once, when it is built, and writes a place's
 * title and snippet into them on each bind.
 */
package com.zendara.android.sellerplanlib.chooseaddress.mapmodel

import android.view.View
import android.widget.TextView

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder

import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.dto.PoiItemBean

class AMapHolderBinding(itemView: View) : BaseBindingViewHolder<View, PoiItemBean>(itemView) {

    private val tvAddressName: TextView = itemView.findViewById(R.id.tv_address_name)
    private val tvAddressDes: TextView = itemView.findViewById(R.id.tv_address_des)

    override fun onBind(data: PoiItemBean?) {
        // A null item leaves both views unchanged, so a recycled row keeps its previous texts.
        data?.let {
            tvAddressName.text = data.title
            tvAddressDes.text = data.snippet
        }
    }
}
