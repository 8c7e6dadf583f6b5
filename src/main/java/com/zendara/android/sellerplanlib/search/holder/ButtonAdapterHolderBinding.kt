/*
 * Binds one search result's broker to a list row. The broker type picks a badge icon and a round
 * head image, and the text views show the name, formatted phone and frequency. The call icon opens
 * a call dialog. Views are found once and reused, so each onBind rewrites every field.
 */
package com.zendara.android.sellerplanlib.search.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.solrevel.android.netlib.glidev3.GlideCircleTransform
import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder

import com.bumptech.glide.Glide
import com.zendara.android.commonlib.utils.RegularExpressionUtil
import com.zendara.android.popdialoglib.CallDialog
import com.zendara.android.sellercommonlib.bean.SearchAdapterBean
import com.zendara.android.sellerplanlib.R

@Suppress("DEPRECATION")
class ButtonAdapterHolderBinding(itemView: View) : BaseBindingViewHolder<View, SearchAdapterBean>(itemView) {

    private val mContext = itemView.context
    private val mTvName: TextView = itemView.findViewById(R.id.tv_search_head_name)
    private val mTvPhone: TextView = itemView.findViewById(R.id.tv_phone)
    private val mTvCooperates: TextView = itemView.findViewById(R.id.tv_p_number)
    private val mHeadView: ImageView = itemView.findViewById(R.id.view_head)
    private val mIvCall: ImageView = itemView.findViewById(R.id.iv_right_icon)
    val mIvIcon: ImageView = itemView.findViewById(R.id.iv_icon)

    override fun onBind(data: SearchAdapterBean?) {
        super.onBind(data)
        // data must not be null, or the !! throws. Types 1 and 4 get their own badges, and any
        // other type gets the driver badge.
        when (data!!.broker.type) {
            1 -> mIvIcon.setImageResource(R.mipmap.seller_icon_identify_success)
            4 -> mIvIcon.setImageResource(R.mipmap.seller_icon_dy_auth)
            else -> mIvIcon.setImageResource(R.mipmap.seller_icon_driver_atte)
        }
        // Only type 1 gets the seller head, so type 4 falls to the driver head like every other
        // type. The circle transform crops the image round.
        if(data.broker.type == 1){
            Glide.with(mContext).load(R.mipmap.seller_icon_head).transform(GlideCircleTransform(mContext)).into(mHeadView)
        }else{
            Glide.with(mContext).load(R.mipmap.seller_icon_driver_head).transform(GlideCircleTransform(mContext)).into(mHeadView)
        }
        mTvName.text = data.broker.name
        mTvPhone.text = phoneForm(data.broker.tel)
        mTvCooperates.text = data.broker.freq

        // The listener is set again on each bind so that a recycled row calls the current broker,
        // and the dialog gets the raw tel, not the spaced text.
        mIvCall.setOnClickListener {
            showPhone(mContext, data!!.broker.tel, "联系电话")
        }
    }

    /**
     * A phone of 11 or more characters that passes isTelephone becomes groups of 3, 4 and 4, so
     * 12345678901 gives 123 4567 8901 and anything past the eleventh character is dropped. Other
     * text comes back unchanged, and null stays null.
     */
    fun phoneForm(phone: String?): String? {
        val sb = StringBuilder()
        if (phone != null) {
            if (phone.length >= 11 && RegularExpressionUtil.isTelephone(phone)) {
                val telFirst = phone.substring(0, 3)
                val telMiddle = phone.substring(3, 7)
                val telLast = phone.substring(7, 11)
                sb.append(telFirst).append(" ").append(telMiddle).append(" ").append(telLast)
                return sb.toString()
            } else {
                return phone
            }
        } else {
            return null
        }
    }


    private fun showPhone(context: Context, phoneNum: String, title: String) {
        CallDialog.Builder().setIsNormal(true).setTvTitle(title).setTvPhone(phoneNum).build(context)
    }

}
