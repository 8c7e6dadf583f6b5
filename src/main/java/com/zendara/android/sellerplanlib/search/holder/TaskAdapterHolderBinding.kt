/*
 * Renders one task row in a search result list from a SearchAdapterBean's plan. Views are looked
 * up once when the holder is built, and each onBind call fills in the task number, status badge,
 * addresses, start and end times, cargo, weight and price. Unit codes become display names through
 * a dictionary list loaded in init. Timestamps pass through splitTime to fill separate day and
 * hour views.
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

/**
 * Holders are reused for different rows, so every onBind must set each view again, including
 * visibility in both branches; any view left unset would still show the previous row's data.
 */
class TaskAdapterHolderBinding(itemView: View) : BaseBindingViewHolder<View, SearchAdapterBean>(itemView) {
    private val mContext: Context = itemView.context
    private val mTvNoTitle: TextView = itemView.findViewById(R.id.tv_one)
    private val mTvDownQr: TextView = itemView.findViewById(R.id.tv_down_qr)
    private val mPlanNo: TextView = itemView.findViewById(R.id.tv_plan_num)
    private val mPlanState: TextView = itemView.findViewById(R.id.tv_plan_state)
    //装货地
    private val mPlanAddressUp: TextView = itemView.findViewById(R.id.tv_destination_zhuang_address)
    //卸货地
    private val mPlanAddressDown: TextView = itemView.findViewById(R.id.tv_destination_xie_address)
    //起始时间
    private val mPlanStartDay: TextView = itemView.findViewById(R.id.tv_start_day)
    private val mPlanStartHour: TextView = itemView.findViewById(R.id.tv_start_hour)
    private val mPlanEndDay: TextView = itemView.findViewById(R.id.tv_end_day)
    private val mPlanEndHour: TextView = itemView.findViewById(R.id.tv_end_hour)
    //货物名称
    private val mPlanCargo: TextView = itemView.findViewById(R.id.tv_cargo)
    private val mPlanWeight: TextView = itemView.findViewById(R.id.tv_plan_item_weight)
    private val mPlanWeightUnit: TextView = itemView.findViewById(R.id.tv_plan_item_dun)
    private val mPlanPrice: TextView = itemView.findViewById(R.id.tv_plan_item_price)
    private val mPlanPriceUnit: TextView = itemView.findViewById(R.id.tv_y_to_ton)
    //货物单位转换为汉字单位 吨 件...
    private val mDicBeans: java.util.ArrayList<DicBean>?
    private val mViewShare: View
    private val mTvShareWeixin: TextView
    private val mTvShareFriends: TextView

