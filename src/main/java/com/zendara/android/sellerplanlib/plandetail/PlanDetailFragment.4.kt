package com.zendara.android.sellerplanlib.plandetail

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cc.solrevel.zflowlayoutlib.ZFlowLayout
import cc.solrevel.zrecyclerviewlib.ZRecyclerView
import com.zendara.android.commonlib.utils.DateUtil
import com.zendara.android.commonlib.utils.NumberUtil
import com.zendara.android.commonlib.utils.StringUtil
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter
import com.zendara.android.sellercommonlib.base.SellerBasePFragment
import com.zendara.android.sellercommonlib.bean.AddressBean
import com.zendara.android.sellercommonlib.bean.PlanDetailBean
import com.zendara.android.sellerplanlib.R

// This file shows part 4 of 5 of the PlanDetailFragment class. This part fills the plan
// detail screen from a PlanDetailBean and declares the views it uses.
// Members used here and declared in other parts:
//   private fun setDetailDataLambda0(zhuangAdapter: PlanAddressAdapter, i: Int)
//   private fun setDetailDataLambda1(xieAdapter: PlanAddressAdapter, i: Int)
//   private fun setDebitMax(isCount: Boolean, length: Int, count: Int)
//   private fun setPercent(radio: String): String
//   private fun getUnitString(code: String): String
//   private fun createNewFlexItemTextView(mNames: String): TextView
class PlanDetailFragment : SellerBasePFragment<IPlanDetailFragmentView, PlanDetailFragmentPresenter<IPlanDetailFragmentView>>(), IPlanDetailFragmentView,
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * 计划状态
     */
    private lateinit var mTvPlanStatus: TextView

    /**
     * 计划id
     */
    private lateinit var mTvPlanId: TextView

    private lateinit var mTvOne: View
    private lateinit var mTvTime: TextView
    private lateinit var validityTitleTv: TextView

    private lateinit var planDetailCarPriceTitleTv: TextView
    private lateinit var planDetailOilTitleTv: TextView

    private lateinit var planDetailSettlementTitleTv: TextView
    private lateinit var remainsTitleTv: TextView
    private lateinit var mPayTimeTitle: View

    /**
     * 采购计划
     */
    private lateinit var mRlProcurement: RelativeLayout
    private lateinit var mTvProcurement: TextView

    /**
     * 路线名称
     */
    private lateinit var mRlRouteName: RelativeLayout
    private lateinit var mTvRouteName: TextView
    private lateinit var goodsTitleTv: TextView

    /**
     * 货品名称
     */
    private lateinit var mTvGoodsName: TextView

    /**
     * 货品剩余量
     */
    private lateinit var mTvGoodsRemain: TextView
    private lateinit var mTvGoodsPrice: TextView
    private lateinit var mTvOil: TextView
    private lateinit var mTvSettlement: TextView

    /**
     * 油卡到账时机
     */
    private lateinit var mTvOilTime: TextView
    private lateinit var mTvPriceTitle: TextView

    /**
     * 预付
     */
    private lateinit var mTvPrepaid: TextView
    private lateinit var mTvFinancingPayTitle: TextView
    private lateinit var mTvFinancingPay: TextView
    private lateinit var mTvPushNum: TextView
    private lateinit var detailAddressLayout: LinearLayout

    /**
     * 备注
     */
    private lateinit var mTvRemarks: TextView
    private lateinit var mFleView: ZFlowLayout

    private lateinit var  rl_driver_see: RelativeLayout
    private lateinit var  tv_driver_see: TextView
    private lateinit var mTvReceiverCheck: TextView
    private lateinit var mRvReceiver: ZRecyclerView
    private lateinit var mTvRouteReceiver: TextView

    /**
     * 路线模式
     */
    private lateinit var mRlRouteMode: RelativeLayout
    private lateinit var mTvRouteMode: TextView

    /**
     * 运输模式
     */
    private lateinit var mRlTransportMode: RelativeLayout
    private lateinit var mTvTransportMode: TextView
    private lateinit var mTvKindTitle: TextView
    private lateinit var mTvKind: TextView

    private lateinit var mBtnModify: Button
    private lateinit var mBtnFinish: Button
    private lateinit var mBtnDispatch: Button
    private lateinit var mBtnRepublish: Button

    private lateinit var tv_task_type_detail: TextView
    private lateinit var rl_payment: RelativeLayout
    private lateinit var tv_payment_detail: TextView
    private lateinit var rl_invoiceInfo: RelativeLayout
    private lateinit var tv_rl_invoiceInfo_detail: TextView
    private lateinit var tv_invoice_detail: TextView
    private lateinit var tv_packing_detail: TextView
    private lateinit var tv_back_pic_detail: TextView
    private lateinit var rl_settleMode: RelativeLayout
    private lateinit var tv_settleMode_detail: TextView
    private lateinit var mTvSignSet: TextView
    private lateinit var mTvPrice: TextView
    private lateinit var mTvFenrunObjTitle: TextView

    /**
     * 是否司机优先付运费
     */
    private lateinit var mTvDriverMoneyTitle: TextView
    private lateinit var mTvDriverMoney: TextView

    /**
     * 分润对象
     */
    private lateinit var mTvFenrunObj: TextView

    /**
     * 联合分润规则
     */
    private lateinit var mTvFenrunUnionRuleTitle: TextView
    private lateinit var mTvFenrunUnionRule: TextView

    /**
     * 联合分润金额
     */
    private lateinit var mTvFenrunUnionDetailTitle: TextView
    private lateinit var mTvFenrunUnionDetail: TextView

    /**
     * 扣减
     */
    private lateinit var mViewDebit: View

    /**
     * 扣减利润
     */
    private lateinit var mGroupDebitWeight: Group
    private lateinit var mTvDebitWeight: TextView

    /**
     * 增加利润
     */
    private lateinit var mTvDebitWeightUp: TextView

    /**
     * 货值X利润倍数
     */
    private lateinit var mTvDebitWeightMoney: TextView

    /**
     * 扣减利润倍数
     */
    private lateinit var mTvDebitWeightRatio: TextView

    /**
     * 增加利润倍数
     */
    private lateinit var mTvDebitWeightUpRatio: TextView
    private lateinit var mGroupDebitMsg: View

    /**
     * 扣减信息费
     */
    private lateinit var mTvDebitMsg: TextView
    private lateinit var mGroupMax: Group
    private lateinit var mTvDetailNotCount: TextView
    private lateinit var mGroupMaxCount: Group

    /**
     * 行驶里程
     */
    private lateinit var mTvDistance: TextView
    private lateinit var mTvDistanceUnit: TextView

    /**
     * 装卸货地址
     */
    private lateinit var mRvZhuangAddr: ZRecyclerView
    private lateinit var mRvXieAddr: ZRecyclerView
    private lateinit var mLineAddr: View

    /**
     * 任务ID
     */
    private lateinit var idView: View

    /**
     * Assigned at the start of setDetailData. Reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEntity: PlanDetailBean

    /**
     * Fills the detail screen from one PlanDetailBean. Many views are only shown or only set in
     * some branches, so a view a branch does not touch keeps whatever state it had before this
     * call.
     */
    override fun setDetailData(entity: PlanDetailBean) {
        mEntity = entity
        // Only type 1 shows the financing rows. Other types never hide them here.
        if (entity.type == 1) {
            mTvFinancingPayTitle.visibility = View.VISIBLE
            mTvFinancingPay.visibility = View.VISIBLE
            if (mEntity.isFinancePayment) {
                mTvFinancingPay.text = getString(R.string.seller_financing_text)
            } else {
                mTvFinancingPay.text = getString(R.string.seller_no_financing_text)
            }
        }
        if (entity.jahcPurchase == null || TextUtils.isEmpty(entity.jahcPurchase.purchaseNo)) {
            mRlProcurement.visibility = View.GONE
        } else {
            mTvProcurement.text = entity.jahcPurchase.purchaseNo
            mRlProcurement.visibility = View.VISIBLE
        }
        if (entity.routeName == null || TextUtils.isEmpty(entity.routeName)) {
            mRlRouteName.visibility = View.GONE
        } else {
            mTvRouteName.text = entity.routeName
            mRlRouteName.visibility = View.VISIBLE
        }
        // Status "2" hides the modify, finish and dispatch buttons. No branch here shows them
        // again for other statuses, except the type 5 dispatch case further down.
        if ("2" == entity.status) {
            mBtnModify.visibility = View.GONE
            mBtnFinish.visibility = View.GONE
            mBtnDispatch.visibility = View.GONE
        }
        // Republish is offered only for types 1, 5 and 10.
        if (entity.type != 1 && entity.type != 5 && entity.type != 10) {
            mBtnRepublish.visibility = View.GONE
        } else {
            mBtnRepublish.visibility = View.VISIBLE
        }
        val planNo = entity.planNo
        if (TextUtils.isEmpty(planNo)) {
            idView.visibility = View.GONE
        } else {
            mTvPlanId.text = planNo
            idView.visibility = View.VISIBLE
        }
        val wei = entity.goodsWeight
        if (!TextUtils.isEmpty(wei)) {
            StringUtil.getFormat("#,##0.000", wei)
        }
        val status = entity.status
        if (TextUtils.isEmpty(status)) {
            mTvPlanStatus.visibility = View.GONE
        } else {
            mTvPlanStatus.visibility = View.VISIBLE
            if ("1" == status) {
                mTvPlanStatus.text = resources.getString(R.string.seller_plan_processing)
            } else {
                mTvPlanStatus.text = resources.getString(R.string.seller_plan_closed)
            }
        }
        // Type 5 shows the route mode and transport mode rows. Their text is set in the type 5
        // block near the end.
        if (entity.type == 5) {
            mRlRouteMode.visibility = View.VISIBLE
            mRlTransportMode.visibility = View.VISIBLE
            mLineAddr.visibility = View.GONE
        }
        // Both detail values are read before routeMode is checked, so loadAddr and unloadAddr must
        // be non-null in every route mode, not just the single-address one.
        val loadAddrDetail = entity.loadAddr.detail
        val unloadAddrDetail = entity.unloadAddr.detail

        val routeMode = entity.routeMode
        // New adapters are created on every call. They are attached before the lists are filled,
        // and the same list objects are set as their data, so notifyDataSetChanged is what makes
        // the added rows appear.
        val zhuangList: MutableList<AddressBean> = ArrayList()
        val xieList: MutableList<AddressBean> = ArrayList()
        val zhuangAdapter = PlanAddressAdapter()
        zhuangAdapter.data = zhuangList
        val xieAdapter = PlanAddressAdapter()
        xieAdapter.data = xieList
        mRvZhuangAddr.setAdapter(zhuangAdapter)
        mRvXieAddr.setAdapter(xieAdapter)
        // Route mode 2 shows every address from loadAddrList and unloadAddrList. Any other mode
        // shows only the single loadAddr and unloadAddr. Either way the entity's own address beans
        // are changed to from = 2 before display.
        if (routeMode == 2) {
            for (i in entity.loadAddrList.indices) {
                entity.loadAddrList[i].from = 2
            }
            for (i in entity.unloadAddrList.indices) {
                entity.unloadAddrList[i].from = 2
            }
            zhuangList.addAll(entity.loadAddrList)
            xieList.addAll(entity.unloadAddrList)
            zhuangAdapter.data = zhuangList
            xieAdapter.data = xieList
            zhuangAdapter.notifyDataSetChanged()
            xieAdapter.notifyDataSetChanged()
        } else {
            zhuangList.clear()
            entity.loadAddr.from = 2
            zhuangList.add(entity.loadAddr)
            zhuangAdapter.data = zhuangList
            zhuangAdapter.notifyDataSetChanged()
            xieList.clear()
            entity.unloadAddr.from = 2
            xieList.add(entity.unloadAddr)
            xieAdapter.data = xieList
            xieAdapter.notifyDataSetChanged()
        }
        // Listeners are registered on the new adapters each call, because the previous adapters
        // were replaced.
        zhuangAdapter.setPhoneClickListener { i -> setDetailDataLambda0(zhuangAdapter, i) }
        xieAdapter.setPhoneClickListener { i -> setDetailDataLambda1(xieAdapter, i) }
        mRvZhuangAddr.visibility = View.VISIBLE
        mRvXieAddr.visibility = View.VISIBLE
        // In route mode 1 the address block is hidden when either detail string is empty. Every
        // other mode always shows it.
        if (routeMode == 1) {
            if (TextUtils.isEmpty(loadAddrDetail) || TextUtils.isEmpty(unloadAddrDetail)) {
                detailAddressLayout.visibility = View.GONE
            } else {
                detailAddressLayout.visibility = View.VISIBLE
            }
        } else {
            detailAddressLayout.visibility = View.VISIBLE
        }
        val distance = StringUtil.getFormat("0.0", entity.mileage)
        if (TextUtils.isEmpty(distance)) {
            mTvDistance.visibility = View.GONE
            mTvDistanceUnit.visibility = View.GONE
        } else {
            mTvDistance.text = distance
            mTvDistance.visibility = View.VISIBLE
            mTvDistanceUnit.visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(entity.goodsName)) {
            goodsTitleTv.visibility = View.GONE
            mTvGoodsName.visibility = View.GONE
        } else {
            val weightUnit = entity.goodsWeightUnit
            val weightUnitStr = getUnitString(weightUnit)
            mTvGoodsName.text =
                entity.goodsName + " " + StringUtil.endStringFormat(entity.goodsWeight) + weightUnitStr
            goodsTitleTv.visibility = View.VISIBLE
            mTvGoodsName.visibility = View.VISIBLE
        }

        if (entity.stats != null) {
            val surplus = entity.stats.surplusCapacity
            if (TextUtils.isEmpty(surplus)) {
                remainsTitleTv.visibility = View.GONE
                mTvGoodsRemain.visibility = View.GONE
            } else {
                val weightUnit = entity.goodsWeightUnit
                val weightUnitStr = getUnitString(weightUnit)
                mTvGoodsRemain.text = StringUtil.endStringFormat(surplus) + weightUnitStr
                remainsTitleTv.visibility = View.VISIBLE
                mTvGoodsRemain.visibility = View.VISIBLE
            }
        }

        // Both the start and end time are needed to show the validity row.
        val start_time = entity.startTime.toString()
        val end_time = entity.endTime.toString()
        if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time)) {
            mTvTime.visibility = View.GONE
            validityTitleTv.visibility = View.GONE
        } else {
            val start = DateUtil.getTimeLineFormat(entity.startTime)
            val end = DateUtil.getTimeLineFormat(entity.endTime)
            mTvTime.text = "$start—$end"
            mTvTime.visibility = View.VISIBLE
            validityTitleTv.visibility = View.VISIBLE
        }

        //装货时间段
        if (TextUtils.isEmpty(entity.startLoadTime) || TextUtils.isEmpty(entity.endLoadTime)) {
            tv_packing_detail.text = "全天装货"
        } else {
            tv_packing_detail.text =
                DateUtil.getTimeLineFormat(entity.startLoadTime.toLong()) + "-" +
                DateUtil.getTimeLineFormat(entity.endLoadTime.toLong())
        }
        //发票相关
        tv_invoice_detail.text = if (entity.invoiceRequired) "开发票" else "不开发票"
        // invoiceRequired drives three sections: the invoice info row (shown only when invoiceInfo
        // is non-null), the task type label, and whether the payment and settle rows are hidden.
        if (entity.invoiceRequired) {
            rl_invoiceInfo.visibility = View.VISIBLE
            if (entity.invoiceInfo != null) {
                tv_rl_invoiceInfo_detail.text = entity.invoiceInfo.name
            } else {
                rl_invoiceInfo.visibility = View.GONE
            }
        } else {
            rl_invoiceInfo.visibility = View.GONE
        }

        //货源/运力类型
        if (entity.invoiceRequired) {
            tv_task_type_detail.text = "长期货源"
        } else {
            tv_task_type_detail.text = "平台优车"
        }

        //付款相关
        if (entity.invoiceRequired) {
            rl_settleMode.visibility = View.GONE
            rl_payment.visibility = View.GONE
        } else {
            // freightPeriod must be an integer string, or toInt throws. "0" and empty show "无".
            // For example "30" shows "30天".
            val freightPeriod = entity.freightPeriod
            if (!freightPeriod.isNullOrEmpty()) {
                tv_payment_detail.text =
                    if (freightPeriod.toInt() == 0) {
                        "无"
                    } else {
                        "$freightPeriod" + "天"
                    }
            } else {
                tv_payment_detail.text = "无"
            }
            rl_settleMode.visibility = View.VISIBLE
            //付款方式
            if (entity.settleMode > 0) {
                when (entity.settleMode) {
                    1 -> {
                        tv_settleMode_detail.text = "线上支付"
                    }
                    2 -> {
                        tv_settleMode_detail.text = "无"
                    }
                    3 -> {
                        tv_settleMode_detail.text = "线下支付"
                    }
                    else -> {}
                }
            } else {
                tv_settleMode_detail.text = "无"
            }
        }

        //回单要求
        if (entity.isHasPound) {
            tv_back_pic_detail.text = "单据（含磅单）必传"
        } else {
            tv_back_pic_detail.text = "无"
        }
        val price: String
        // priceType 1 shows the plain price. Any other value shows the tax-inclusive price. The
        // title is set before the emptiness check, so it is only hidden, not cleared.
        if (entity.priceType == 1) {
            planDetailCarPriceTitleTv.text = "计划裸车价"
            price = entity.price
        } else {
            planDetailCarPriceTitleTv.text = "计划含税价"
            price = entity.priceTax
        }

        if (TextUtils.isEmpty(price)) {
            planDetailCarPriceTitleTv.visibility = View.GONE
            mTvPrice.visibility = View.GONE
        } else {
            val unit = entity.unit
            val unitStr = getUnitString(unit)
            val newPrice = StringUtil.getFormat("#,##0.00", price)
            mTvPrice.text = newPrice + "元/" + unitStr
            planDetailCarPriceTitleTv.visibility = View.VISIBLE
            mTvPrice.visibility = View.VISIBLE
        }

        val settleObj = entity.settleObj
        if (TextUtils.isEmpty(settleObj)) {
            planDetailSettlementTitleTv.visibility = View.GONE
            mTvSettlement.visibility = View.GONE
        } else {
            if ("1" == settleObj) {
                mTvSettlement.text = "车队"
            } else {
                mTvSettlement.text = resources.getString(R.string.seller_goods_settlement_people)
            }
            planDetailSettlementTitleTv.visibility = View.VISIBLE
            mTvSettlement.visibility = View.VISIBLE
        }

        /**
         * 分润对象
         */
        if (entity.profitShareSetter > 0) {
            mTvFenrunObjTitle.visibility = View.VISIBLE
            mTvFenrunObj.visibility = View.VISIBLE

            mTvSettlement.text = resources.getString(R.string.seller_driver_fenrun)

            /**
             * 是否司机优先付运费
             */
            mTvDriverMoneyTitle.visibility = View.VISIBLE
            mTvDriverMoney.visibility = View.VISIBLE
            if (entity.isPayDriverFirst) {
                mTvDriverMoney.text = "是"
            } else {
                mTvDriverMoney.text = "否"
            }
            when (entity.profitShareSetter) {
                1 -> {
                    mTvFenrunObj.text = resources.getString(R.string.seller_goods_fenrun_obj_shipper)

                    /**
                     * 联合分润规则、分润金额
                     */
                    mTvFenrunUnionRuleTitle.visibility = View.VISIBLE
                    mTvFenrunUnionRule.visibility = View.VISIBLE
                    mTvFenrunUnionDetailTitle.visibility = View.VISIBLE
                    mTvFenrunUnionDetail.visibility = View.VISIBLE
                }
                2 -> {
                    mTvFenrunObj.text = resources.getString(R.string.seller_goods_fenrun_obj_union)
                    mTvFenrunUnionRuleTitle.visibility = View.GONE
                    mTvFenrunUnionRule.visibility = View.GONE
                    mTvFenrunUnionDetailTitle.visibility = View.GONE
                    mTvFenrunUnionDetail.visibility = View.GONE
                }
                else -> {
                }
            }
            when (entity.profitShareMode) {
                0 -> {
                    mTvFenrunUnionRuleTitle.visibility = View.GONE
                    mTvFenrunUnionRule.visibility = View.GONE
                    mTvFenrunUnionDetailTitle.visibility = View.GONE
                    mTvFenrunUnionDetail.visibility = View.GONE
                }
                1 -> {
                    mTvFenrunUnionRule.text = "定额分润"
                    mTvFenrunUnionDetailTitle.text =
                        resources.getString(R.string.seller_goods_fenrun_union_amount)
                    val amount = StringUtil.getFormat("#,##0.00", entity.profitShareAmount)
                    mTvFenrunUnionDetail.text = amount + resources.getString(R.string.seller_yuan)
                    mTvFenrunUnionRuleTitle.visibility = View.VISIBLE
                    mTvFenrunUnionRule.visibility = View.VISIBLE
                    mTvFenrunUnionDetailTitle.visibility = View.VISIBLE
                    mTvFenrunUnionDetail.visibility = View.VISIBLE
                }
                2 -> {
                    mTvFenrunUnionRule.text = "比例分润"
                    mTvFenrunUnionDetailTitle.text =
                        resources.getString(R.string.seller_goods_fenrun_union_ratio)
                    // The ratio is appended as received, without the number formatting the other
                    // two modes apply.
                    mTvFenrunUnionDetail.text = entity.profitShareAmount + resources.getString(R.string.seller_percent)
                    mTvFenrunUnionRuleTitle.visibility = View.VISIBLE
                    mTvFenrunUnionRule.visibility = View.VISIBLE
                    mTvFenrunUnionDetailTitle.visibility = View.VISIBLE
                    mTvFenrunUnionDetail.visibility = View.VISIBLE
                }
                3 -> {
                    mTvFenrunUnionRule.text = "差额分润"
                    mTvFenrunUnionDetailTitle.text =
                        resources.getString(R.string.seller_goods_fenrun_union_differ)
                    val unit = entity.unit
                    val unitStr = getUnitString(unit)
                    val amount = StringUtil.getFormat("#,##0.00", entity.profitShareAmount)
                    mTvFenrunUnionDetail.text = amount + "元/" + unitStr
                    mTvFenrunUnionRuleTitle.visibility = View.VISIBLE
                    mTvFenrunUnionRule.visibility = View.VISIBLE
                    mTvFenrunUnionDetailTitle.visibility = View.VISIBLE
                    mTvFenrunUnionDetail.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        } else {
            mTvFenrunObjTitle.visibility = View.GONE
            mTvFenrunObj.visibility = View.GONE

            mTvFenrunUnionRuleTitle.visibility = View.GONE
            mTvFenrunUnionRule.visibility = View.GONE

            mTvFenrunUnionDetailTitle.visibility = View.GONE
            mTvFenrunUnionDetail.visibility = View.GONE
        }

        val oidcardRatio = entity.oidcardRatio
        // An empty oilcardMode leaves the oil title and value at their layout defaults. Mode "1"
        // shows a ratio through setPercent. Any other mode shows an amount in yuan.
        if (TextUtils.isEmpty(entity.oilcardMode)) {
            // 默认显示
        } else {
            if ("1" == entity.oilcardMode) {
                planDetailOilTitleTv.text = resources.getString(R.string.seller_plan_detail_oil_card)
                if (TextUtils.isEmpty(oidcardRatio)) {
                    planDetailOilTitleTv.visibility = View.GONE
                    mTvOil.visibility = View.GONE
                } else {
                    mTvOil.text = setPercent(oidcardRatio)
                    planDetailOilTitleTv.visibility = View.VISIBLE
                    mTvOil.visibility = View.VISIBLE
                }
            } else {
                planDetailOilTitleTv.text = resources.getString(R.string.seller_plan_detail_oil_quantum)
                if (TextUtils.isEmpty(entity.oilcardAmount)) {
                    planDetailOilTitleTv.visibility = View.GONE
                    mTvOil.visibility = View.GONE
                } else {
                    mTvOil.text = StringUtil.getFormat("#,###,##0.00", entity.oilcardAmount) + resources.getString(
                        R.string.seller_yuan)
                    planDetailOilTitleTv.visibility = View.VISIBLE
                    mTvOil.visibility = View.VISIBLE
                }
            }
        }

        // An empty oilcardOpportunity leaves the text unchanged. "1" selects the on-receipt text,
        // and any other value selects the on-sign text.
        if (TextUtils.isEmpty(entity.oilcardOpportunity)) {
        } else {
            if ("1" == entity.oilcardOpportunity) {
                mTvOilTime.text = resources.getString(R.string.seller_goods_oil_set_time_receive)
            } else {
                mTvOilTime.text = resources.getString(R.string.seller_goods_oil_set_time_sign)
            }
        }

        val advareMode = entity.advanceMode
        // advanceMode values other than 0, 1 and 2 leave the prepaid text unchanged.
        when (advareMode) {
            0 -> {
                mTvPrepaid.text = "无"
            }
            1 -> {
                val ratio = entity.advanceRatio
                mTvPrepaid.text = setPercent(ratio)
            }
            2 -> {
                val amount = StringUtil.getFormat("#,###,##0.00",
                    entity.advanceAmount) + resources.getString(R.string.seller_yuan)
                mTvPrepaid.text = amount
            }
        }

        if (entity.pushMode == 2) {
            mTvPushNum.text = resources.getString(R.string.seller_plan_mode_driver)
        } else {
            mTvPushNum.text = resources.getString(R.string.seller_plan_mode_union)
        }

        if (TextUtils.isEmpty(entity.remark)) {
            mTvRemarks.visibility = View.GONE
        } else {
            mTvRemarks.visibility = View.VISIBLE
            mTvRemarks.text = entity.remark
        }
        // Old tags are cleared first, so calling this again does not duplicate them.
        mFleView.removeAllViews()

        // A null tagList hides the row entirely. An empty list makes it INVISIBLE, so it still
        // takes its space.
        if (entity.tagList == null) {
            mFleView.visibility = View.GONE
        } else {
            val formatBeans = entity.tagList
            if (formatBeans == null || (formatBeans.size <= 0)) {
                mFleView.visibility = View.INVISIBLE
            } else {
                mFleView.visibility = View.VISIBLE
                for (bean in formatBeans) {
                    val view: TextView? = bean.value?.let { createNewFlexItemTextView(it) }
                    mFleView.addView(view)
                }
            }
        }

        // A count of 0 leaves the row as it was. For example 3 shows "3位".
        if (entity.viewDriverCount > 0) {
            rl_driver_see.visibility = View.VISIBLE
            tv_driver_see.text = entity.viewDriverCount.toString() + "位"
        }

        val receiverBeans = entity.signerList
        // With no signers the count shows "0", and the check view is hidden and made unclickable.
        if (receiverBeans == null || (receiverBeans.size <= 0)) {
            mTvReceiverCheck.visibility = View.GONE
            mTvRouteReceiver.text = "0"
            mTvReceiverCheck.isClickable = false
        } else {
            mTvReceiverCheck.visibility = View.VISIBLE
            mTvReceiverCheck.isClickable = true
            val adapter = RouteReceiverAdapter()
            adapter.setData(receiverBeans)
            mRvReceiver.setAdapter(adapter)
            mTvRouteReceiver.text = receiverBeans.size.toString() + ""
        }

        if (entity.goodsCategoryName == null || TextUtils.isEmpty(entity.goodsCategoryName)) {
            mTvKindTitle.visibility = View.GONE
            mTvKind.visibility = View.GONE
        } else {
            mTvKindTitle.visibility = View.VISIBLE
            mTvKind.visibility = View.VISIBLE
            val goodsCategoryName = entity.goodsCategoryName
            // Each "/" starts a new line, so "A/B" shows on two lines.
            if (goodsCategoryName.contains("/")) {
                mTvKind.text = goodsCategoryName.replace("/", "\n")
            } else {
                mTvKind.text = entity.goodsCategoryName
            }
        }
        // Four cases: weight deduction plus info fee, weight deduction only, info fee only, or
        // neither. A lineType other than 1 or 2 leaves the line texts and the max groups as they
        // were.
        if (entity.isDeducte && entity.isDeducteInfo) {
            //两个值都存在
            mViewDebit.visibility = View.VISIBLE
            mGroupDebitWeight.visibility = View.VISIBLE
            mGroupDebitMsg.visibility = View.VISIBLE
            // Line type 1 shows limits in tons with the three-place converter and hides both max
            // groups. Line type 2 shows percentages with two places and hands the rounding
            // settings to setDebitMax.
            if (entity.lineType == 1) {
                mTvDebitWeight.text = NumberUtil.bigDecimalConvertStr3(entity.downLine) + " " + resources.getString(R.string.seller_dun)
                mTvDebitWeightUp.text = NumberUtil.bigDecimalConvertStr3(entity.upLine) + " " + resources.getString(R.string.seller_dun)
                mGroupMax.visibility = View.GONE
                mGroupMaxCount.visibility = View.GONE
            } else if (entity.lineType == 2) {
                mTvDebitWeightUp.text = NumberUtil.bigDecimalConvertStr2(entity.upLine) + " " + resources.getString(com.zendara.android.sellercommonlib.R.string
                    .seller_percent)
                mTvDebitWeight.text = NumberUtil.bigDecimalConvertStr2(entity.downLine) + " " + resources.getString(com.zendara.android.sellercommonlib.R.string
                    .seller_percent)

                mGroupMax.visibility = View.VISIBLE
                setDebitMax(entity.isDeducteErase, entity.deducteEraseScale, entity.deducteEraseRule)
            }
            mTvDebitWeightMoney.text = NumberUtil.bigDecimalConvertStr2(entity.goodsVal) + " " + resources.getString(R.string.seller_yuan_dun)
            mTvDebitWeightRatio.text = NumberUtil.bigDecimalConvertStr2(entity.downMul) + " " + resources.getString(R.string.seller_bei)
            mTvDebitWeightUpRatio.text = NumberUtil.bigDecimalConvertStr2(entity.upMul) + " " + resources.getString(R.string.seller_bei)
            mTvDebitMsg.text = NumberUtil.bigDecimalConvertStr2(entity.infoFee) + " " + resources.getString(R.string.seller_yuan)
        } else if (entity.isDeducte) {
            mViewDebit.visibility = View.VISIBLE
            if (entity.lineType == 1) {
                mTvDebitWeight.text = NumberUtil.bigDecimalConvertStr3(entity.downLine) + " " + resources.getString(R.string.seller_dun)
                mTvDebitWeightUp.text = NumberUtil.bigDecimalConvertStr3(entity.upLine) + " " + resources.getString(R.string.seller_dun)
                mGroupMax.visibility = View.GONE
                mGroupMaxCount.visibility = View.GONE
            } else if (entity.lineType == 2) {
                mTvDebitWeightUp.text = NumberUtil.bigDecimalConvertStr2(entity.upLine) + " " + resources.getString(com.zendara.android.sellercommonlib.R.string
                    .seller_percent)
                mTvDebitWeight.text = NumberUtil.bigDecimalConvertStr2(entity.downLine) + " " + resources.getString(com.zendara.android.sellercommonlib.R.string
                    .seller_percent)
                mGroupMax.visibility = View.VISIBLE
                setDebitMax(entity.isDeducteErase, entity.deducteEraseScale, entity.deducteEraseRule)
            }
            mTvDebitWeightMoney.text = NumberUtil.bigDecimalConvertStr2(entity.goodsVal) + " " + resources.getString(R.string.seller_yuan_dun)
            mTvDebitWeightRatio.text = NumberUtil.bigDecimalConvertStr2(entity.downMul) + " " + resources.getString(R.string.seller_bei)
            mTvDebitWeightUpRatio.text = NumberUtil.bigDecimalConvertStr2(entity.upMul) + " " + resources.getString(R.string.seller_bei)
            mGroupDebitWeight.visibility = View.VISIBLE
            mGroupDebitMsg.visibility = View.GONE
        } else if (entity.isDeducteInfo) {
            mViewDebit.visibility = View.VISIBLE
            mGroupDebitWeight.visibility = View.GONE
            mGroupDebitMsg.visibility = View.VISIBLE
            mGroupMax.visibility = View.GONE
            mGroupMaxCount.visibility = View.GONE
            mTvDebitMsg.text = NumberUtil.bigDecimalConvertStr2(entity.infoFee) + " " + resources.getString(R.string.seller_yuan)
        } else {

            mViewDebit.visibility = View.GONE
        }

        // Runs after the oil, price and button blocks above, so its visibility settings win. Type
        // 4 hides the oil rows even when the oil section showed them. Every other type shows them
        // even when an empty ratio or amount hid them. Type 4 also replaces the price title chosen
        // from priceType.
        if (mEntity.type == 4) {
            mTvOne.background = mContext.resources.getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a)

            planDetailOilTitleTv.visibility = View.GONE
            mTvOil.visibility = View.GONE

            mTvPriceTitle.visibility = View.GONE
            mTvGoodsPrice.visibility = View.GONE

            mPayTimeTitle.visibility = View.GONE
            mTvOilTime.visibility = View.GONE

            mBtnModify.visibility = View.GONE
            mBtnFinish.background = resources.getDrawable(R.drawable.seller_bg_s_0066ff_c_5_a)
            mBtnFinish.setTextColor(mContext.resources.getColor(R.color.color_ffffff))

            planDetailCarPriceTitleTv.text = resources.getString(R.string.seller_plan_detail_ship_price)

        } else {
            mTvOne.background = mContext.resources.getDrawable(R.drawable.seller_bg_s_000000_c_2_a)

            planDetailOilTitleTv.visibility = View.VISIBLE
            mTvOil.visibility = View.VISIBLE

            if (entity.isBuyIns) {
                mTvPriceTitle.visibility = View.VISIBLE
                mTvGoodsPrice.visibility = View.VISIBLE
                // Starts with the driver text, which stays when insFeePayer is not 1, 2 or 3.
                var text: String = requireContext().getString(R.string.seller_plan_detail_price_detail_driver)

                when (entity.insFeePayer) {
                    1 -> {
                        text = requireContext().getString(R.string.seller_plan_detail_price_detail_owner)
                    }
                    2 -> {
                        text = requireContext().getString(R.string.seller_plan_detail_price_detail_driver)
                    }
                    3 -> {
                        text = requireContext().getString(R.string.seller_plan_detail_price_detail_shipper)
                    }
                }
                // Insurance type 2 uses the unit-price string with the formatted price. Any other
                // type uses the plain price string followed by the unit name.
                if (entity.insType == 2) {
                    text += requireContext().getString(R.string.seller_plan_detail_price_unit_detail_price).format(StringUtil.getFormat("#,##0.00",
                        entity.insPrice))

                } else {
                    val price = requireContext().getString(R.string.seller_plan_detail_price_detail_price).format(StringUtil.getFormat("#,##0.00",
                        entity.insPrice))

                    val unit = entity.unit
                    val unitStr = getUnitString(unit)
                    text += price + unitStr

                }
                mTvGoodsPrice.text = text
            } else {
                mTvPriceTitle.visibility = View.GONE
                mTvGoodsPrice.visibility = View.GONE
            }

            mPayTimeTitle.visibility = View.VISIBLE
            mTvOilTime.visibility = View.VISIBLE
        }
        var text = ""
        // eraseObj 1 or 2 adds a prefix. Any other value adds none.
        when (entity.eraseObj) {
            1-> {
                text = "总运费抹零 "
            }
            2-> {
                text = "分润司机运费抹零 "
            }
        }
        // eraseRule values outside 0 to 5 leave the previous text.
        when(entity.eraseRule){
            0->{
                mTvDetailNotCount.text = "${text}不自动抹零"
            }
            1->{
                mTvDetailNotCount.text = "${text}角分抹零"
            }
            2->{
                mTvDetailNotCount.text = "${text}角分四舍五入抹零"
            }
            3->{
                mTvDetailNotCount.text = "${text}元四舍五入抹零"
            }
            4->{
                mTvDetailNotCount.text = "${text}十元以下抹零"
            }
            5->{
                mTvDetailNotCount.text = "${text}五元以下抹零"
            }
        }
        // Runs near the end and overrides earlier text. Type 5 always sets the push mode text to
        // the driver string, whatever pushMode held. When deviceName is 1, the dispatch button
        // becomes visible even if status "2" hid it, and route mode 2 replaces the formatted
        // distance with "--".
        if (entity.type == 5) {
            val deviceName = entity.deviceName
            // deviceName is nullable, so it is checked for null before being compared with 1.
            if (deviceName != null && deviceName == 1) { // 好运宝
                mBtnDispatch.visibility = View.VISIBLE
                if (routeMode == 2) {
                    mTvRouteMode.text = "多提多卸"
                    mTvDistance.text = "--"
                } else {
                    mTvRouteMode.text = "一提一卸"
                }
                mTvTransportMode.text = "硬件设备（好运宝）"
                mTvPushNum.text = resources.getString(R.string.seller_plan_mode_driver)
            } else {
                mTvRouteMode.text = "一提一卸"
                mTvTransportMode.text = "普通模式"
                mTvPushNum.text = resources.getString(R.string.seller_plan_mode_driver)
            }
        }
        // signCapacityType values other than 1 to 3 leave the previous text.
        when (entity.signCapacityType) {
            1 -> {
                mTvSignSet.text = "按卸货量签收"
            }
            2 -> {
                mTvSignSet.text = "按提货量签收"
            }
            3 -> {
                mTvSignSet.text = "按提卸货最小值签收"
            }
        }
    }
}
