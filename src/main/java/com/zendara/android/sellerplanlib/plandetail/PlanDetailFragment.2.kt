package com.zendara.android.sellerplanlib.plandetail

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cc.solrevel.zflowlayoutlib.ZFlowLayout
import cc.solrevel.zrecyclerviewlib.ZRecyclerView
import cc.solrevel.zrecyclerviewlib.ZSwipeRefreshLayout
import com.zendara.android.commonlib.utils.ConstantsUtil
import com.zendara.android.sellercommonlib.base.SellerBasePFragment
import com.zendara.android.sellerplanlib.R

/**
 * 计划详情页
 */
class PlanDetailFragment : SellerBasePFragment<IPlanDetailFragmentView, PlanDetailFragmentPresenter<IPlanDetailFragmentView>>(), IPlanDetailFragmentView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * This starts empty and is sent as-is in the show event if it is never set.
     */
    private var planNo: String = ""
    /**
     * Null is allowed. Only the value "2" changes what initView shows.
     */
    private var mStatus: String? = null
    /**
     * These lateinit views throw if read before initView has assigned them.
     */
    private lateinit var mRefreshView: ZSwipeRefreshLayout //刷新控件
    private lateinit var mTvPlanId: TextView   //计划编号
    private lateinit var mTvPlanStatus: TextView // 计划状态
    private lateinit var rl_invoiceInfo: RelativeLayout // 开票信息父布局
    private lateinit var mRlRemarks: View // 备注
    private lateinit var mRlProcurement: RelativeLayout //有货才接
    private lateinit var mTvProcurement: TextView
    private lateinit var mTvRouteName: TextView//路线
    private lateinit var mRlRouteName: RelativeLayout
    private lateinit var mLineAddr: View  //线路地址下面的 黑线
    private lateinit var mRlRouteMode: RelativeLayout
    private lateinit var mTvRouteMode: TextView
    private lateinit var mRlTransportMode: RelativeLayout
    private lateinit var mTvTransportMode: TextView
    private lateinit var mTvReceiverCheck: TextView  ///收货人/签认水单
    private lateinit var idView: View // 1. 计划编号、状态
    private lateinit var goodsTitleTv: TextView
    private lateinit var remainsTitleTv: TextView
    private lateinit var validityTitleTv: TextView

    private lateinit var mTvZhuangAddrContains: TextView //装货地址
    private lateinit var mTvXieAddrContains: TextView //卸货地址
    private lateinit var mRvZhuangAddr: ZRecyclerView
    private lateinit var mRvXieAddr: ZRecyclerView
    //////线路 价格 补贴 状态
    private lateinit var mTvRouteProtected: TextView
    private lateinit var mTvRouteReceiver: TextView //收货人
    private lateinit var mLlReceiver: LinearLayout
    private lateinit var mRvReceiver: ZRecyclerView
    private lateinit var mTvDistance: TextView
    private lateinit var mTvDistanceUnit: TextView
    private lateinit var mTvPrice: TextView
    private lateinit var mTvSettlement: TextView
    private lateinit var mTvDriverMoneyTitle: TextView //司机运费标题
    private lateinit var mTvDriverMoney: TextView // 司机运费
    private lateinit var mTvOil: TextView
    private lateinit var mTvOilTime: TextView //预计支付油费时间
    private lateinit var mLlBtnView: LinearLayout //操作按钮
    private lateinit var mRlPush: RelativeLayout //推送司机
    private lateinit var mTvPushNum: TextView
    private lateinit var mBtnFinish: Button // 完成修改
    private lateinit var mBtnModify: Button // 发布修改
    private lateinit var mBtnDispatch: Button // 派单
    private lateinit var mFleView: ZFlowLayout
    private lateinit var mPayTimeTitle: View //预计支付油费时间标题
    /**
     * A single map is kept for the fragment's life. Each initView call overwrites the same four
     * keys, so there are no duplicate entries.
     */
    private var params: HashMap<String, Any> = HashMap()
    private lateinit var mBtnRepublish: Button // 重新发布
    ///货物的
    private lateinit var mTvGoodsName: TextView
    private lateinit var mTvGoodsRemain: TextView
    private lateinit var mTvTime: TextView
    private lateinit var mTvContract: TextView
    private lateinit var mTvContractTitle: TextView
    private lateinit var mTvRemarks: TextView  //备注
    private lateinit var mTvGoodsPrice: TextView ///货源单总价
    private lateinit var planDetailSettlementTitleTv: TextView////结算类型
    private lateinit var planDetailOilTitleTv: TextView //油
    private lateinit var mTvPrepaid: TextView //最高预付
    private lateinit var planDetailPrepaidTitleTv: TextView //最高预付文字
    private lateinit var planDetailCarPriceTitleTv: TextView//路线价格
    private lateinit var tagsRl: RelativeLayout //标签
    private lateinit var mTvPriceTitle: TextView
    private lateinit var mTvOne: View
    private lateinit var mViewDebit: View // 超磅倒扣
    private lateinit var mTvDebitWeightMoney: TextView //  货物单价
    private lateinit var mTvDebitWeight: TextView // 超磅
    private lateinit var mTvDebitWeightRatio: TextView // 系数
    private lateinit var mTvDebitWeightUp: TextView // 倒扣
    private lateinit var mTvDebitWeightUpRatio: TextView // 系数
    private lateinit var mTvDebitMsg: TextView // 指令
    private lateinit var mGroupDebitMsg: View // 指令
    /**
     * Changing a Group's visibility shows or hides every view it references together.
     */
    private lateinit var mGroupDebitWeight: Group // 超磅倒扣

    /**
     * mGroupMax and mGroupMaxCount are separate groups, so the cap rule can be shown without the
     * cap amount.
     */
    private lateinit var mGroupMax: Group // 计价上限
    private lateinit var mTvMaxRule: TextView // 计价上限规则
    private lateinit var mTvMaxRetain: TextView // 保留方式
    private lateinit var mGroupMaxCount: Group// 计价上限
    private lateinit var mTvMaxCount: TextView // 计价上限金额

    private lateinit var detailAddressLayout: LinearLayout //地址容器
    private lateinit var mTvFinancingPayTitle: TextView  //厚松付模式标题
    private lateinit var mTvFinancingPay: TextView
    private lateinit var mTvDetailNotCount: TextView //非挂靠企业收款账户标识
    private lateinit var mTvRouteLimit: TextView //路线限制
    private lateinit var mTvSignSet: TextView //外调车首选或必选签认设置
    private lateinit var mTvFenrunObjTitle: TextView //分润对象 title
    private lateinit var mTvFenrunObj: TextView //分润对象 content
    private lateinit var mTvFenrunUnionRuleTitle: TextView //分润规则 title
    private lateinit var mTvFenrunUnionRule: TextView //分润规则 content
    private lateinit var mTvFenrunUnionDetailTitle: TextView //分润明细 title
    private lateinit var mTvFenrunUnionDetail: TextView //分润明细 content
    private lateinit var mTvKindTitle: TextView //类型车辆 title
    private lateinit var mTvKind: TextView //类型车辆 content
    /**
     * The source levels default to empty strings and go into the show event unchanged.
     */
    private var source: String = ""
    private var sub_source: String = ""
    private var third_source: String = ""
    private lateinit var rl_payment: RelativeLayout //支付信息父布局

    private lateinit var tv_task_type_detail: TextView // 任务类型

    private lateinit var tv_back_pic_detail: TextView // 所需回单
    private lateinit var tv_invoice_detail: TextView // 发票信息
    private lateinit var tv_rl_invoiceInfo_detail: TextView //开票信息
    private lateinit var tv_payment_detail: TextView //支付信息
    private lateinit var tv_packing_detail: TextView // 打包要求
    private lateinit var rl_settleMode: RelativeLayout //结算方式父布局
    private lateinit var tv_settleMode_detail: TextView // 结算方式详情
    private lateinit var rl_driver_see: RelativeLayout // 允许司机看到
    private lateinit var tv_driver_see: TextView // 允许司机看到
    private lateinit var tv_driver_see_check: TextView // 查看


    /**
     * Binds every view, wires click and refresh listeners, hides the edit buttons for status "2",
     * starts the first load and records the page-show event. mStatus, planNo, source, sub_source
     * and third_source must already hold their final values when this runs, because each is read
     * only once, here.
     */
    private fun initView(view: View) {

        mRefreshView = view.findViewById(R.id.plan_detail_refresh)

        // The plan number and status are looked up only inside this included layout, not the whole
        // page.
        idView = view.findViewById(R.id.layout_planId)
        mTvPlanId = idView.findViewById(R.id.tv_plan_item_num)
        mTvPlanStatus = idView.findViewById(R.id.tv_plan_item_state)
        mRlRemarks = view.findViewById(R.id.rl_remarks)

        //有货才接
        mRlProcurement = view.findViewById(R.id.rl_plan_detail_procurement)
        mTvProcurement = view.findViewById(R.id.tv_plan_detail_procurement)
        mTvRouteName = view.findViewById(R.id.tv_plan_detail_route_name)
        mRlRouteName = view.findViewById(R.id.rl_plan_detail_route_name)
        mLineAddr = view.findViewById(R.id.line_plan_detail_addr) //线路下面的黑线
        mRlRouteMode = view.findViewById(R.id.rl_plan_detail_route_mode)
        mTvRouteMode = view.findViewById(R.id.tv_plan_detail_route_mode)

        mRlTransportMode = view.findViewById(R.id.rl_plan_detail_transport_mode)
        mTvTransportMode = view.findViewById(R.id.tv_plan_detail_transport_mode)

        mTvZhuangAddrContains = view.findViewById(R.id.tv_detail_zhuang_addr_contains)
        mTvXieAddrContains = view.findViewById(R.id.tv_detail_xie_addr_contains)
        mRvZhuangAddr = view.findViewById(R.id.rv_detail_zhuang_addr)
        mRvXieAddr = view.findViewById(R.id.rv_detail_xie_addr)

        // The goods fields below are searched within this subtree only. The invoice, task-type,
        // payment and settle-mode views that follow are found from the root view instead.
        val goodsLayout = view.findViewById<View>(R.id.layout_detail_goods)
        mTvGoodsName = goodsLayout.findViewById(R.id.tv_goods_detail)
        mTvGoodsRemain = goodsLayout.findViewById(R.id.tv_remains_detail)
        mTvTime = goodsLayout.findViewById(R.id.tv_validity_detail)
        mTvContract = goodsLayout.findViewById(R.id.tv_contract_detail)
        mTvContractTitle = goodsLayout.findViewById(R.id.tv_contract_title)
        tv_back_pic_detail = goodsLayout.findViewById(R.id.tv_back_pic_detail) // 所需回单
        goodsTitleTv = goodsLayout.findViewById(R.id.tv_goods_title)
        remainsTitleTv = goodsLayout.findViewById(R.id.tv_remains_title)
        validityTitleTv = goodsLayout.findViewById(R.id.tv_validity_title)
        tv_packing_detail = goodsLayout.findViewById(R.id.tv_packing_detail) //打包要求
        tv_invoice_detail = view.findViewById(R.id.tv_invoice_detail)// 发票信息
        rl_invoiceInfo = view.findViewById(R.id.rl_invoiceInfo) // 开发票信息父布局
        tv_rl_invoiceInfo_detail = view.findViewById(R.id.tv_rl_invoiceInfo_detail) // 开发票信息详情
        tv_task_type_detail = view.findViewById(R.id.tv_task_type_detail) // 任务类型
        rl_payment = view.findViewById(R.id.rl_payment)
        tv_payment_detail = view.findViewById(R.id.tv_payment_detail) // 支付信息：
        rl_settleMode = view.findViewById(R.id.rl_settleMode) // 结算方式
        tv_settleMode_detail = view.findViewById(R.id.tv_settleMode_detail)// 结算方式详情

        mTvReceiverCheck = view.findViewById(R.id.tv_plan_detail_receiver_check)
        // Clicks on this view, the push row, the four buttons and the driver-visibility "check"
        // text all go to this fragment's onClick.
        mTvReceiverCheck.setOnClickListener(this)
        mTvRouteProtected = view.findViewById(R.id.tv_plan_detail_route_protect)
        mTvRouteReceiver = view.findViewById(R.id.tv_plan_detail_route_receiver_name)
        mLlReceiver = view.findViewById(R.id.ll_plan_detail_receiver)

        mRvReceiver = view.findViewById(R.id.rv_plan_detail_receiver)
        // This is a separate vertical, non-reversed manager for the receiver list. Auto-measure
        // lets the list size itself to its rows.
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
            isSmoothScrollbarEnabled = true
            isAutoMeasureEnabled = true
        }

        mRvReceiver.layoutManager = manager
        // The RecyclerView treats its own size as unaffected by adapter content changes.
        mRvReceiver.setHasFixedSize(true)
        // The list does not take part in nested scrolling with its parents.
        mRvReceiver.isNestedScrollingEnabled = false

        mTvDistance = view.findViewById(R.id.tv_plan_detail_route_distance)
        mTvDistanceUnit = view.findViewById(R.id.tv_plan_detail_route_distance_unit)
        mTvPrice = view.findViewById(R.id.tv_plan_detail_car_price)

        mTvSettlement = view.findViewById(R.id.tv_plan_detail_settlement)
        mTvDriverMoneyTitle = view.findViewById(R.id.tv_plan_detail_fenrun_driver_title)
        mTvDriverMoney = view.findViewById(R.id.tv_plan_detail_fenrun_driver)
        mTvOil = view.findViewById(R.id.tv_plan_detail_oil)
        mTvPrepaid = view.findViewById(R.id.tv_plan_detail_prepaid)

        mLlBtnView = view.findViewById(R.id.ll_plan_detail_btn)
        mRlPush = view.findViewById(R.id.rl_push_driver)
        mTvPushNum = view.findViewById(R.id.tv_plan_detail_push_num)
        mBtnFinish = view.findViewById(R.id.btn_plan_detail_finish)
        mBtnRepublish = view.findViewById(R.id.btn_republish)
        mBtnModify = view.findViewById(R.id.btn_plan_detail_modify)
        mBtnDispatch = view.findViewById(R.id.btn_plan_detail_dispatch)
        mFleView = view.findViewById(R.id.flebox_plan_detail_remark_hot)
        mRlPush.setOnClickListener(this)
        mTvPriceTitle = view.findViewById(R.id.tv_plan_detail_price_title)
        mTvGoodsPrice = view.findViewById(R.id.tv_plan_detail_price)//货源单总价
        // The fragment itself answers pull-to-refresh, so every reload goes through onRefresh.
        mRefreshView.setOnRefreshListener(this)
        mTvOilTime = view.findViewById(R.id.tv_plan_detail_oil_pay_time)
        // Only the exact status "2" hides these buttons. Null, empty or any other value leaves
        // them as the layout declares. mBtnRepublish is never hidden here. The check runs once per
        // view creation, so a later change to mStatus does not hide or re-show them.
        if (!TextUtils.isEmpty(mStatus) && mStatus == "2") {  //状态为 2 时隐藏操作按钮
            mBtnModify.visibility = View.GONE
            mBtnFinish.visibility = View.GONE
            mBtnDispatch.visibility = View.GONE
        }
        mBtnFinish.setOnClickListener(this)
        mBtnModify.setOnClickListener(this)
        mBtnRepublish.setOnClickListener(this)
        mBtnDispatch.setOnClickListener(this)

        detailAddressLayout = view.findViewById(R.id.layout_detail_address)
        planDetailCarPriceTitleTv = view.findViewById(R.id.tv_plan_detail_car_price_title)
        planDetailSettlementTitleTv = view.findViewById(R.id.tv_plan_detail_settlement_title)
        planDetailOilTitleTv = view.findViewById(R.id.tv_plan_detail_oil_title)
        planDetailPrepaidTitleTv = view.findViewById(R.id.tv_plan_detail_prepaid_title)
        tagsRl = view.findViewById(R.id.rl_tags)

        mTvRemarks = view.findViewById(R.id.tv_goods_remarks)

        mPayTimeTitle = view.findViewById(R.id.tv_plan_detail_oil_pay_time_title)
        mTvOne = view.findViewById(R.id.tv_one)
        // All debit, coefficient and pricing-cap views are resolved inside this included layout.
        mViewDebit = view.findViewById(R.id.layout_detail_goods_debit)
        mTvDebitWeightMoney = mViewDebit.findViewById(R.id.tv_goods_debit_weight_goods_money)
        mTvDebitWeight = mViewDebit.findViewById(R.id.tv_goods_debit_weight)
        mTvDebitWeightRatio = mViewDebit.findViewById(R.id.tv_goods_debit_weight_ratio)
        mTvDebitWeightUp = mViewDebit.findViewById(R.id.tv_goods_debit_weight_up)
        mTvDebitWeightUpRatio = mViewDebit.findViewById(R.id.tv_goods_debit_weight_up_ratio)
        mTvDebitMsg = mViewDebit.findViewById(R.id.tv_goods_debit_msg)
        mGroupDebitMsg = mViewDebit.findViewById(R.id.view_goods_debit_msg)
        mGroupDebitWeight = mViewDebit.findViewById(R.id.view_goods_debit_weight)

        mGroupMax = mViewDebit.findViewById(R.id.group_debit_max)
        mGroupMaxCount = mViewDebit.findViewById(R.id.group_debit_max_count)
        mTvMaxRule = mViewDebit.findViewById(R.id.tv_goods_debit_max)
        mTvMaxRetain = mViewDebit.findViewById(R.id.tv_goods_debit_max_retain)
        mTvMaxCount = mViewDebit.findViewById(R.id.tv_goods_debit_max_count)

        mTvFinancingPayTitle = view.findViewById(R.id.tv_financing_pay_title)
        mTvFinancingPay = view.findViewById(R.id.tv_financing_pay)
        mTvDetailNotCount = view.findViewById(R.id.tv_plan_detail_not_count)
        mTvRouteLimit = view.findViewById(R.id.tv_plan_detail_route_limit)
        mTvSignSet = view.findViewById(R.id.tv_plan_detail_sign_set)

        mTvFenrunObjTitle = view.findViewById(R.id.tv_plan_detail_fenrun_title)//分润对象 title
        mTvFenrunObj = view.findViewById(R.id.tv_plan_detail_fenrun_obj)//分润对象 content

        mTvFenrunUnionRuleTitle = view.findViewById(R.id.tv_plan_detail_fenrun_obj_union_title)//分润规则 title
        mTvFenrunUnionRule = view.findViewById(R.id.tv_plan_detail_fenrun_obj_union)//分润规则 content

        mTvFenrunUnionDetailTitle = view.findViewById(R.id.tv_plan_detail_fenrun_obj_union_detail_title)//分润明细 title
        mTvFenrunUnionDetail = view.findViewById(R.id.tv_plan_detail_fenrun_obj_detail)//分润明细 content

        mTvKindTitle = view.findViewById(R.id.tv_goods_detail_kind_title) //类型车辆 title
        mTvKind = view.findViewById(R.id.tv_goods_detail_kind_detail) //类型车辆 content

        // This comes after setOnRefreshListener(this), so the refresh it starts is delivered to
        // onRefresh. The driver-visibility views are assigned only below this call.
        mRefreshView.autoRefresh()

        rl_driver_see = view.findViewById(R.id.rl_driver_see) // 允许司机看到父布局
        tv_driver_see = view.findViewById(R.id.tv_driver_see) //允许司机看到按钮
        tv_driver_see_check = view.findViewById(R.id.tv_driver_see_check) ///允许司机看到 查看
        tv_driver_see_check.setOnClickListener(this@PlanDetailFragment)
        // The map stores the current strings. Reassigning planNo or the source fields afterwards
        // does not change what was already put here. Unset fields go out as empty strings.
        params["plan_no"] = planNo
        params["source"] = source
        params["sub_source"] = sub_source
        params["third_source"] = third_source
        // Reports one page-show event every time the view is built, tagged with the plan number
        // and the three source levels.
        umengBuriedPoint(params, ConstantsUtil.SHOW_PLAN_DETAILS)

    }
}
