/*
 * Shows one freight plan's details to a seller and handles the actions a seller can take on it.
 * onCreate reads the plan id, status and tracking fields from the arguments. onCreateView binds
 * every widget and starts a refresh, and onRefresh then asks the presenter for the detail and for
 * the user's permissions. The answers come back through setDetailData, which stores the bean in
 * mEntity and sets the text and visibility of each row, and through onPermissionReturn, which sets
 * the close and modify flags. Taps go through onClick to the close popup, the edit and republish
 * screens, dispatch, driver push and the viewer list.
 */
package com.zendara.android.sellerplanlib.plandetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cc.solrevel.zflowlayoutlib.ZFlowLayout
import cc.solrevel.zpopupwindowlib.ZPopupWindow
import cc.solrevel.zrecyclerviewlib.ZRecyclerView
import cc.solrevel.zrecyclerviewlib.ZSwipeRefreshLayout
import com.zendara.android.sellercommonlib.base.SellerBasePFragment
import com.zendara.android.sellercommonlib.bean.PlanDetailBean
import com.zendara.android.sellercommonlib.popdialog.DriverSeePopupWindow
import com.zendara.android.sellerplanlib.R
import java.util.HashMap
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendara.android.commonlib.utils.ConstantsUtil
import android.content.Context
import android.content.Intent
import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.ToastUtil
import com.zendara.android.sellercommonlib.utils.GlobalDataManager
import com.zendara.android.sellerplanlib.goods.first.CreateGoodsFirstActivity
import com.zendara.android.sellerplanlib.pushdriver.PushDriverActivity
import com.zendara.android.commonlib.utils.DateUtil
import com.zendara.android.commonlib.utils.NumberUtil
import com.zendara.android.commonlib.utils.StringUtil
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter
import com.zendara.android.sellercommonlib.bean.AddressBean
import android.view.Gravity
import androidx.core.view.ViewCompat
import com.zendara.android.commonlib.utils.DensityUtil
import com.zendara.android.commonlib.utils.EventBusUtil
import com.zendara.android.commonlib.utils.cache.DefaultDicUtil
import com.zendara.android.popdialoglib.CallDialog
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil
import java.math.BigDecimal

/**
 * The fragment is its own click listener and refresh listener. Every tappable view, including the
 * two buttons inside the close popup, is handled by view id in onClick, so a new clickable view
 * needs its own branch there.
 */
