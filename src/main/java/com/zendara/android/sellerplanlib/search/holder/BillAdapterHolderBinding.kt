/*
 * Binds one search-result row for a waybill, filling the order number, plate, status badge, route,
 * cargo, weight and a contact block from SearchAdapterBean.wayBill. The weight-unit dictionary is
 * loaded once per holder at construction and reused by getUnitString on every bind. onBind picks
 * the plate layout by waybill type, sets the status badge through setPlanStatus, and decides
 * whether the contact block shows broker or driver details. Phone numbers pass through phoneForm
 * before they are displayed.
 */
package com.zendara.android.sellerplanlib.search.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder

import com.zendara.android.commonlib.bean.DicBean
import com.zendara.android.commonlib.utils.RegularExpressionUtil
import com.zendara.android.commonlib.utils.StringUtil
import com.zendara.android.commonlib.utils.cache.DicUtil
import com.zendara.android.sellercommonlib.bean.SearchAdapterBean
import com.zendara.android.sellerplanlib.R

class BillAdapterHolderBinding(itemView: View) : BaseBindingViewHolder<View, SearchAdapterBean>(itemView) {

    var rlCarLayout: RelativeLayout = itemView.findViewById<View>(R.id.rl_car_layout) as RelativeLayout
    val tvOne: View = itemView.findViewById(R.id.tv_one)
    var tvCarNumA: TextView = itemView.findViewById<View>(R.id.tv_a) as TextView
    val tvCarNumB: View = itemView.findViewById(R.id.tv_b)
    var tvCarNumC: TextView = itemView.findViewById<View>(R.id.tv_c) as TextView
    var tvWbNum: TextView = itemView.findViewById<View>(R.id.tv_wb_num) as TextView
    var tvBillState: TextView = itemView.findViewById<View>(R.id.tv_bill_state) as TextView
    var tvStartAddress: TextView = itemView.findViewById<View>(R.id.tv_start_address) as TextView
    var tvEndAddress: TextView = itemView.findViewById<View>(R.id.tv_end_address) as TextView
    var tvName: TextView = itemView.findViewById<View>(R.id.tv_name) as TextView
    var tvPhone: TextView = itemView.findViewById<View>(R.id.tv_tel) as TextView
    var tvWeight: TextView = itemView.findViewById<View>(R.id.tv_bill_item_weight) as TextView
    var tvWeightUnit: TextView = itemView.findViewById<View>(R.id.tv_bill_item_dun) as TextView
    var tvBillCargo: TextView = itemView.findViewById<View>(R.id.tv_bill_cargo) as TextView
    var tvValidityTitle: TextView = itemView.findViewById<View>(R.id.tv_validity_title) as TextView
    private val mContext: Context = itemView.context
    /**
     * Cached weight-unit dictionary; it may be null, in which case units are shown as their raw
     * codes.
     */
    private val mDicBeans: ArrayList<DicBean>?

    init {
        mDicBeans = DicUtil.getDicList("hwzldwdm")
    }