    override fun onBind(data: SearchAdapterBean?) {
        super.onBind(data)
        // Plan type 4 gets a different title background drawable, while the text color is white in
        // both branches.
        if (data!!.plan.type == 4) {
            mTvNoTitle.background = mContext.resources.getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a)
            mTvNoTitle.setTextColor(mContext.resources.getColor(R.color.color_ffffff))
        } else {
            mTvNoTitle.background = mContext.resources.getDrawable(R.drawable.seller_bg_s_000000_c_2_a)
            mTvNoTitle.setTextColor(mContext.resources.getColor(R.color.color_ffffff))
        }
        mTvNoTitle.text = "任务号"
        mPlanNo.text = data.plan.shuntNo
        // A status outside "2" to "5" hides the badge.
        if (!TextUtils.isEmpty(data.plan.status)) {
            mPlanState.visibility = View.VISIBLE
            if ("2" == data.plan.status) {
                setPlanStatus("待找车", R.drawable.seller_bg_s_daf1cf_c_2_a
                        , R.color.color_37a800)
            } else if ("3" == data.plan.status) {
                setPlanStatus("进行中", R.drawable.seller_bg_s_d7e7ff_c_2_a,
                        R.color.color_0066ff)
            } else if ("4" == data.plan.status) {
                setPlanStatus("已完成", R.drawable.seller_bg_s_f8d1d1_c_2_a, R.color.color_e02020)
            } else if ("5" == data.plan.status) {
                setPlanStatus("已取消", R.drawable.seller_bg_s_ececec_c_2_a, R.color.color_7e7e7e)
            } else {
                mPlanState.visibility = View.GONE
            }
        } else {
            mPlanState.visibility = View.GONE
        }
        //装货地址
        mPlanAddressUp.text = data.plan.loadAddr.addr
        //卸货地址
        mPlanAddressDown.text = data.plan.unloadAddr.addr
        // Joining with an empty string turns the time value into text, which splitTime then parses
        // as a Long.
        val sourceStarArr = splitTime("" + data.plan.startTime)
        val sourceEndArr = splitTime("" + data.plan.endTime)
        mPlanStartDay.text = sourceStarArr[0]
        mPlanStartHour.text = sourceStarArr[1]
        mPlanEndDay.text = sourceEndArr[0]
        mPlanEndHour.text = sourceEndArr[1]
        mPlanCargo.text = data.plan.goodsName
        // Weight and price units are separate codes, and each one is looked up through
        // getUnitString.
        mPlanWeightUnit.text = getUnitString(data.plan.goodsWeightUnit)
        mPlanWeight.text = StringUtil.endStringFormat(data.plan.goodsWeight)
        // The pattern #,##0.00 groups thousands and keeps two decimals, so a price of 1234.5 would
        // show as 1,234.50.
        mPlanPrice.text = StringUtil.getFormat("#,##0.00", data.plan.price)
        mPlanPriceUnit.text = ("元/" + getUnitString(data.plan.unit))
        // The QR download view needs all four conditions to hold. Status "1" lies outside the
        // badge range, so this view appears only on rows whose status badge is hidden.
        if ("1" == data.plan.status && data.plan.settleObj == "4" && data.plan.type == 1
                && data.plan.profitShareSetter == 1) {
            mTvDownQr.visibility = View.VISIBLE
        } else {
            mTvDownQr.visibility = View.GONE
        }
        mViewShare.visibility = View.GONE
    }

    /**
     * 拆分时间值
     *
     * @param string
     * @return 拆分时间
     */
    private fun splitTime(string: String): Array<String> {
        // The text must parse as a Long. The formatted result is split on a space into date and
        // time parts, and the time part loses its last three characters, so a time part of
        // 08:30:00 becomes 08:30.
        val sourceDate = DateUtil.getDotTimeStr(string.toLong())
        val sourceArr = sourceDate.split(" ")
        val date = sourceArr[0]
        val time = sourceArr[1].substring(0, sourceArr[1].length - 3)
        return arrayOf(date, time)
    }

    /**
     * Scans the dictionary list in order and returns the name of the first entry whose code
     * matches. When there is no list or no match, the raw code itself is shown.
     */
    private fun getUnitString(code: String): String {
        if (mDicBeans != null) {
            for (dicBean in mDicBeans) {
                if (dicBean.code == code) {
                    return dicBean.name
                }
            }
        }
        return code
    }

    private fun setPlanStatus(content: String, backgroundResource: Int, colorResource: Int) {
        mPlanState.text = content
        //设置背景
        mPlanState.setBackgroundResource(backgroundResource)
        mPlanState.setTextColor(mContext.resources.getColor(colorResource))
    }

    /**
     * Runs after the property initializers above. The dictionary list is fetched once per holder
     * and reused on every bind; it may be null, which getUnitString handles.
     */
    init {
        mDicBeans = DicUtil.getDicList("hwzldwdm")
        mViewShare = itemView.findViewById(R.id.layout_share)
        mTvShareWeixin = mViewShare.findViewById(R.id.tv_share_weixin)
        mTvShareFriends = mViewShare.findViewById(R.id.tv_share_friends)
    }
}
