/*
 * Binds one search result's plan to a list row. It shows a type-styled number badge, the status,
 * the load and unload addresses, and start and end times split into day and hour. It also shows
 * cargo, weight and price with their units, plus a QR-download view for one combination of fields.
 * Unit codes become names through a dictionary list read once when the holder is built, and onBind
 * alone calls splitTime and getUnitString.
 */
package com.zendara.android.sellerplanlib.search.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder

import com.zendara.android.commonlib.bean.DicBean
import com.zendara.android.commonlib.utils.DateUtil
import com.zendara.android.commonlib.utils.StringUtil
import com.zendara.android.commonlib.utils.cache.DicUtil
import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.bean.SearchAdapterBean

@Suppress("DEPRECATION")
class PlanAdapterHolderBinding(itemView: View) : BaseBindingViewHolder<View, SearchAdapterBean>(itemView) {
    private val mContext = itemView.context

    private val mTvNoTitle: TextView = itemView.findViewById(R.id.tv_one)

    private val mTvDownQr: TextView = itemView.findViewById(R.id.tv_down_qr)


    private val mPlanNo: TextView = itemView.findViewById(R.id.tv_plan_num)
    private val mPlanState: TextView = itemView.findViewById(R.id.tv_plan_state)
    private val mPlanAddressUp: TextView = itemView.findViewById(R.id.tv_destination_zhuang_address)
    private val mPlanAddressDown: TextView = itemView.findViewById(R.id.tv_destination_xie_address)
    private val mPlanStartDay: TextView = itemView.findViewById(R.id.tv_start_day)
    private val mPlanStartHour: TextView = itemView.findViewById(R.id.tv_start_hour)
    private val mPlanEndDay: TextView = itemView.findViewById(R.id.tv_end_day)
    private val mPlanEndHour: TextView = itemView.findViewById(R.id.tv_end_hour)
    private val mPlanCargo: TextView = itemView.findViewById(R.id.tv_cargo)
    private val mPlanWeight: TextView = itemView.findViewById(R.id.tv_plan_item_weight)
    private val mPlanWeightUnit: TextView = itemView.findViewById(R.id.tv_plan_item_dun)
    private val mPlanPrice: TextView = itemView.findViewById(R.id.tv_plan_item_price)
    private val mPlanPriceUnit: TextView = itemView.findViewById(R.id.tv_y_to_ton)
    /**
     * The list is read once per holder and may be null, in which case getUnitString shows codes as
     * they are.
     */
    private val mDicBeans: ArrayList<DicBean>? = DicUtil.getDicList("hwzldwdm")


    /**
     * The share text views are looked up inside the layout_share container, not directly in the
     * row.
     */
    private val mViewShare: View = itemView.findViewById(R.id.layout_share)
    private val mTvShareWeixin: TextView = mViewShare.findViewById(R.id.tv_share_weixin)
    private val mTvShareFriends: TextView = mViewShare.findViewById(R.id.tv_share_friends)

    override fun onBind(data: SearchAdapterBean?) {
        super.onBind(data)

        // data must not be null. Type 4 gets its own badge background and every other type shares
        // one, while the text color is the same in both branches.
        if(data!!.plan.type == 4){
            mTvNoTitle.background = mContext.resources.getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a)
            mTvNoTitle.setTextColor(mContext.resources.getColor(R.color.color_ffffff))
        }else{
            mTvNoTitle.background = mContext.resources.getDrawable(R.drawable.seller_bg_s_000000_c_2_a)
            mTvNoTitle.setTextColor(mContext.resources.getColor(R.color.color_ffffff))

        }
        mTvNoTitle.setText(mContext.resources.getString(R.string.seller_plan_number))

        mPlanNo.text = data.plan.planNo

        // A status other than "1" or "2" hides the state view.
        if (!TextUtils.isEmpty(data.plan.status)) {
            mPlanState.visibility = View.VISIBLE
            if ("1" == data.plan.status) {
                mPlanState.text = mContext.resources.getString(R.string.seller_plan_processing)
            } else if ("2" == data.plan.status) {
                mPlanState.text = mContext.resources.getString(R.string.seller_plan_closed)
            } else {
                mPlanState.visibility = View.GONE
            }
        } else{
            mPlanState.visibility = View.GONE
        }

        mPlanAddressUp.text  = data.plan.loadAddr.addr
        mPlanAddressDown.text = data.plan.unloadAddr.addr
        // The times are turned into strings and parsed back with toLong in splitTime, so they must
        // hold a whole number, or toLong throws.
        val timeStart = splitTime("" + data.plan.startTime)
        val timeEnd = splitTime("" + data.plan.endTime)
        mPlanStartDay.text = timeStart[0]
        mPlanStartHour.text = timeStart[1]
        mPlanEndDay.text = timeEnd[0]
        mPlanEndHour.text = timeEnd[1]
        mPlanCargo.text = data.plan.goodsName
        mPlanWeightUnit.text = getUnitString( data.plan.goodsWeightUnit)
        mPlanWeight.text =  StringUtil.endStringFormat(data.plan.goodsWeight)
        // The pattern groups thousands and keeps two decimals, so 1234.5 shows as 1,234.50.
        mPlanPrice.text  = StringUtil.getFormat("#,##0.00", data.plan.price)
        // The price unit reads as yuan per the plan's unit name, falling back to the raw unit code
        // when the dictionary has no match.
        mPlanPriceUnit.text = "元/" +  getUnitString(data.plan.unit)

        // The QR download appears only when status is "1", settleObj is "4", type is 1 and
        // profitShareSetter is 1, and any other mix hides it.
        if ("1" == data.plan.status && "4" == data.plan.settleObj && data.plan.type==1&&data.plan.profitShareSetter==1) {
            mTvDownQr.visibility = View.VISIBLE
        } else {
            mTvDownQr.visibility = View.GONE
        }
    }

    // Splits a timestamp into its date part and its time part without the seconds
    private fun splitTime(time: String): Array<String> {
        // The formatted string must contain a space, or times[1] is out of range. Its last three
        // characters are cut, so 12:30:45 becomes 12:30.
        val times = DateUtil.getDotTimeStr(time.toLong()).split(" ".toRegex())
        val day = times[0]
        val time1 = times[1].substring(0, times[1].length - 3)
        return arrayOf(day, time1)
    }

    /**
     * Searches the dictionary in order and takes the name of the first entry whose code matches.
     * With no match or no list, the code itself is shown, so an unknown code x shows as x.
     */
    private fun getUnitString(code: String): String {
        var unitStr: String =code
        if (mDicBeans!= null) {
            for (key in mDicBeans) {
                if (key.code == code) {
                    unitStr =key.name
                    break
                }
            }
        }

        return unitStr
    }
}
