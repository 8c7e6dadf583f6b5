/*
 * View holder for one searched-address row. It looks up the name, number and detail TextViews once
 * when it is created, and onBind copies aName, aNo and aDetail from a SearchAddressBean into them.
 */
package com.zendara.android.sellerplanlib.chooseaddress.searchmodel

import android.view.View
import android.widget.TextView
import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.bean.SearchAddressBean

class AddressSearchedHolderBinding(itemView: View) : BaseBindingViewHolder<View, SearchAddressBean>(itemView) {
    private val mTvName: TextView = itemView.findViewById(R.id.tv_address_name)
    private val mTvNo: TextView = itemView.findViewById(R.id.tv_address_no)
    private val mTvDetail: TextView = itemView.findViewById(R.id.v_address_detail)
    override fun onBind(data: SearchAddressBean) {
        mTvName.text =data.aName
        mTvDetail.text= data.aDetail
        mTvNo.text = data.aNo
    }
}