    override fun onBind(data: SearchAdapterBean?) {
        super.onBind(data)
        // data must be non-null and carry a wayBill; a null data throws here.
        tvWbNum.text = data!!.wayBill.orderNo
        val vehicleNo = data.wayBill.vehicleNo
        // Type 4 shows the whole plate in tvCarNumA alone and hides the other two plate views;
        // only this branch gives the plate box its own background.
        if (data.wayBill.type == 4) {
            tvOne.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a))
            tvCarNumB.setVisibility(View.GONE)
            tvCarNumC.setVisibility(View.GONE)
            if (!TextUtils.isEmpty(vehicleNo)) {
                tvCarNumA.setText(vehicleNo)
                rlCarLayout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.seller_bg_h_000000_s_84d5f4_c_3_a))
                rlCarLayout.visibility = View.VISIBLE
            } else {
                rlCarLayout.visibility = View.GONE
            }
        } else {
            tvOne.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a))
            tvCarNumB.visibility = View.VISIBLE
            tvCarNumC.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(vehicleNo)) {
                var provinceCode = ""
                var restNum = ""
                // Other types split the plate after two characters, e.g. "AB12345" gives "AB" in
                // tvCarNumA and "12345" in tvCarNumC; a plate of two characters or fewer leaves
                // both fields empty while the box stays visible.
                if (vehicleNo.length > 2) {
                    provinceCode = vehicleNo.substring(0, 2)
                    restNum = vehicleNo.substring(2)
                }
                tvCarNumA.setText(provinceCode)
                tvCarNumC.setText(restNum)
                rlCarLayout.visibility = View.VISIBLE
            } else {
                rlCarLayout.visibility = View.GONE
            }
        }
        // Status codes "1" to "7" each set the text, background and text colour together; any
        // other code leaves tvBillState as it was.
        when (data.wayBill.status) {
            "1" -> setPlanStatus("待接单", R.drawable.seller_bg_s_daf1cf_c_2_a,
                R.color.color_37a800)
            "2" -> setPlanStatus("待提货", R.drawable.seller_bg_s_d4f2f1_c_2_a,
                R.color.color_00a19c)
            "3" -> setPlanStatus("待卸货", R.drawable.seller_bg_s_d6edfa_c_2_a,
                R.color.color_008edd)
            "4" -> setPlanStatus("待签收", R.drawable.seller_bg_s_e9e8f8_c_2_a,
                R.color.color_746cc6)
            "5" -> setPlanStatus("已签收", R.drawable.seller_bg_s_fae7f2_c_2_a,
                R.color.color_d0569e)
            "6" -> setPlanStatus("已完成", R.drawable.seller_bg_s_f8d1d1_c_2_a,
                R.color.color_e02020)
            "7" -> setPlanStatus("已取消", R.drawable.seller_bg_s_ececec_c_2_a,
                R.color.color_7e7e7e)
            else -> {
            }
        }
        tvStartAddress.setText(data.wayBill.loadAddr)
        tvEndAddress.setText(data.wayBill.unloadAddr)
        tvBillCargo.setText(data.wayBill.goodsName)
        tvWeight.setText(StringUtil.endStringFormat("" + data.wayBill.goodsWeight))
        // The unit is shown after the weight with a leading space, translated through the
        // dictionary when a matching entry exists.
        val code: String = data.wayBill.goodsWeightUnit
        tvWeightUnit.setText(" " + getUnitString(code))
        // A non-empty broker name switches the contact block to the broker title, name and phone;
        // otherwise the driver's details are shown.
        if (!TextUtils.isEmpty(data.wayBill.brokerName)) {
            tvValidityTitle.text = "联盟信息"
            tvName.text = data.wayBill.brokerName
            tvPhone.text = phoneForm(data.wayBill.brokerTel)
        } else {
            tvValidityTitle.text = "承运人信息"
            tvName.text = data.wayBill.driverName
            tvPhone.text = phoneForm(data.wayBill.driverTel)
        }
    }

    private fun setPlanStatus(content: String, i: Int, textColor: Int) {
        tvBillState.setText(content)
        tvBillState.setBackgroundResource(i)
        tvBillState.setTextColor(mContext.resources.getColor(textColor))
    }

    /**
     * Linear search by code that returns the first match's name, or the code itself when the
     * dictionary is null or has no match.
     */
    private fun getUnitString(code: String): String {
        var unitStr = code
        if (mDicBeans != null) {
            for (dicBean in mDicBeans) {
                if (dicBean.code == code) {
                    unitStr = dicBean.name
                    break
                }
            }
        }
        return unitStr
    }


    /**
     * Formats the number as 3-4-4 groups only when the string has at least 11 characters and
     * passes RegularExpressionUtil.isTelephone, e.g. "13812345678" becomes "138 1234 5678";
     * characters after the eleventh are dropped, and null or non-matching input is returned as
     * given.
     */
    fun phoneForm(phone: String?): String? {
        var formattedPhone = phone
        if (null != phone) {
            if (phone.length >= 11 && RegularExpressionUtil.isTelephone(phone)) {
                val num1 = phone.substring(0, 3)
                val num2 = phone.substring(3, 7)
                val num3 = phone.substring(7, 11)
                formattedPhone = "$num1 $num2 $num3"
            }
        }
        return formattedPhone
    }

}
