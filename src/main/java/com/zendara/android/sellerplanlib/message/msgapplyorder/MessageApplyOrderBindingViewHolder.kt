/*
 * Fills one message row: a status label and color taken from status, an exception marker from
 * isRestrictInfo, a formatted time, and a title, content and vehicle plate parsed from the content
 * JSON. Numbers that pass RegularExpressionUtil.isCarnumberNO are split into a two-character
 * prefix and the rest, on one background. Other numbers are shown whole on another background,
 * with the split views hidden. Each branch sets visibility and text explicitly because holders are
 * reused for different rows.
 */
package com.zendara.android.sellerplanlib.message.msgapplyorder

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import com.zendara.android.commonlib.bean.MessageInteractBean
import com.zendara.android.commonlib.utils.DateUtil
import com.zendara.android.commonlib.utils.RegularExpressionUtil
import com.zendara.android.sellercommonlib.bean.MessageContentWaybillBean
import com.zendara.android.sellerplanlib.R
import com.google.gson.Gson

class MessageApplyOrderBindingViewHolder(itemView: View) : BaseBindingViewHolder<View, MessageInteractBean>(itemView) {
    private val llApplyList : LinearLayout = itemView.findViewById(R.id.ll_apply_list)

    private val tvApplyTime : TextView = itemView.findViewById(R.id.tv_apply_time)

    private val tvItemApplyName : TextView = itemView.findViewById(R.id.tv_item_apply_name)

    private val tvApplyMessageA : TextView = itemView.findViewById(R.id.tv_apply_message_a)

    /**
     * Shown only in the split-plate layout.
     */
    private val tv_apply_message_b : View = itemView.findViewById(R.id.tv_b)

    private val tvApplyMessageC : TextView = itemView.findViewById(R.id.tv_apply_message_c)

    private val tvMessageApplyNum : TextView = itemView.findViewById(R.id.tv_message_apply_num)

    private val tvException : TextView = itemView.findViewById(R.id.tv_exception)

    private val tvApplyStatus : TextView = itemView.findViewById(R.id.tv_apply_status)

    private val rl_car_layout : View = itemView.findViewById(R.id.rl_car_layout)


    override fun onBind(data: MessageInteractBean) {
        super.onBind(data)
        // Status 1 and status 2 each have their own label and color; every other value, 0
        // included, gets the third label and color.
        if (data.status == 1){
            tvApplyStatus.text = "未处理"
            tvApplyStatus.setTextColor(itemView.context.resources.getColor(R.color.color_008edd))
        }else if (data.status == 2){
            tvApplyStatus.text = "已拒绝"
            tvApplyStatus.setTextColor(itemView.context.resources.getColor(R.color.color_f05b5b))
        }else{
            tvApplyStatus.text = "已同意"
            tvApplyStatus.setTextColor(itemView.context.resources.getColor(R.color.color_20a712))
        }

        // Visibility is set in both branches so that a reused holder does not keep the marker from
        // an earlier row.
        if (data.isRestrictInfo){
            tvException.visibility = View.VISIBLE
        }else{
            tvException.visibility = View.GONE
        }

        tvApplyTime.text = DateUtil.getTimeLineFormat(data.time)

        // Parsed afresh on every bind; Gson's fromJson returns null for null or empty content, and
        // the else branch below handles that case.
        val messageContentWaybillBean: MessageContentWaybillBean? =
                Gson().fromJson(data.content, MessageContentWaybillBean::class.java)
        if (messageContentWaybillBean != null) {
            tvItemApplyName.text = messageContentWaybillBean.title
            tvMessageApplyNum.text = messageContentWaybillBean.content

            // The plate views are filled only when vehicleNo is non-empty; otherwise the plate is hidden.
            if (!TextUtils.isEmpty(messageContentWaybillBean.vehicleNo)) {
                rl_car_layout.visibility = View.VISIBLE
                // Example for a matching number of length 7 such as ABCDEFG: view A shows AB and
                // view C shows CDEFG.
                if (RegularExpressionUtil.isCarnumberNO(messageContentWaybillBean.vehicleNo)) {
                    val carNumber: String = messageContentWaybillBean.vehicleNo
                    var tv_a: String? = null
                    var tv_c: String? = null

                    // A matching number of two characters or fewer leaves both parts empty.
                    if (carNumber.length > 2) {
                        tv_a = carNumber.substring(0, 2)
                        tv_c = carNumber.substring(2)
                    } else {
                        tv_a = ""
                        tv_c = ""
                    }

                    tvApplyMessageA!!.text = tv_a
                    tvApplyMessageC!!.text = tv_c

                    rl_car_layout!!.setBackground(itemView.context!!.resources.getDrawable(
                            R.drawable.seller_bg_s_f7b500_border_s_000000_w1_c_3_a))
                    tv_apply_message_b.visibility = View.VISIBLE
                    tvApplyMessageC!!.visibility = View.VISIBLE
                } else {

                    // A number that does not match appears whole in view A, with view C and the b
                    // view hidden.
                    rl_car_layout!!.setBackground(itemView.context!!.resources.getDrawable(
                            R.drawable.seller_bg_h_000000_s_84d5f4_c_3_a))
                    tv_apply_message_b.visibility = View.GONE
                    tvApplyMessageC!!.visibility = View.GONE
                    if (!TextUtils.isEmpty(messageContentWaybillBean.vehicleNo)) {
                        tvApplyMessageA!!.text = messageContentWaybillBean.vehicleNo
                    }
                }
            } else {
                rl_car_layout.visibility = View.GONE
            }
        } else {
            // Clears the text and hides the plate so that nothing stays behind from a previous
            // row.
            tvItemApplyName.text = ""
            tvMessageApplyNum.text = ""
            rl_car_layout.visibility = View.GONE
        }

    }
}
