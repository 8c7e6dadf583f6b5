/*
 * Fills one message row by parsing the message's JSON content into a MsgContentCapitalChangeBean
 * and copying its title, amount, body and account label into the bound views. setView shows or
 * hides the account row together with its divider line. It is called on every bind, so a recycled
 * row never keeps a previous row's account.
 */
package com.zendara.android.sellerplanlib.message.capitalchange

import android.view.View

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder

import com.zendara.android.bean.MsgNoticeBean
import com.zendara.android.commonlib.utils.DateUtil
import com.zendara.android.commonlib.utils.NumberUtil
import com.zendara.android.sellercommonlib.bean.MsgContentCapitalChangeBean
import com.zendara.android.sellercommonlib.databinding.SellerItemMessageCapitalChangeAdapterBinding
import com.google.gson.Gson

class CapitalChangeBindingViewHolder(private val item: SellerItemMessageCapitalChangeAdapterBinding) : BaseBindingViewHolder<View, MsgNoticeBean>(item.root) {


    override fun onBind(data: MsgNoticeBean) {
        super.onBind(data)
        item.tvCapitalChangeTime.text = DateUtil.getTimeLineFormat(data.time)
        val gson = Gson()
        // Malformed JSON makes fromJson throw, and nothing here catches it.
        val bean = gson.fromJson<MsgContentCapitalChangeBean>(data.content, MsgContentCapitalChangeBean::class.java)

        // When parsing yields null, as Gson does for null or empty input, the row's text is cleared
        // and the account row hidden.
        if (bean != null) {
            item.tvItemCapitalChangeName.text = bean.title
            // The amount is formatted by NumberUtil and prefixed with a currency sign and a space.
            item.tvCapitalChangePayCount.text = "¥ " + NumberUtil.bigDecimalConvertStr2(bean.amount)
            item.tvCapitalChangeNum.text = bean.content
            item.tvNumTitle.text = bean.contentTitle
            // Five bankType codes each give a fixed label joined to the company with " - "; any
            // other code hides the account row.
            when (bean.bankType) {
                1 -> setView(View.VISIBLE, "中信银行 - " + bean.company)
                4 -> setView(View.VISIBLE, "工商银行 - " + bean.company)
                6 -> setView(View.VISIBLE, "光大银行 - " + bean.company)
                9 -> setView(View.VISIBLE, "平安银行 - " + bean.company)
                8 -> setView(View.VISIBLE, "平台账户 - " + bean.company)
                else -> setView(View.GONE, "")
            }
        } else {
            item.tvItemCapitalChangeName.text = ""
            item.tvCapitalChangePayCount.text = ""
            item.tvCapitalChangeNum.text = ""
            item.tvNumTitle.text = ""
            setView(View.GONE, "")
        }
    }

    fun setView(visible: Int, content: String) {
        item.llAccountName.setVisibility(visible)
        item.lineMsgCompanyBelow.setVisibility(visible)
        item.tvAccountName.text = content
    }


}
