/*
 * Binds one route signer row: it shows the signer's name and the telephone as formatted by
 * StringUtil.splitNum, in two text views looked up once when the holder is created.
 */
package com.zendara.android.sellerplanlib.plandetail

import android.view.View
import android.widget.TextView

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder

import com.zendara.android.commonlib.utils.StringUtil
import com.zendara.android.sellercommonlib.bean.RouteSignerBean
import com.zendara.android.sellerplanlib.R

class ReceiverAdapterHolderBinding(itemView: View) : BaseBindingViewHolder<View, RouteSignerBean>(itemView) {
    var mTvReceiverName: TextView = itemView.findViewById(R.id.tv_detail_receiver_name)
    var mTvReceiverPhone: TextView = itemView.findViewById(R.id.tv_detail_receiver_phone)

    override fun onBind(data: RouteSignerBean?) {
        super.onBind(data)

        // data must be non-null; a null row throws here, after super.onBind has already run.
        mTvReceiverName.text = data!!.name
        mTvReceiverPhone.text = StringUtil.splitNum(data.telephone)

    }

}
