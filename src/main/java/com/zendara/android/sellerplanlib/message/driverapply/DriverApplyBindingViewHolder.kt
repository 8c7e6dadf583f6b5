/*
 * Fills one message row from the message's JSON content, parsed into MsgContentDriverApplyBean. It
 * shows the application time, driver info, amount and order number, and sets a read or unread
 * badge from isRead. On the null branch only the four texts are blanked, because setPlanStatus
 * runs only when the content parses.
 */
package com.zendara.android.sellerplanlib.message.driverapply

import android.view.View

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder

import com.zendara.android.commonlib.bean.MessageInteractBean
import com.zendara.android.commonlib.utils.NumberUtil
import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.bean.MsgContentDriverApplyBean
import com.zendara.android.sellercommonlib.databinding.SellerItemMessageDriverApplyAdapterBinding
import com.google.gson.Gson

/**
 * description: DriverApplyBindingViewHolder
 *  */
class DriverApplyBindingViewHolder(private val item: SellerItemMessageDriverApplyAdapterBinding) :
    BaseBindingViewHolder<View, MessageInteractBean>(item.root) {

    /**
     * Context of the row view, used to resolve the badge's colour resource.
     */
    private val mContext = item.root.context

    override fun onBind(data: MessageInteractBean) {
        super.onBind(data)
        // content holds a JSON string. Gson gives null for null or empty input, and then the
        // row's texts are cleared.
        val bean: MsgContentDriverApplyBean? =
            Gson().fromJson(data.content, MsgContentDriverApplyBean::class.java)
        if (null != bean) {
            item.tvItemTitle.text = "申请时间 ${bean.applyTime}"
            // The activity sets isRead on tap and calls notifyItemChanged, so the row is bound
            // again with the read styling.
            if (data.isRead) {
                setPlanStatus("已读",
                    R.drawable.seller_bg_s_d7e7ff_c_2_a,
                    R.color.color_0066ff)
            } else {
                setPlanStatus("未读",
                    R.drawable.seller_bg_s_f8d1d1_c_2_a,
                    R.color.color_e02020)
            }
            item.tvAccountName.text = bean.driverInfo
            // The amount is formatted by NumberUtil.bigDecimalConvertStr2 and prefixed with the
            // yuan sign and a space.
            item.tvCapitalChangePayCount.text = "¥ ${NumberUtil.bigDecimalConvertStr2(bean.amount)}"

            item.tvCapitalChangeNum.text = bean.orderNo
        } else {
            item.tvItemTitle.text = ""
            item.tvAccountName.text = ""
            item.tvCapitalChangePayCount.text = ""
            item.tvCapitalChangeNum.text = ""
        }

    }


    /**
     * Sets the badge's text, background and colour together so all three match one state;
     * textColor is a colour resource id and is resolved here.
     */
    private fun setPlanStatus(content: String, backgroundRes: Int, textColor: Int) {
        item.tvItemState.text = content
        item.tvItemState.setBackgroundResource(backgroundRes)
        item.tvItemState.setTextColor(mContext.resources.getColor(textColor))
    }
}