class PlanDetailFragment : SellerBasePFragment<IPlanDetailFragmentView, PlanDetailFragmentPresenter<IPlanDetailFragmentView>>(),
    IPlanDetailFragmentView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * The same request code is used to launch CreateGoodsFirstActivity for both modify and
         * republish.
         */
        private const val MODIFY_PLAN_ACTIVITY_REQUEST_CODE = 10016
    }
    private lateinit var mRefreshView: ZSwipeRefreshLayout //刷新控件
    /**
     * Plan id from the arguments. It is sent with every detail and close request and passed as
     * planId when dispatching. It is empty when the key is absent.
     */
    private var mId: String = ""
    private var third_source: String = ""
    private var sub_source: String = ""
    private var source: String = ""
    private var planNo: String = ""
    /**
     * The modify and close buttons check these flags. Both start false, so until
     * onPermissionReturn finds the matching function codes, those taps only show the no-permission
     * toast.
     */
    private var isPlanModify: Boolean = false
    /**
     * Each tap on the receiver check view flips this flag. True shows the receiver list and false
     * hides it.
     */
    private var isReceiverChecked: Boolean = false
    private var isPlanFinish: Boolean = false
    private lateinit var mBtnDispatch: Button
    private lateinit var mBtnFinish: Button
    /**
     * Status from the arguments. Only initView reads it, to hide the action buttons before any
     * data arrives. setDetailData applies the same rule to the status that is loaded.
     */
    private var mStatus: String? = null
    private lateinit var mBtnRepublish: Button

    /**
     * showPop assigns this each time the close popup opens. The cancel tap and closePlan both
     * dismiss it, so they need showPop to have run first, or the lateinit read throws.
     */
    private lateinit var popupLayout: ZPopupWindow

    private lateinit var detailAddressLayout: LinearLayout //地址容器
    private lateinit var mBtnModify: Button
    private lateinit var mLlBtnView: LinearLayout //操作按钮
    private lateinit var mTvPlanStatus: TextView
    private lateinit var mTvPlanId: TextView
    private lateinit var mTvTime: TextView
    private lateinit var mTvRouteMode: TextView
    private lateinit var mRlRouteMode: RelativeLayout
    private lateinit var mTvRouteLimit: TextView
    private lateinit var mTvRouteProtected: TextView
    private lateinit var mTvRouteReceiver: TextView
    private lateinit var mTvTransportMode: TextView
    private lateinit var mRlTransportMode: RelativeLayout
    private lateinit var mTvRouteName: TextView
    private lateinit var mRlRouteName: RelativeLayout
    private lateinit var mTvReceiverCheck: TextView
    private lateinit var mLlReceiver: LinearLayout
    private lateinit var mRvReceiver: ZRecyclerView
    private lateinit var mTvPushNum: TextView
    private lateinit var mRlPush: RelativeLayout //推送司机

    private lateinit var mRvZhuangAddr: ZRecyclerView
    private lateinit var mTvZhuangAddrContains: TextView
    private lateinit var mRvXieAddr: ZRecyclerView
    private lateinit var mTvXieAddrContains: TextView
    private lateinit var mTvDistance: TextView
    private lateinit var mTvDistanceUnit: TextView
    private lateinit var mLineAddr: View

    private lateinit var mTvGoodsName: TextView
    private lateinit var goodsTitleTv: TextView
    private lateinit var mTvGoodsRemain: TextView
    private lateinit var mTvGoodsPrice: TextView
    private lateinit var remainsTitleTv: TextView
    /**
     * Container for the plan number and status. It is hidden when the loaded planNo is empty.
     */
    private lateinit var idView: View // 1. 计划编号、状态
    private lateinit var mPayTimeTitle: View //预计支付油费时间标题

    private lateinit var mTvMaxCount: TextView
    private lateinit var mGroupMaxCount: Group
    private lateinit var mTvPrice: TextView
    private lateinit var mTvPriceTitle: TextView
    private lateinit var mRlRemarks: View
    private lateinit var mTvRemarks: TextView
    private lateinit var mTvOne: View
    private lateinit var mTvKindTitle: TextView
    private lateinit var mTvKind: TextView
    private lateinit var mTvMaxRule: TextView
    private lateinit var mGroupMax: Group
    private lateinit var mTvMaxRetain: TextView
    private lateinit var mTvPrepaid: TextView
    private lateinit var mTvOil: TextView
    private lateinit var mTvDriverMoneyTitle: TextView //司机运费标题
    private lateinit var mTvDriverMoney: TextView
    private lateinit var mTvSettlement: TextView
    private lateinit var mTvOilTime: TextView
    private lateinit var mTvFenrunUnionRuleTitle: TextView
    private lateinit var mTvFenrunUnionRule: TextView
    private lateinit var mTvFenrunObjTitle: TextView //分润对象 title
    private lateinit var mTvFinancingPay: TextView
    private lateinit var mTvFinancingPayTitle: TextView  //厚松付模式标题
    private lateinit var mTvFenrunObj: TextView
    private lateinit var mTvFenrunUnionDetailTitle: TextView
    private lateinit var mTvFenrunUnionDetail: TextView
    private lateinit var mTvSignSet: TextView
    private lateinit var mGroupDebitWeight: Group
    private lateinit var mTvDebitWeightUp: TextView
    private lateinit var mTvDebitWeightUpRatio: TextView
    private lateinit var mTvDebitWeight: TextView
    private lateinit var mTvDebitWeightRatio: TextView
    private lateinit var mViewDebit: View
    private lateinit var mGroupDebitMsg: View
    private lateinit var mTvDebitMsg: TextView
    private lateinit var mTvDebitWeightMoney: TextView
    private lateinit var mRlProcurement: RelativeLayout
    private lateinit var mTvDetailNotCount: TextView
    private lateinit var tagsRl: RelativeLayout
    private lateinit var mTvProcurement: TextView
    private lateinit var mTvContractTitle: TextView
    private lateinit var mTvContract: TextView

    private lateinit var planDetailCarPriceTitleTv: TextView
    private lateinit var planDetailOilTitleTv: TextView
    private lateinit var planDetailPrepaidTitleTv: TextView
    private lateinit var planDetailSettlementTitleTv: TextView
    private lateinit var validityTitleTv: TextView
    /**
     * Tracking fields, filled at the end of initView. They are passed to umengBuriedPoint when the
     * screen is shown and on the close and modify taps.
     */
    private var params: HashMap<String, Any> = HashMap()

    /**
     * The last bean passed to setDetailData. The modify, republish, push and viewer taps read it,
     * so those taps need setDetailData to have run at least once.
     */
    private lateinit var mEntity: PlanDetailBean
    /**
     * Flow layout with one chip per tag. setDetailData empties and rebuilds it on every call.
     */
    private lateinit var mFleView: ZFlowLayout

    //司机查看相关
    private lateinit var rl_driver_see: RelativeLayout
    private lateinit var tv_driver_see: TextView
    private lateinit var tv_driver_see_check: TextView
    /**
     * Built on the first viewer tap and reused for every tap after that.
     */
    private var driverSeePop: DriverSeePopupWindow? = null

    private lateinit var rl_settleMode: RelativeLayout
    private lateinit var tv_settleMode_detail: TextView
    private lateinit var rl_payment: RelativeLayout
    private lateinit var tv_payment_detail: TextView
    private lateinit var tv_task_type_detail: TextView
    private lateinit var tv_invoice_detail: TextView
    private lateinit var tv_rl_invoiceInfo_detail: TextView
    private lateinit var tv_packing_detail: TextView
    private lateinit var tv_back_pic_detail: TextView

    private lateinit var rl_invoiceInfo:RelativeLayout

    override fun initPresenter(): PlanDetailFragmentPresenter<IPlanDetailFragmentView> {
        return PlanDetailFragmentPresenter()
    }

    /**
     * onCreate runs before onCreateView, so initView can already test mStatus, and the tracking
     * map can already use the source fields and planNo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every string field keeps its empty default and mStatus stays null.
        val bundle = arguments
        if (bundle != null) {
            // getString returns null for a missing key, so an absent "planId" falls back to an
            // empty string. The same applies to the source fields and planNo below.
            mId = bundle.getString("planId") ?: ""
            // No fallback here, so a missing key leaves mStatus null.
            mStatus = bundle.getString("planStatus")
            third_source = bundle.getString("third_source") ?: ""
            sub_source = bundle.getString("sub_source") ?: ""
            source = bundle.getString("source") ?: ""
            planNo = bundle.getString("planNo") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without attaching it to container, because the fragment framework
        // attaches the returned view itself. All widgets are bound before the view is returned.
        val content_plan_detail = inflater.inflate(R.layout.seller_fragment_plan_detail, container, false)
        initView(content_plan_detail)
        return content_plan_detail
    }


    /**
     * Looks up every widget once and stores it in the lateinit fields that setDetailData writes
     * later, so any field that setDetailData starts using needs its lookup added here. Some
     * widgets are found inside included layouts (idView, goodsLayout, mViewDebit) because their
     * ids are searched within those subtrees.
     */
    private fun initView(view: View) {

        mRefreshView = view.findViewById(R.id.plan_detail_refresh)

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
        mTvReceiverCheck.setOnClickListener(this)
        mTvRouteProtected = view.findViewById(R.id.tv_plan_detail_route_protect)
        mTvRouteReceiver = view.findViewById(R.id.tv_plan_detail_route_receiver_name)
        mLlReceiver = view.findViewById(R.id.ll_plan_detail_receiver)

        mRvReceiver = view.findViewById(R.id.rv_plan_detail_receiver)
        // Vertical and not reversed. Auto-measure lets the receiver list take the height of its
        // rows inside the scrolling page.
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
            isSmoothScrollbarEnabled = true
            isAutoMeasureEnabled = true
        }

        mRvReceiver.layoutManager = manager
        mRvReceiver.setHasFixedSize(true)
        // A fixed size means adapter updates do not re-measure the list. With nested scrolling
        // off, the enclosing scroll container handles scroll gestures instead of this list.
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
        // The listener is registered before autoRefresh is called later in this method.
        mRefreshView.setOnRefreshListener(this)
        mTvOilTime = view.findViewById(R.id.tv_plan_detail_oil_pay_time)
        // Uses the status passed in the arguments, so the buttons are hidden before any data
        // loads. For example, planStatus "2" hides modify, close and dispatch, while republish
        // keeps whatever visibility the layout gives it.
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

        // Starts the first load through the refresh layout, whose listener was registered above.
        mRefreshView.autoRefresh()

        rl_driver_see = view.findViewById(R.id.rl_driver_see) // 允许司机看到父布局
        tv_driver_see = view.findViewById(R.id.tv_driver_see) //允许司机看到按钮
        tv_driver_see_check = view.findViewById(R.id.tv_driver_see_check) ///允许司机看到 查看
        tv_driver_see_check.setOnClickListener(this@PlanDetailFragment)
        // By this point onCreate has already read the arguments. The map is reused by the tracking
        // calls in onClick. The dispatch branch builds its own map instead.
        params["plan_no"] = planNo
        params["source"] = source
        params["sub_source"] = sub_source
        params["third_source"] = third_source
        umengBuriedPoint(params, ConstantsUtil.SHOW_PLAN_DETAILS)

    }

    /**
     * Handles every click by view id. Close and modify taps are tracked first and then checked
     * against the permission flags set by onPermissionReturn.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_plan_detail_finish -> {//关闭计划
                umengBuriedPoint(params,ConstantsUtil.CLICK_PLAN_FINISH)//友盟埋点
                // isPlanFinish is true only when the PLAN menu listed close_plan. Without it the
                // tap only shows a toast. With it, the close confirmation popup opens.
                if (!isPlanFinish){
                    ToastUtil.shortToast(activityP,"当前账号无此权限，请联系管理员处理")
                }else{
                    showPop(R.layout.seller_layout_finish_plan)
                }
            }
            R.id.btn_plan_detail_modify -> {//修改计划
                umengBuriedPoint(params,ConstantsUtil.CLICK_PLAN_MODIFY)//友盟埋点
                if (!isPlanModify){
                    ToastUtil.shortToast(activityP,"当前账号无此权限，请联系管理员处理")
                }else{
                    // The loaded bean reaches the edit screen through GlobalDataManager, not
                    // through the intent. The extra modifyPlan is 1 for an edit, and the republish
                    // branch passes 2.
                    GlobalDataManager.getInstance().setPlanBean(mEntity)
                    val intent = Intent(mContext, CreateGoodsFirstActivity::class.java)
                    intent.putExtra("modifyPlan", 1)
                    startActivityForResult(intent, MODIFY_PLAN_ACTIVITY_REQUEST_CODE)
                }
            }
            R.id.btn_plan_detail_dispatch -> {//派单
                // This local map hides the params field, so the tracking fields are not sent. The
                // route receives the from value and the plan id.
                val params = HashMap<String, Any>()
                params["from"] = 100101 //计划详情派单
                params["planId"] = mId
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/SellerSelectDriverActivity", params)
            }
            // The sure and cancel ids belong to the popup layout, not to this fragment's view, and
            // showPop attaches their listeners. Sure asks the presenter to close plan mId, and the
            // view callback closePlan completes the flow.
            R.id.tv_finish_sure -> basePresenter!!.requestClosePlan(activityP, mId)
            R.id.tv_finish_cancel -> popupLayout.dismiss()
            R.id.rl_push_driver -> {
                val mIntent = Intent(mContext, PushDriverActivity::class.java)
                mIntent.putExtra("planId", mEntity.id)
                // Both lists are cast to Serializable for putExtra. A list whose type is not
                // Serializable fails the cast with ClassCastException, and a null list is passed
                // as null.
                mIntent.putExtra("broker", mEntity.brokerInfoList as java.io.Serializable?)
                mIntent.putExtra("pushMode", mEntity.pushMode)
                mIntent.putExtra("driver", mEntity.driverList as java.io.Serializable?)
                startActivity(mIntent)
            }

            R.id.tv_plan_detail_receiver_check -> {
                // The first tap shows the receiver list and the second hides it. setDetailData
                // makes this view unclickable when the plan has no signers.
                isReceiverChecked = !isReceiverChecked
                if (isReceiverChecked) {
                    mLlReceiver.visibility = View.VISIBLE
                } else {
                    mLlReceiver.visibility = View.GONE
                }
            }
            R.id.btn_republish -> {
                GlobalDataManager.getInstance().setPlanBean(mEntity)
                val intent = Intent(mContext, CreateGoodsFirstActivity::class.java)
                intent.putExtra("modifyPlan", 2)
                startActivityForResult(intent, MODIFY_PLAN_ACTIVITY_REQUEST_CODE)
            }
            R.id.tv_driver_see_check -> {
                // The popup is built once. On every tap it is refreshed with the current bean's
                // viewDriverList, so after a reload it shows the new viewers.
                if (driverSeePop == null) {
                    driverSeePop = DriverSeePopupWindow(mContext)
                }
                driverSeePop!!.refreshView(mEntity.viewDriverList)
                driverSeePop!!.showBottom()
            }
        }
    }

    /**
     * 显示popup视图
     * 此方法主要是创建PopupWindow，再传递给ZPopupWindow的实例管理
     *
     * @param layoutId 弹窗布局
     */
    private fun showPop(layoutId: Int) {
        // Every call replaces popupLayout with a new popup. The inflated layout must contain
        // tv_finish_sure and tv_finish_cancel, because findViewById would otherwise return null
        // and setOnClickListener would throw.
        popupLayout = object : ZPopupWindow(activityP) {
            override fun generateCustomView(context: Context): View {
                val popView = View.inflate(context, layoutId, null)
                popView.findViewById<View>(R.id.tv_finish_sure).setOnClickListener(this@PlanDetailFragment)
                popView.findViewById<View>(R.id.tv_finish_cancel).setOnClickListener(this@PlanDetailFragment)
                return popView
            }
        }
        popupLayout.showBottom()
    }

    /**
     * Presenter callback carrying a loaded plan. It writes every row in one pass, and later blocks
     * overwrite some results of earlier ones. For example, the profit-share block replaces the
     * settlement text, and the type 4 block replaces the oil, price and button settings. The same
     * views are reused on every refresh, so any row a branch leaves alone keeps its state from the
     * previous call.
     */
    override fun setDetailData(entity: PlanDetailBean) {
        mEntity = entity
        // The financing rows are shown only for type 1. For other types, nothing here hides them.
        if (entity.type == 1) {
            mTvFinancingPayTitle.visibility = View.VISIBLE
            mTvFinancingPay.visibility = View.VISIBLE
            if (mEntity.isFinancePayment) {
                mTvFinancingPay.text = getString(R.string.seller_financing_text)
            } else {
                mTvFinancingPay.text = getString(R.string.seller_no_financing_text)
            }
        }
        // The procurement row is hidden when jahcPurchase is null or its purchaseNo is empty.
        // Otherwise it shows purchaseNo.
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
        // A loaded status of "2" hides modify, close and dispatch. A later load with a different
        // status does not show them again here. A type 5 plan with deviceName 1 shows dispatch
        // again further down.
        if ("2" == entity.status) {
            mBtnModify.visibility = View.GONE
            mBtnFinish.visibility = View.GONE
            mBtnDispatch.visibility = View.GONE
        }
        // Republish is offered only for types 1, 5 and 10. Type 4, for example, hides it.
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
        // Status "1" shows the processing label. Any other non-empty status, such as "2", shows
        // the closed label.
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
        // Type 5 shows the route-mode and transport-mode rows and hides the line under the route.
        // Their text is set in the type 5 block near the end. Other types leave these rows as they
        // are.
        if (entity.type == 5) {
            mRlRouteMode.visibility = View.VISIBLE
            mRlTransportMode.visibility = View.VISIBLE
            mLineAddr.visibility = View.GONE
        }
        // loadAddr and unloadAddr are read without null checks, so the bean must carry both, even
        // when routeMode 2 uses the address lists instead.
        val loadAddrDetail = entity.loadAddr.detail
        val unloadAddrDetail = entity.unloadAddr.detail

        val routeMode = entity.routeMode
        // New lists and adapters are created on every call, so a refresh never adds rows on top of
        // an earlier load.
        val zhuangList: MutableList<AddressBean> = ArrayList()
        val xieList: MutableList<AddressBean> = ArrayList()
        val zhuangAdapter = PlanAddressAdapter()
        zhuangAdapter.data = zhuangList
        val xieAdapter = PlanAddressAdapter()
        xieAdapter.data = xieList
        mRvZhuangAddr.setAdapter(zhuangAdapter)
        mRvXieAddr.setAdapter(xieAdapter)
        // routeMode 2 shows every entry of loadAddrList and unloadAddrList. Any other mode shows
        // just the single loadAddr and unloadAddr. Each address shown has its from field set to 2
        // before display, which changes the bean's own objects.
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
        // A phone tap passes the row position to the contact handler, which reads contactsTel from
        // that index of the adapter's data.
        zhuangAdapter.setPhoneClickListener { i -> onZhuangContactClick(zhuangAdapter, i) }
        xieAdapter.setPhoneClickListener { i -> onXieContactClick(xieAdapter, i) }
        mRvZhuangAddr.visibility = View.VISIBLE
        mRvXieAddr.visibility = View.VISIBLE
        // Only routeMode 1 can hide the address block, and only if either detail string is empty.
        // For example, routeMode 1 with an empty unload detail hides it, while routeMode 2 always
        // shows it.
        if (routeMode == 1) {
            if (TextUtils.isEmpty(loadAddrDetail) || TextUtils.isEmpty(unloadAddrDetail)) {
                detailAddressLayout.visibility = View.GONE
            } else {
                detailAddressLayout.visibility = View.VISIBLE
            }
        } else {
            detailAddressLayout.visibility = View.VISIBLE
        }
        // Mileage is formatted with the pattern 0.0. An empty result hides the distance and its
        // unit. For type 5 with deviceName 1 and routeMode 2, the type 5 block later replaces the
        // text with --.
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
            // The goods line is the name, a space, the weight from endStringFormat and the
            // dictionary unit. If the unit is not cached yet, the unit part is empty.
            val weightUnit = entity.goodsWeightUnit
            val weightUnitStr = getUnitString(weightUnit)
            mTvGoodsName.text =
                entity.goodsName + " " + StringUtil.endStringFormat(entity.goodsWeight) + weightUnitStr
            goodsTitleTv.visibility = View.VISIBLE
            mTvGoodsName.visibility = View.VISIBLE
        }

        // A null stats object leaves the remaining-capacity rows as they were. An empty
        // surplusCapacity hides them. Otherwise they show the formatted amount with the weight
        // unit.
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

        val start_time = entity.startTime.toString()
        val end_time = entity.endTime.toString()
        if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time)) {
            mTvTime.visibility = View.GONE
            validityTitleTv.visibility = View.GONE
        } else {
            // The validity range is shown as start—end, each end formatted by
            // DateUtil.getTimeLineFormat.
            val start = DateUtil.getTimeLineFormat(entity.startTime)
            val end = DateUtil.getTimeLineFormat(entity.endTime)
            mTvTime.text = "$start—$end"
            mTvTime.visibility = View.VISIBLE
            validityTitleTv.visibility = View.VISIBLE
        }

        //装货时间段
        if (TextUtils.isEmpty(entity.startLoadTime) || TextUtils.isEmpty(entity.endLoadTime)) {
            // If either load-time bound is empty, the all-day loading text is shown. Otherwise
            // both strings are parsed with toLong, so they must be numeric or
            // NumberFormatException is thrown.
            tv_packing_detail.text = "全天装货"
        } else {
            tv_packing_detail.text =
                DateUtil.getTimeLineFormat(entity.startLoadTime.toLong()) + "-" +
                DateUtil.getTimeLineFormat(entity.endLoadTime.toLong())
        }
        //发票相关
        tv_invoice_detail.text = if (entity.invoiceRequired) "开发票" else "不开发票"
        // The invoice-info row appears only when an invoice is required and invoiceInfo is
        // present, and then it shows invoiceInfo.name.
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
            // The task-type label depends only on invoiceRequired. The plan type plays no part in
            // it.
            tv_task_type_detail.text = "长期货源"
        } else {
            tv_task_type_detail.text = "平台优车"
        }

        //付款相关
        if (entity.invoiceRequired) {
            // When an invoice is required, the settle and payment rows are hidden. Otherwise the
            // settle row is shown and both texts are filled below.
            rl_settleMode.visibility = View.GONE
            rl_payment.visibility = View.GONE
        } else {
            // freightPeriod is a day count. "0" shows 无 and "30" shows 30天. A value that is not an
            // integer makes toInt throw NumberFormatException.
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
                // settleMode 1 shows online payment, 2 shows 无, and 3 shows offline payment. Zero
                // or less shows 无. Any other positive value keeps the previous text.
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
        // priceType 1 shows price under the bare-price title. Any other priceType shows priceTax
        // under the tax-inclusive title. For type 4, a later block replaces this title.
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
            // The text is the formatted amount followed by 元/ and the dictionary unit. If the unit
            // is not cached yet, only 元/ follows the amount.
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
            // settleObj "1" shows 车队, and any other non-empty value shows the settlement-person
            // string. When profitShareSetter is above 0, the block below overwrites this text.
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
            // Mode 1 shows a formatted fixed amount in yuan. Mode 2 shows the raw
            // profitShareAmount plus the percent string, so "15" becomes 15 followed by that
            // string. Mode 3 shows a formatted amount per unit. Mode 0 hides the rule and detail
            // rows. Any other mode keeps the visibility chosen by the setter.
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

        // An empty oilcardMode keeps the row as it is. Mode "1" shows oidcardRatio through
        // setPercent, and any other mode shows oilcardAmount in yuan. An empty ratio or amount
        // hides the row.
        val oidcardRatio = entity.oidcardRatio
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

        // An empty oilcardOpportunity keeps the current text. "1" shows the receive-time string,
        // and any other value shows the sign-time string.
        if (TextUtils.isEmpty(entity.oilcardOpportunity)) {
        } else {
            if ("1" == entity.oilcardOpportunity) {
                mTvOilTime.text = resources.getString(R.string.seller_goods_oil_set_time_receive)
            } else {
                mTvOilTime.text = resources.getString(R.string.seller_goods_oil_set_time_sign)
            }
        }

        // advanceMode 0 shows 无, 1 shows advanceRatio through setPercent, and 2 shows the
        // formatted advanceAmount in yuan. Any other value keeps the previous text.
        val advareMode = entity.advanceMode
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

        // pushMode 2 shows the driver-mode string, and anything else shows the union-mode string.
        // For type 5, a later block sets the driver string regardless of pushMode.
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
        // The flow layout is cleared first so tags from an earlier load do not remain. A null
        // tagList hides it with GONE, while an empty list uses INVISIBLE and keeps its space. Tags
        // whose value is null are skipped.
        mFleView.removeAllViews()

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
                    if (view != null) mFleView.addView(view)
                }
            }
        }

        // A count of 0 or less leaves the viewer row as it was. A count of 3 shows 3位.
        if (entity.viewDriverCount > 0) {
            rl_driver_see.visibility = View.VISIBLE
            tv_driver_see.text = entity.viewDriverCount.toString() + "位"
        }

        // With no signers, the toggle is hidden and made unclickable, and the count shows 0.
        // Otherwise a new RouteReceiverAdapter holds the list and the count is its size, so two
        // signers show 2.
        val receiverBeans = entity.signerList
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

        // Each / in the category name becomes a line break, so A/B/C is shown on three lines.
        if (entity.goodsCategoryName == null || TextUtils.isEmpty(entity.goodsCategoryName)) {
            mTvKindTitle.visibility = View.GONE
            mTvKind.visibility = View.GONE
        } else {
            mTvKindTitle.visibility = View.VISIBLE
            mTvKind.visibility = View.VISIBLE
            val goodsCategoryName = entity.goodsCategoryName
            if (goodsCategoryName.contains("/")) {
                mTvKind.text = goodsCategoryName.replace("/", "\n")
            } else {
                mTvKind.text = entity.goodsCategoryName
            }
        }
        // There are four cases. Both flags show the weight and message groups. isDeducte alone
        // shows the weight group and hides the message group. isDeducteInfo alone shows only the
        // message and hides both max groups. Neither flag hides the whole deduction view. lineType
        // 1 writes the lines in tonnes through bigDecimalConvertStr3 and hides the max groups.
        // lineType 2 writes them as percents and fills the rounding rows through setDebitMax. Any
        // other lineType leaves the line texts and max groups as before.
        if (entity.isDeducte && entity.isDeducteInfo) {
            //两个值都存在
            mViewDebit.visibility = View.VISIBLE
            mGroupDebitWeight.visibility = View.VISIBLE
            mGroupDebitMsg.visibility = View.VISIBLE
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
        // unless an empty ratio or amount hid them. Type 4 also replaces the price title chosen
        // from priceType.
        if (mEntity.type == 4) {
            mTvOne.background = mContext.resources.getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a)

            planDetailOilTitleTv.visibility = View.GONE
            mTvOil.visibility = View.GONE

            mTvPriceTitle.visibility = View.GONE
            mTvGoodsPrice.visibility = View.GONE

            mPayTimeTitle.visibility = View.GONE
            mTvOilTime.visibility = View.GONE

            // Type 4 also hides modify and restyles close with a filled background and white text.
            mBtnModify.visibility = View.GONE
            mBtnFinish.background = resources.getDrawable(R.drawable.seller_bg_s_0066ff_c_5_a)
            mBtnFinish.setTextColor(mContext.resources.getColor(R.color.color_ffffff))

            planDetailCarPriceTitleTv.text = resources.getString(R.string.seller_plan_detail_ship_price)

        } else {
            mTvOne.background = mContext.resources.getDrawable(R.drawable.seller_bg_s_000000_c_2_a)

            // Repeats the rule from the oil section. The oil row is shown when oilcardMode is
            // empty, or when the value that the mode selects is non-empty. For example, mode "1"
            // with an empty ratio gives false and hides the row, and mode "2" with a non-empty
            // amount gives true.
            val oilShown = TextUtils.isEmpty(entity.oilcardMode) ||
                !TextUtils.isEmpty(if ("1" == entity.oilcardMode) oidcardRatio else entity.oilcardAmount)
            planDetailOilTitleTv.visibility = if (oilShown) View.VISIBLE else View.GONE
            mTvOil.visibility = if (oilShown) View.VISIBLE else View.GONE

            // When insurance is bought, the text starts with the payer label: 1 owner, 2 driver, 3
            // shipper. Any other insFeePayer keeps the driver label, which is set first as the
            // default.
            if (entity.isBuyIns) {
                mTvPriceTitle.visibility = View.VISIBLE
                mTvGoodsPrice.visibility = View.VISIBLE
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
                // insType 2 appends the unit-price string, with the formatted insPrice filled in
                // through String.format. Any other insType appends the price string followed by
                // the dictionary unit.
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
        // The rounding text is the eraseObj prefix followed by the eraseRule label. eraseObj 1
        // gives the total-freight prefix, 2 gives the profit-share driver prefix, and any other
        // value gives no prefix. For example, eraseObj 1 with eraseRule 3 gives 总运费抹零 元四舍五入抹零. An
        // eraseRule outside 0 to 5 keeps the previous text.
        var text = ""
        when (entity.eraseObj) {
            1-> {
                text = "总运费抹零 "
            }
            2-> {
                text = "分润司机运费抹零 "
            }
        }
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
        // Type 5 sets the route and transport texts. deviceName 1 also shows dispatch, even if
        // status "2" hid it earlier, and with routeMode 2 it shows the multi-stop text and
        // replaces the distance with --. Any other deviceName shows the single-route and
        // normal-mode texts. Both paths set the push text to the driver string.
        if (entity.type == 5) {
            val deviceName = entity.deviceName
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
        // signCapacityType 1 signs by the unloaded amount, 2 by the loaded amount, and 3 by the
        // smaller of the two. Any other value keeps the previous text.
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

    /**
     * Opens the call dialog with the load-address contact phone at row i. i must be a valid index
     * into the adapter's data.
     */
    private fun onZhuangContactClick(zhuangAdapter: PlanAddressAdapter, i: Int) {
        CallDialog.Builder()
                .setIsNormal(true)
                .setTvTitle("联系司机")
                .setTvPhone(zhuangAdapter.data[i].contactsTel)
                .build(context)
    }

    /**
     * Opens the same dialog, with the same title, for a row of the unload-address list.
     */
    private fun onXieContactClick(xieAdapter: PlanAddressAdapter, i: Int) {
        CallDialog.Builder()
                .setIsNormal(true)
                .setTvTitle("联系司机")
                .setTvPhone(xieAdapter.data[i].contactsTel)
                .build(context)
    }

    // Shows the rounding rule, the kept decimal places (1 or 2) and the rounding mode (1: round half up, 2: drop all)
    private fun setDebitMax(isErase: Boolean, eraseScale: Int, eraseRule: Int) {
        // When erasing, the rule-count group is shown. When not erasing, it is hidden. The retain
        // text is set in both cases.
        if (isErase) {
            mTvMaxRule.text = "抹零"
            mGroupMaxCount.visibility = View.VISIBLE
        } else if (!isErase) {
            mTvMaxRule.text = "不抹零"
            mGroupMaxCount.visibility = View.GONE
        }
        // An eraseScale other than 1 or 2 leaves the previous text in place. The same applies to
        // eraseRule below.
        when (eraseScale) {
            1 -> mTvMaxRetain.text = "1位"
            2 -> mTvMaxRetain.text = "2位"
        }
        when (eraseRule) {
            1 -> mTvMaxCount.text = "四舍五入"
            2 -> mTvMaxCount.text = "全部舍弃"
        }
    }

    /**
     * View callback for a successful close. It shows the success toast, dismisses the popup that
     * showPop opened, posts a PlanFragmentRefreshEvent as sticky, and then finishes the host
     * activity.
     */
    override fun closePlan(t: String) {
        showToast(resources.getString(R.string.seller_plan_detail_finish_success_hint))
        popupLayout.dismiss()
        EventBusUtil.getInstance().postSticky(PlanFragmentRefreshEvent())
        activityP.finish()
    }

    /**
     * Permission callback. A non-empty list first resets both flags, then sets each one only if
     * the PLAN menu lists close_plan or modify_plan. An empty list keeps the flags as they were.
     * Functions of the ORDER, PAY, PLAN and ME menus are saved through UserAuthorityUtil. Null
     * entries and other menu codes are skipped.
     */
    override fun onPermissionReturn(data: ArrayList<MenuFunctionListBean>) {
        if (data != null && data.size > 0) {
            isPlanFinish = false
            isPlanModify = false
            for (b in data) {
                if (b != null) {
                    when (b.menuCode) {
                        UserAuthorityUtil.AuthorityType.ORDER.type -> {
                            UserAuthorityUtil.saveUserAuthority(b.menuFunctionBeans, UserAuthorityUtil.AuthorityType.ORDER)
                        }
                        UserAuthorityUtil.AuthorityType.PAY.type -> {
                            UserAuthorityUtil.saveUserAuthority(b.menuFunctionBeans, UserAuthorityUtil.AuthorityType.PAY)
                        }
                        UserAuthorityUtil.AuthorityType.PLAN.type -> {
                            for (bean: MenuFunctionsBean in b.menuFunctionBeans) {
                                if ("close_plan" == bean.functionCode) isPlanFinish = true
                                if ("modify_plan" == bean.functionCode) isPlanModify = true
                            }
                            UserAuthorityUtil.saveUserAuthority(b.menuFunctionBeans, UserAuthorityUtil.AuthorityType.PLAN)
                        }
                        UserAuthorityUtil.AuthorityType.ME.type -> {
                            UserAuthorityUtil.saveUserAuthority(b.menuFunctionBeans, UserAuthorityUtil.AuthorityType.ME)
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns a ratio string into a percent label by going through BigDecimal and Double. For
     * example, "12.50" gives 12.5%, "10" gives 10.0%, and an empty string gives 0.00%. A
     * non-numeric string makes BigDecimal throw NumberFormatException.
     */
    private fun setPercent(radio: String): String {
        var radio = radio
        if (!TextUtils.isEmpty(radio)) {
            radio = BigDecimal(radio).toDouble().toString() + "%"
        } else {
            radio = "0.00%"
        }
        return radio
    }

    /**
     * Looks the code up in the cached dictionary under hwzldwdm. On a miss, it asks the presenter
     * for that dictionary and returns an empty string for this call, so the current row is shown
     * without a unit.
     */
    private fun getUnitString(code: String): String {
        val unit = DefaultDicUtil.getDic("hwzldwdm", code)
        if (TextUtils.isEmpty(unit)) {
            basePresenter!!.commonDicList("hwzldwdm", null)
        }
        return unit ?: ""
    }

    /**
     * Builds one tag chip: 12sp centered text in the accent color, 4dp padding on every side, and
     * 10dp margins on the top and right only, since setMargins takes left, top, right and bottom
     * in that order.
     */
    private fun createNewFlexItemTextView(mNames: String): TextView {
        val tv = TextView(context)
        tv.gravity = Gravity.CENTER
        tv.text = mNames
        tv.textSize = 12f
        tv.setTextColor(resources.getColor(R.color.color_0066ff))
        tv.setBackgroundResource(R.drawable.seller_bg_s_d7e7ff_c_2_a_b4_l4_r4_t4)
        tv.setOnClickListener(View.OnClickListener { })
        val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val vPadding = DensityUtil.dp2px(mContext, 4f)
        val hPadding = DensityUtil.dp2px(mContext, 4f)
        ViewCompat.setPaddingRelative(tv, hPadding, vPadding, hPadding, vPadding)
        val margin = DensityUtil.dp2px(mContext, 10f)
        lp.setMargins(0, margin, margin, 0)
        tv.layoutParams = lp
        return tv
    }

    /**
     * Requests the detail and the permissions, then stops the refresh spinner straight away
     * without waiting for either result. The view callbacks setDetailData and onPermissionReturn
     * receive the results.
     */
    override fun onRefresh() {
        basePresenter!!.requestDetailMsg(activityP, mId)
        basePresenter.getWBPermission(activityP)
        mRefreshView.isRefreshing = false
    }

}
