/*
 * Binds one order-status message to a row. It formats the time, parses the JSON in content into a
 * waybill bean, and shows that bean's title and number. It then styles the vehicle plate. A plate
 * that passes the plate-number check is split into its first two characters and the rest, on one
 * background. Any other non-empty value is shown whole in the first field, with the divider and
 * second field hidden and a second background.
 */
package com.zendara.android.sellerplanlib.message.orderstatus

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import com.zendara.android.bean.MsgNoticeBean
import com.zendara.android.commonlib.utils.DateUtil
import com.zendara.android.commonlib.utils.RegularExpressionUtil
import com.zendara.android.sellercommonlib.bean.MessageContentWaybillBean
import com.zendara.android.sellerplanlib.R
import com.google.gson.Gson

class OrderStatusBindingViewHolder(itemView: View) : BaseBindingViewHolder<View, MsgNoticeBean>(itemView) {
    //时间
    private val tvOrderStatusTime = itemView.findViewById<TextView>(R.id.tv_order_status_time)
    private val tvItemMessageOrderName = itemView.findViewById<TextView>(R.id.tv_item_message_order_name)
    private val tvMessageStatusA = itemView.findViewById<TextView>(R.id.tv_message_status_a)
    private val tvMessageStatusNum = itemView.findViewById<TextView>(R.id.tv_message_status_num)
    private val tvMessageStatusC = itemView.findViewById<TextView>(R.id.tv_message_status_c)
    /**
     * Looked up as a plain View because only its visibility changes.
     */
    private val tvMessageStatusB = itemView.findViewById<View>(R.id.tv_b)
    private val rlCarLayout = itemView.findViewById<View>(R.id.rl_car_layout)
    private val rlItemOrderStatus: RelativeLayout = itemView.findViewById(R.id.rl_item_order_status)

    override fun onBind(data: MsgNoticeBean?) {
        super.onBind(data)
        // A null row throws here, so the adapter must bind only non-null data.
        data!!.let {
            tvOrderStatusTime.text = DateUtil.getTimeLineFormat(it.time)
            // content holds a JSON string. Gson returns null for empty content, in which case
            // the title and number are cleared and the plate hidden.
            val messageContentWaybillBean = Gson().fromJson(it.content, MessageContentWaybillBean::class.java)

            messageContentWaybillBean?.let {
                tvItemMessageOrderName.text = messageContentWaybillBean.title
                tvMessageStatusNum.text = messageContentWaybillBean.content

                // A null or empty vehicleNo clears the plate text and hides the plate layout.
                rlCarLayout!!.visibility = if (TextUtils.isEmpty(messageContentWaybillBean.vehicleNo)) View.GONE else View.VISIBLE
                // Both plate fields are reset first because holders are reused, and a previous
                // row's plate text would otherwise remain.
                tvMessageStatusA.text = ""
                tvMessageStatusC.text = ""
                messageContentWaybillBean.vehicleNo?.let {
                    var tvA = ""
                    var tvC = ""
                    if (!TextUtils.isEmpty(it)) {
                        when {
                            RegularExpressionUtil.isCarnumberNO(messageContentWaybillBean.vehicleNo) -> {
                                // For example, "ABC1234" gives "AB" and "C1234". A matching plate
                                // of two characters or fewer leaves both fields empty.
                                if (messageContentWaybillBean.vehicleNo.length > 2) {
                                    tvA = messageContentWaybillBean.vehicleNo.substring(0, 2)
                                    tvC = messageContentWaybillBean.vehicleNo.substring(2)
                                }
                                tvMessageStatusA.text = tvA
                                tvMessageStatusC.text = tvC
                                // These may have been hidden by the other branch on an earlier
                                // bind, so they are shown again here.
                                tvMessageStatusB.visibility = View.VISIBLE
                                tvMessageStatusC.visibility = View.VISIBLE
                                rlCarLayout!!.background = itemView.context.resources.getDrawable(R.drawable.seller_bg_s_f7b500_border_s_000000_w1_c_3_a)
                            }

                            else -> {
                                tvMessageStatusB.visibility = View.GONE
                                tvMessageStatusC.visibility = View.GONE
                                rlCarLayout!!.background = itemView.context.resources.getDrawable(R.drawable.seller_bg_h_000000_s_84d5f4_c_3_a)
                                if (!TextUtils.isEmpty(it)) {
                                    tvMessageStatusA.text = it
                                }
                            }
                        }

                    }
                }
            }
            if (messageContentWaybillBean == null) {
                tvItemMessageOrderName.text = ""
                tvMessageStatusNum.text = ""
                rlCarLayout!!.visibility = View.GONE
            }
        }

    }

}
