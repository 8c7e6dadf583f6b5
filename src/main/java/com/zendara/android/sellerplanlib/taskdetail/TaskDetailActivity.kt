/*
 * Shows the full, read-only detail of one task, held as a PlanDetailBean. onCreate binds every
 * view in initView and then calls initData, which reads the task id from the intent and asks the
 * presenter for the detail. The bean comes back through setDetailData, the ITaskDetailView
 * callback. That method fills each section, chooses what to show or hide from the bean's flags and
 * codes, and keeps the bean in mEntity. onClick toggles the receiver and dispatcher lists. It also
 * hands mEntity to GlobalDataManager and opens CreateGoodsFirstActivity, so a new plan can be
 * built from this task.
 */
package com.zendara.android.sellerplanlib.taskdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cc.solrevel.zflowlayoutlib.ZFlowLayout
import cc.solrevel.zrecyclerviewlib.ZRecyclerView

import com.zendara.android.bean.TagBean
import com.zendara.android.commonlib.utils.DateUtil
import com.zendara.android.commonlib.utils.DensityUtil
import com.zendara.android.commonlib.utils.NumberUtil
import com.zendara.android.commonlib.utils.StringUtil
import com.zendara.android.commonlib.utils.cache.DefaultDicUtil
import com.zendara.android.commonlib.zview.ToolBarView
import com.zendara.android.popdialoglib.CallDialog
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.AddressBean
import com.zendara.android.sellercommonlib.bean.PlanDetailBean
import com.zendara.android.sellercommonlib.utils.GlobalDataManager
import com.zendara.android.sellerplanlib.R
import com.zendara.android.sellerplanlib.goods.first.CreateGoodsFirstActivity
import com.zendara.android.sellerplanlib.plandetail.RouteReceiverAdapter

import java.math.BigDecimal
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

/**
 * Registered under RouterList.TASK_DETAIL_ACTIVITY so ARouter can open it by path. The class is
 * both the view the presenter reports to and the single click listener for the toolbar back text,
 * the two list toggles and the copy button.
 */
@Route(path = RouterList.TASK_DETAIL_ACTIVITY)
class TaskDetailActivity : SellerBasePActivity<ITaskDetailView, TaskDetailPresenter<ITaskDetailView>>(),
        ITaskDetailView, View.OnClickListener {
    /**
     * Filled from the "plan_detail_id" extra in initData and passed once to the presenter's detail
     * request.
     */
    private var mId: String = ""
    /**
     * Flipped on each click of mTvReceiverCheck. True means mLlReceiver was last set VISIBLE and
     * false means GONE, so the first click shows the list.
     */
    private var isReceiverChecked = false//收货人列表是否展开
    /**
     * Works like isReceiverChecked, but for ll_dispatch_list and the tv_dispatch_people_check
     * toggle.
     */
    private var isDispatcherChecked = false//调度人员列表是否展开
    /**
     * Container for taskTitle, mTvPlanId and mTvPlanStatus, which are looked up inside it. The
     * whole container is hidden when the bean has no shuntNo.
     */
    private lateinit var idView: View
    private lateinit var ll_dispatch_list: LinearLayout
    private lateinit var mFleView: ZFlowLayout
    private lateinit var mTvDetailNotCount: TextView
    private lateinit var mRvReceiver: ZRecyclerView
    private lateinit var mRvZhuangAddr: ZRecyclerView
    private lateinit var mRvXieAddr: ZRecyclerView
    /**
     * The debit fields from here to mTvDebitWeightUpRatio, together with mTvMaxRule, mTvMaxRetain
     * and mTvMaxCount, are all found inside mViewDebit. The two groups are switched by the
     * isDeducte and isDeducteInfo branches of setDetailData. mGroupMax is made visible only when
     * lineType is 2. Within that case, mGroupMaxCount shows only when setDebitMax gets isErase
     * true.
     */
    private lateinit var mGroupDebitMsg: View
    private lateinit var mGroupDebitWeight: Group
    private lateinit var mGroupMax:Group
    private lateinit var mGroupMaxCount:Group
    private lateinit var mLlReceiver: LinearLayout
    private lateinit var mRlProcurement: RelativeLayout
    private lateinit var mRlRemarks: RelativeLayout
    private lateinit var mTvDebitMsg: TextView
    private lateinit var mTvDebitWeight: TextView
    private lateinit var mTvDebitWeightMoney: TextView
    private lateinit var mTvDebitWeightRatio: TextView
    private lateinit var mTvDebitWeightUp: TextView
    private lateinit var mTvDebitWeightUpRatio: TextView
    private lateinit var mTvDistance: TextView
    private lateinit var mTvDistanceUnit: TextView
    private lateinit var mTvGoodsRemain: TextView
    private lateinit var mTvPlanId: TextView
    private lateinit var mTvPlanStatus: TextView
    private lateinit var planDetailCarPriceTitleTv: TextView
    private lateinit var mTvPrepaid: TextView
    private lateinit var mTvPrice: TextView
    private lateinit var mTvPriceTitle: TextView
    private lateinit var remainsTitleTv: TextView
    private lateinit var mTvGoodsPrice: TextView
    private lateinit var mTvProcurement: TextView
    private lateinit var mTvReceiverCheck: TextView
    private lateinit var mTvRemarks: TextView
    private lateinit var mTvRouteName: TextView
    private lateinit var mTvRouteReceiver: TextView
    private lateinit var mTvSignSet: TextView
    private lateinit var mTvTime: TextView//有效期
    private lateinit var tv_goods_msg: TextView
    private lateinit var tv_goods_type: TextView
    private lateinit var tv_invoice_detail: TextView
    private lateinit var rl_invoiceInfo: RelativeLayout
    private lateinit var tv_rl_invoiceInfo_detail: TextView
    private lateinit var tv_task_type_detail: TextView
    private lateinit var tv_dispatch_people_check: TextView//调度人员详情
    private lateinit var tv_dispatch_people: TextView//调度人员数量
    private lateinit var rv_dispatch_list: ZRecyclerView
    private lateinit var tv_settleMode_detail: TextView
    private lateinit var tv_payment_detail: TextView
    private lateinit var tv_packing_detail: TextView
    private lateinit var tv_back_pic_detail: TextView
    private lateinit var tagsRl: RelativeLayout
    private lateinit var taskTitle: TextView
    /**
     * The last bean passed to setDetailData. It is lateinit, so the copy button checks
     * isInitialized before using it. The copy button also changes this same object.
     */
    private lateinit var mEntity: PlanDetailBean
    private lateinit var mViewDebit: View
    private lateinit var mTvMaxRule:TextView
    private lateinit var mTvMaxRetain:TextView
    private lateinit var mTvMaxCount:TextView
    /**
     * Holds the activity itself and is set first in onCreate. setPlanStatus reads colors through
     * it, and it builds the tag views.
     */
    private lateinit var mContext: Context
    private lateinit var rl_plan_detail_route_name: RelativeLayout
    private lateinit var mTvZhuangAddrContains:TextView
    private lateinit var mTvXieAddrContains:TextView
    private lateinit var rl_detail_price:RelativeLayout
    private lateinit var btn_create:Button


    /**
     * Supplies a new presenter typed to ITaskDetailView for the base activity.
     */
    override fun initPresenter(): TaskDetailPresenter<ITaskDetailView> {
        return TaskDetailPresenter()
    }

    /**
     * The order matters. setContentView must come before initView, because findViewById needs the
     * inflated layout. initView must come before initData, because the detail callback writes to
     * the lateinit views, and reading any of them before assignment throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_task_detail)
        mContext = this
        initView()
        initData()
    }

    /**
     * Looks up and caches every view that setDetailData later writes. It sets the toolbar texts
     * and routes the back text, both list toggles and the copy button to onClick.
     */
    private fun initView() {
        val toolbar = findViewById<ToolBarView>(R.id.toolbar_publish)
        toolbar.titleTv.text = "任务详情"
        toolbar.backTv.text = "货源"
        toolbar.backTv.setOnClickListener(this)
        idView = findViewById<View>(R.id.layout_planId)
        taskTitle = idView.findViewById(R.id.tv_one)
        mTvPlanId = idView.findViewById(R.id.tv_plan_item_num)
        mTvPlanStatus = idView.findViewById(R.id.tv_plan_item_state)
        taskTitle.setText("任务号")
        taskTitle.setBackground(resources.getDrawable(R.drawable.seller_bg_s_000000_c_2_a))
        mRlProcurement = findViewById<RelativeLayout>(R.id.rl_plan_detail_procurement)
        mTvProcurement = findViewById<TextView>(R.id.tv_plan_detail_procurement)
        rl_plan_detail_route_name = findViewById<RelativeLayout>(R.id.rl_plan_detail_route_name)
        mTvRouteName = findViewById<TextView>(R.id.tv_plan_detail_route_name)
        mTvZhuangAddrContains = findViewById<TextView>(R.id.tv_detail_zhuang_addr_contains)
        mTvXieAddrContains = findViewById<TextView>(R.id.tv_detail_xie_addr_contains)
        mRvZhuangAddr = findViewById<ZRecyclerView>(R.id.rv_detail_zhuang_addr)
        mRvXieAddr = findViewById<ZRecyclerView>(R.id.rv_detail_xie_addr)
        //收货人
        mTvRouteReceiver = findViewById<TextView>(R.id.tv_plan_detail_route_receiver_name)
        mTvReceiverCheck = findViewById<TextView>(R.id.tv_plan_detail_receiver_check)
        mLlReceiver = findViewById<LinearLayout>(R.id.ll_plan_detail_receiver)
        mRvReceiver = findViewById<ZRecyclerView>(R.id.rv_plan_detail_receiver)
        // The receiver list uses a vertical manager with auto-measure. With nested scrolling
        // turned off, the list is laid out inside the page rather than scrolling on its own.
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        manager.isSmoothScrollbarEnabled = true
        manager.isAutoMeasureEnabled = true
        mRvReceiver.setLayoutManager(manager)
        mRvReceiver.setHasFixedSize(true)
        mRvReceiver.setNestedScrollingEnabled(false)
        mTvReceiverCheck.setOnClickListener(this)
        //计划距离
        mTvDistance = findViewById<TextView>(R.id.tv_plan_detail_route_distance)
        mTvDistanceUnit = findViewById<TextView>(R.id.tv_plan_detail_route_distance_unit)
        //货物
        tv_goods_type = findViewById<TextView>(R.id.tv_goods_type)
        tv_goods_msg = findViewById<TextView>(R.id.tv_goods_msg)
        remainsTitleTv = findViewById<TextView>(R.id.tv_remains_title)
        mTvGoodsRemain = findViewById<TextView>(R.id.tv_remains_detail)
        mTvTime = findViewById<TextView>(R.id.tv_validity_detail)
        tv_packing_detail = findViewById<TextView>(R.id.tv_packing_detail)
        tv_back_pic_detail = findViewById<TextView>(R.id.tv_back_pic_detail)
        mTvSignSet = findViewById<TextView>(R.id.tv_plan_detail_sign_set)
        tv_invoice_detail = findViewById<TextView>(R.id.tv_invoice_detail)
        rl_invoiceInfo = findViewById<RelativeLayout>(R.id.rl_invoiceInfo)
        tv_rl_invoiceInfo_detail = findViewById<TextView>(R.id.tv_rl_invoiceInfo_detail)
        tv_task_type_detail = findViewById<TextView>(R.id.tv_task_type_detail)
        tv_payment_detail = findViewById<TextView>(R.id.tv_payment_detail)
        tv_settleMode_detail = findViewById<TextView>(R.id.tv_settleMode_detail)
        tv_dispatch_people = findViewById<TextView>(R.id.tv_dispatch_people)
        tv_dispatch_people_check = findViewById<TextView>(R.id.tv_dispatch_people_check)
        ll_dispatch_list = findViewById<LinearLayout>(R.id.ll_dispatch_list)
        rv_dispatch_list = findViewById<ZRecyclerView>(R.id.rv_dispatch_list)
        // The dispatcher list gets a plain vertical manager and does not set the smooth-scrollbar
        // and auto-measure flags used for the receiver list.
        rv_dispatch_list.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        rv_dispatch_list.setHasFixedSize(true)
        rv_dispatch_list.setNestedScrollingEnabled(false)
        tv_dispatch_people_check.setOnClickListener(this)
        //运价
        planDetailCarPriceTitleTv = findViewById<TextView>(R.id.tv_plan_detail_car_price_title)
        mTvPrice = findViewById<TextView>(R.id.tv_plan_detail_car_price)
        mTvPrepaid = findViewById<TextView>(R.id.tv_plan_detail_prepaid)
        rl_detail_price = findViewById<RelativeLayout>(R.id.rl_detail_price)
        mTvPriceTitle = findViewById<TextView>(R.id.tv_plan_detail_price_title)
        mTvGoodsPrice = findViewById<TextView>(R.id.tv_plan_detail_price)
        mTvDetailNotCount = findViewById<TextView>(R.id.tv_plan_detail_not_count)
        //备注
        tagsRl = findViewById<RelativeLayout>(R.id.rl_tags)
        mRlRemarks = findViewById<RelativeLayout>(R.id.rl_remarks)
        mTvRemarks = findViewById<TextView>(R.id.tv_goods_remarks)
        mFleView = findViewById<ZFlowLayout>(R.id.flebox_plan_detail_remark_hot)
        // 扣重、信息费
        mViewDebit = findViewById<View>(R.id.layout_detail_goods_debit)
        // Each debit view is searched inside the included debit layout, not the whole activity.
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
        /*拷贝计划*/
        btn_create = findViewById<Button>(R.id.btn_create)
        btn_create.setOnClickListener(this)
    }

    private fun initData() {
        // The extra is read as a nullable String and turned into text before it is stored in mId.
        mId = (intent.getStringExtra("plan_detail_id") as String?).toString()
        // Passes the activity and the id. The loaded detail is delivered back through
        // setDetailData.
        basePresenter.requestDetailMsg(this, mId)
    }

    override fun onClick(v: View) {
        // Dispatches on view id. Ids not listed here are ignored.
        when (v.id) {
            R.id.tv_back -> finish()//返回键
            R.id.tv_plan_detail_receiver_check -> {//查看按钮被点击
                // The flag is flipped before it is tested, so each click sets the opposite
                // visibility from the last one.
                isReceiverChecked = !isReceiverChecked
                if (isReceiverChecked) {
                    mLlReceiver!!.visibility = View.VISIBLE
                } else {
                    mLlReceiver!!.visibility = View.GONE
                }
            }
            R.id.tv_dispatch_people_check -> {
                isDispatcherChecked = !isDispatcherChecked
                if (isDispatcherChecked) {
                    ll_dispatch_list.setVisibility(View.VISIBLE)
                } else {
                    ll_dispatch_list.setVisibility(View.GONE)
                }
            }
            R.id.btn_create -> {
                // Returns until setDetailData has stored a bean, so a click made before the detail
                // loads does nothing.
                if (!::mEntity.isInitialized) return
                // Writes type 3 onto mEntity itself before sharing it through GlobalDataManager.
                // The bean this screen holds keeps type 3 afterwards.
                mEntity.type = 3
                GlobalDataManager.getInstance().setPlanBean(mEntity)
                val intent = Intent(this, CreateGoodsFirstActivity::class.java)
                intent.putExtra("modifyPlan", 2)
                // Starts the plan screen with the modifyPlan extra set to 2 and request code
                // 10017.
                startActivityForResult(intent, 10017)
            }
        }
    }
//    获取信息设值到view
    override fun setDetailData(entity: PlanDetailBean) {
        // Stored before any view is filled, so the copy button can use the bean as soon as this
        // call begins.
        mEntity = entity
        //计划id
        val shuntNo = entity.shuntNo
        // The task number row shows only when shuntNo is non-empty. Otherwise the whole idView
        // block is hidden.
        if (!TextUtils.isEmpty(shuntNo)) {
            mTvPlanId.setText(shuntNo)
            idView.setVisibility(View.VISIBLE)
        } else {
            idView.setVisibility(View.GONE)
        }
        //计划状态
        val status = entity.status
        // A non-empty status makes the badge visible. Statuses "2" to "5" each pick a label, a
        // background drawable and a text color through setPlanStatus. Any other non-empty status
        // leaves whatever text and style the badge already had.
        if (!TextUtils.isEmpty(status)) {
            mTvPlanStatus!!.setVisibility(View.VISIBLE)
            if ("2" == entity.getStatus()) {
                setPlanStatus("待找车",
                        R.drawable.seller_bg_s_daf1cf_c_2_a,
                        R.color.color_37a800)
            } else if ("3" == entity.getStatus()) {
                setPlanStatus("进行中",
                        R.drawable.seller_bg_s_d7e7ff_c_2_a,
                        R.color.color_0066ff)
            } else if ("4" == entity.getStatus()) {
                setPlanStatus("已完成",
                        R.drawable.seller_bg_s_f8d1d1_c_2_a,
                        R.color.color_e02020)
            } else if ("5" == entity.getStatus()) {
                setPlanStatus("已取消",
                        R.drawable.seller_bg_s_ececec_c_2_a,
                        R.color.color_7e7e7e)
            }
        } else {
            mTvPlanStatus!!.setVisibility(View.GONE)
        }

        //采购单号
        if (entity.getPurchaseNo() != null) {
            mTvProcurement!!.setText(entity.getPurchaseNo())
            mRlProcurement!!.setVisibility(View.VISIBLE)
        } else {
            mRlProcurement!!.setVisibility(View.GONE)
        }
        //计划路由
        if (!TextUtils.isEmpty(entity.getRouteName())) {
            rl_plan_detail_route_name!!.setVisibility(View.VISIBLE)
            mTvRouteName!!.setText(entity.getRouteName())
        } else {
            rl_plan_detail_route_name.setVisibility(View.GONE)
        }
        //计划装车地址，卸车地址
        val listFrom = ArrayList<AddressBean>()
        val listTo = ArrayList<AddressBean>()
        val adapterFrom = PlanAddressAdapter()
        val adapterTo = PlanAddressAdapter()
        adapterFrom.setData(listFrom)
        adapterTo.setData(listTo)
        mRvZhuangAddr!!.setAdapter(adapterFrom)
        mRvXieAddr!!.setAdapter(adapterTo)
        //装车卸车地址list设值
        listFrom.clear()
        // Sets from to 2 on each address bean before PlanAddressAdapter shows it.
        entity.loadAddr.setFrom(2)
        listFrom.add(entity.loadAddr)
        adapterFrom.setData(listFrom)
        adapterFrom.notifyDataSetChanged()
        listTo.clear()
        entity.unloadAddr.setFrom(2)
        listTo.add(entity.unloadAddr)
        adapterTo.setData(listTo)
        adapterTo.notifyDataSetChanged()
        //地址
        adapterFrom.setPhoneClickListener { position ->
            var phone = adapterFrom!!.data[position]!!.contactsTel
            CallDialog.Builder()
                    .setIsNormal(true)
                    .setTvTitle("联系司机")
                    .setTvPhone(phone)
                    .build(this)
        }
        adapterTo.setPhoneClickListener { position ->
            var phone = adapterTo!!.data[position]!!.contactsTel
            CallDialog.Builder()
                    .setIsNormal(true)
                    .setTvTitle("联系司机")
                    .setTvPhone(phone)
                    .build(this)
        }
        // Both address lists are always made visible, since each always has one entry.
        mRvZhuangAddr!!.setVisibility(View.VISIBLE)
        mRvXieAddr!!.setVisibility(View.VISIBLE)
        //收货人
        val receiverList = entity.signerList
        // With at least one signer, the toggle is shown and clickable, the list gets its adapter,
        // and the count text shows the size; for example, 3 signers shows "3". With null or empty,
        // the toggle is hidden and made non-clickable and the count reads "0", so the list cannot
        // be opened.
        if (receiverList != null && receiverList.size > 0) {
            mTvReceiverCheck!!.setVisibility(View.VISIBLE)
            mTvReceiverCheck!!.setClickable(true)
            val adapter = RouteReceiverAdapter()
            adapter.setData(receiverList)
            mRvReceiver!!.setAdapter(adapter)
            mTvRouteReceiver!!.setText("" + receiverList!!.size)
        } else {
            mTvReceiverCheck!!.setVisibility(View.GONE)
            mTvRouteReceiver!!.setText("0")
            mTvReceiverCheck!!.setClickable(false)
        }
        //计划距离
        val mileage = StringUtil.getFormat("0.0",entity.mileage)
        if (!TextUtils.isEmpty(mileage)) {
            mTvDistance!!.setText(mileage)
            mTvDistance!!.setVisibility(View.VISIBLE)
            mTvDistanceUnit!!.setVisibility(View.VISIBLE)
        } else {
            mTvDistance!!.setVisibility(View.GONE)
            mTvDistanceUnit!!.setVisibility(View.GONE)
        }

        //货物信息
        //货物类型
        tv_goods_type!!.setText(entity.getGoodsCategoryName())
        // The goods line is written only when there is a goods name. It shows the name, three
        // spaces, the weight through endStringFormat, and the unit name that getUnitString finds
        // for the weight unit code.
        if (!TextUtils.isEmpty(entity.getGoodsName())) {
            val goodsWeightUnit = entity.getGoodsWeightUnit()
            val unitString = getUnitString(goodsWeightUnit)
            tv_goods_msg!!.setText(entity.getGoodsName() + "   " + StringUtil.endStringFormat(entity.getGoodsWeight()) + unitString)
        }
        //货物总数和可用余货
        if (null != entity.getStats() && null != entity.getStats().getSurplusNum()) {
            // Reached only when both stats and surplusNum are non-null. The remaining amount uses
            // the same unit lookup as the goods line.
            val remain: String = entity.getStats().getSurplusNum().toString() + ""
            if (!TextUtils.isEmpty(remain)) {
                val goodsWeightUnit = entity.getGoodsWeightUnit()
                val unitString = getUnitString(goodsWeightUnit)
                mTvGoodsRemain!!.setText(StringUtil.endStringFormat(remain) + unitString)
                remainsTitleTv!!.setVisibility(View.VISIBLE)
                mTvGoodsRemain!!.setVisibility(View.VISIBLE)
            } else {
                remainsTitleTv!!.setVisibility(View.GONE)
                mTvGoodsRemain!!.setVisibility(View.GONE)
            }
        }
        //有效期
        val timeFrom: String = entity.getStartTime().toString() + ""
        // Both times go through DateUtil.getTimeLineFormat and are joined with a dash into one
        // validity range.
        val timeTo: String = entity.getEndTime().toString() + ""
        if (!TextUtils.isEmpty(timeFrom) && !TextUtils.isEmpty(timeTo)) {
            val start = DateUtil.getTimeLineFormat(entity.getStartTime())
            val end = DateUtil.getTimeLineFormat(entity.getEndTime())
            mTvTime!!.setText("$start—$end")
            mTvTime!!.setVisibility(View.VISIBLE)
        } else {
            mTvTime!!.setVisibility(View.GONE)
        }
        //装货时间
        if (!TextUtils.isEmpty(entity.getStartLoadTime()) && !TextUtils.isEmpty(entity.getEndLoadTime())) {
            // When both load times are non-empty, each is parsed as a Long, formatted, and joined
            // with "-". If either is empty, the text falls back to all-day loading.
            tv_packing_detail!!.setText(DateUtil.getTimeLineFormat(entity.getStartLoadTime().toLong()) + "-" + DateUtil.getTimeLineFormat(entity.getEndLoadTime().toLong()))
        } else {
            tv_packing_detail!!.setText("全天装货")
        }
        //回单要求
        if (entity.isHasPound()) {
            tv_back_pic_detail!!.setText("单据（含磅单）必传")
        } else {
            tv_back_pic_detail!!.setText("无")
        }
        //签收要求
        val signCapacityType = entity.getSignCapacityType()
        // Sign types 1, 2 and 3 each set a label. Any other value leaves the text unchanged.
        when (signCapacityType) {
            1 -> {
                mTvSignSet!!.setText("按卸货量签收")
            }
            2 -> {
                mTvSignSet!!.setText("按提货量签收")
            }
            3 -> {
                mTvSignSet!!.setText("按提卸货最小值签收")
            }
        }
        //发票
        tv_invoice_detail!!.setText(if (entity.getInvoiceRequired()) "开发票" else "不开发票")
        // The invoice row shows only when an invoice is required and invoiceInfo is non-null, and
        // then it shows the info's name. Every other case hides the row.
        if (entity.getInvoiceRequired()) {
            rl_invoiceInfo!!.setVisibility(View.VISIBLE)
            if (entity.getInvoiceInfo() != null) {
                tv_rl_invoiceInfo_detail!!.setText(entity.getInvoiceInfo().getName())
            } else {
                rl_invoiceInfo!!.setVisibility(View.GONE)
            }
        } else {
            rl_invoiceInfo!!.setVisibility(View.GONE)
        }

        //任务类型
        tv_task_type_detail!!.setText("大易找车")
        //结算账期
        if (entity.getFreightPeriod() == null || entity.getFreightPeriod().length == 0) {
            tv_payment_detail!!.setText("无")
        } else {
            // A non-empty period is parsed as an Int only to test for zero. For example, "0" shows
            // "无" and "30" shows "30天".
            tv_payment_detail!!.setText(if (entity.getFreightPeriod().toInt() == 0) "无" else entity.getFreightPeriod() + "天")
        }

        //结算方式
        if (entity.getSettleMode() > 0) {
            // Settle modes 1 and 3 name the payment way, and mode 2 shows "无". A positive mode
            // outside 1 to 3 leaves the text unchanged. Zero or below shows "无".
            when (entity.getSettleMode()) {
                1 -> {
                    tv_settleMode_detail!!.setText("线上支付")
                }
                2 -> {
                    tv_settleMode_detail!!.setText("无")
                }
                3 -> {
                    tv_settleMode_detail!!.setText("线下支付")
                }
            }
        } else {
            tv_settleMode_detail!!.setText("无")
        }

        //调度人员
        val contactsList = entity.getContactsList()
        // Dispatcher contacts are handled exactly like the signer list above. They use
        // RouteReceiverAdapter, and the count is shown in tv_dispatch_people.
        if (contactsList != null && contactsList.size > 0) {
            tv_dispatch_people_check!!.setVisibility(View.VISIBLE)
            tv_dispatch_people_check!!.setClickable(true)
            val adapter = RouteReceiverAdapter()
            adapter.setData(contactsList)
            rv_dispatch_list!!.setAdapter(adapter)
            tv_dispatch_people!!.setText("" + contactsList.size)
        } else {
            tv_dispatch_people_check!!.setVisibility(View.GONE)
            tv_dispatch_people!!.setText("0")
            tv_dispatch_people_check!!.setClickable(false)
        }

        //计划价格，计划预付
        var carPrice = ""
        // priceType 1 shows the price before tax from getPrice. Any other priceType switches the
        // title and shows getPriceTax instead.
        if (entity.getPriceType() == 1) {
            planDetailCarPriceTitleTv!!.text = "计划裸车价"
            carPrice = entity.getPrice()
        } else {
            planDetailCarPriceTitleTv!!.text = "计划含税价"
            carPrice = entity.getPriceTax()
        }
        if (!TextUtils.isEmpty(carPrice)) {
            val unit = entity.getUnit()
            val unitString = getUnitString(unit)
            // The price uses the "#,##0.00" pattern and ends with "元/" plus the unit name looked
            // up for getUnit. If the chosen price is empty, both the title and the value are
            // hidden.
            val formatPrice = StringUtil.getFormat("#,##0.00", carPrice)
            mTvPrice!!.setText(formatPrice + "元/" + unitString)
            planDetailCarPriceTitleTv!!.setVisibility(View.VISIBLE)
            mTvPrice!!.setVisibility(View.VISIBLE)
        } else {
            planDetailCarPriceTitleTv!!.setVisibility(View.GONE)
            mTvPrice!!.setVisibility(View.GONE)
        }


        val advanceMode = entity.getAdvanceMode()
        // Mode 1 shows the advance ratio as a percent through setPercent. Mode 2 shows the advance
        // amount with thousands grouping and the yuan string. A positive mode other than 1 or 2
        // leaves the text unchanged. Zero or below shows "无".
        if (advanceMode > 0) {
            when (advanceMode) {
                1 -> {
                    val advanceRatio = entity.getAdvanceRatio()
                    mTvPrepaid!!.setText(setPercent(advanceRatio))
                }
                2 -> {
                    mTvPrepaid!!.setText(StringUtil.getFormat("#,###,##0.00", entity.getAdvanceAmount()) + getResources().getString(R.string.seller_yuan))
                }
            }
        } else {
            mTvPrepaid!!.setText("无")
        }

        //计划保价，计划商品价
        if (entity.isBuyIns()) {
            // Title and value show only when insurance is bought. Otherwise both are hidden.
            mTvPriceTitle!!.setVisibility(View.VISIBLE)
            mTvGoodsPrice!!.setVisibility(View.VISIBLE)

            // The payer text defaults to the driver string. Codes 3, 2 and 1 pick the shipper,
            // driver and owner strings, and any other code keeps the default.
            var feePayer = getString(R.string.seller_plan_detail_price_detail_driver)
            when (entity.getInsFeePayer()) {
                3 -> feePayer = getString(R.string.seller_plan_detail_price_detail_shipper)
                2 -> feePayer = getString(R.string.seller_plan_detail_price_detail_driver)
                1 -> feePayer = getString(R.string.seller_plan_detail_price_detail_owner)
            }

            // Both branches fill the formatted insPrice into a string resource template with
            // String.format and put the payer text in front. Only the branch for types other than
            // 2 adds the unit name at the end.
            if (entity.getInsType() == 2) {
                val goodsPrice = getString(R.string.seller_plan_detail_price_unit_detail_price)
                val format = StringUtil.getFormat("#,##0.00", entity.getInsPrice())
                val result = java.lang.String.format(goodsPrice, format)
                mTvGoodsPrice!!.setText(feePayer + result)
            } else {
                val goodsPrice = getString(R.string.seller_plan_detail_price_detail_price)
                val format = StringUtil.getFormat("#,##0.00", entity.getInsPrice())
                val result = java.lang.String.format(goodsPrice, format)
                mTvGoodsPrice!!.setText(feePayer + result + getUnitString(entity.getUnit()))
            }
        } else {
            mTvPriceTitle!!.setVisibility(View.GONE)
            mTvGoodsPrice!!.setVisibility(View.GONE)
        }
//        抹零
        var detailMLText: String? = ""
        // The erase object gives a prefix: 1 is total freight and 2 is the driver's shared
        // freight. Any other value gives an empty prefix.
        when (entity.getEraseObj()) {
            1 -> detailMLText = "总运费抹零 "
            2 -> detailMLText = "分润司机运费抹零 "
        }
        val eraseRule = entity.getEraseRule()
        // The rule text is added after the prefix. For example, eraseObj 1 with eraseRule 3 gives
        // "总运费抹零 元四舍五入抹零". A rule outside 0 to 5 leaves mTvDetailNotCount unchanged.
        if (eraseRule == 0) {
            mTvDetailNotCount.text = detailMLText + "不自动抹零"
        } else if (eraseRule == 1) {
            mTvDetailNotCount.text = detailMLText + "角分抹零"
        } else if (eraseRule == 2) {
            mTvDetailNotCount.text = detailMLText + "角分四舍五入抹零"
        } else if (eraseRule == 3) {
            mTvDetailNotCount.text = detailMLText + "元四舍五入抹零"
        } else if (eraseRule == 4) {
            mTvDetailNotCount.text = detailMLText + "十元以下抹零"
        } else if (eraseRule == 5) {
            mTvDetailNotCount.text = detailMLText + "五元以下抹零"
        }

        //计划备注
        if (!TextUtils.isEmpty(entity.getRemark())) {
            // The remark shows only when it is non-empty.
            mTvRemarks!!.setVisibility(View.VISIBLE)
            mTvRemarks!!.setText(entity.getRemark())
        } else {
            mTvRemarks!!.setVisibility(View.GONE)
        }

        //标签
        mFleView!!.removeAllViews()
        // The flow layout is emptied first, so a repeated callback does not duplicate tags. A null
        // tag list sets GONE. An empty list sets INVISIBLE, which still keeps its space. Otherwise
        // one view is added per tag, and entries with a null value are skipped.
        if (null != entity.getTagList()) {
            val mList: ArrayList<TagBean>? = entity.getTagList()
            if (mList != null && mList.size > 0) {
                mFleView!!.setVisibility(View.VISIBLE)
                for (i in mList.indices) {
                    val tags = mList[i].value
                    if (tags != null) mFleView!!.addView(createNewFlexItemTextView(tags))
                }
            } else {
                mFleView!!.setVisibility(View.INVISIBLE)
            }
        } else {
            mFleView!!.setVisibility(View.GONE)
        }


        //扣重、信息费
        if (entity.isDeducte() && entity.isDeducteInfo()) {
            // Four cases are chosen by the two flags. Both flags show the weight and message
            // groups. Deduct only shows the weight group. Info only shows the message group.
            // Neither hides the whole debit block.
            mViewDebit.visibility = View.VISIBLE
            mGroupDebitWeight.setVisibility(View.VISIBLE)
            mGroupDebitMsg.setVisibility(View.VISIBLE)
            // lineType 1 shows the lower and upper lines in tons through bigDecimalConvertStr3 and
            // hides both max groups. lineType 2 shows them as percents through
            // bigDecimalConvertStr2 and hands the erase settings to setDebitMax. Any other
            // lineType leaves these views unchanged.
            if (entity.getLineType() == 1) {
                mTvDebitWeight.text = NumberUtil.bigDecimalConvertStr3(entity.getDownLine()).toString() + " " + resources.getString(R.string.seller_dun)
                mTvDebitWeightUp.text = NumberUtil.bigDecimalConvertStr3(entity.getUpLine()).toString() + " " + resources.getString(R.string.seller_dun)
                mGroupMax.visibility = View.GONE
                mGroupMaxCount.visibility = View.GONE
            } else if (entity.getLineType() == 2) {
                mTvDebitWeightUp.text = NumberUtil.bigDecimalConvertStr2(entity.getUpLine()).toString() + " " + resources.getString(com.zendara.android.sellercommonlib.R.string.seller_percent)
                mTvDebitWeight.text = NumberUtil.bigDecimalConvertStr2(entity.getDownLine()).toString() + " " + resources.getString(com.zendara.android.sellercommonlib.R.string.seller_percent)
                mGroupMax.visibility = View.VISIBLE
                setDebitMax(entity.isDeducteErase(), entity.getDeducteEraseScale(), entity.getDeducteEraseRule())
            }

            // Goods value, lower and upper multipliers, and the info fee are written no matter
            // which lineType branch ran.
            mTvDebitWeightMoney.text = NumberUtil.bigDecimalConvertStr2(entity.getGoodsVal()).toString() + " " + resources.getString(R.string.seller_yuan_dun)
            mTvDebitWeightRatio.text = NumberUtil.bigDecimalConvertStr2(entity.getDownMul()).toString() + " " + resources.getString(R.string.seller_bei)
            mTvDebitWeightUpRatio.text = NumberUtil.bigDecimalConvertStr2(entity.getUpMul()).toString() + " " + resources.getString(R.string.seller_bei)
            mTvDebitMsg.text = NumberUtil.bigDecimalConvertStr2(entity!!.getInfoFee()).toString() + " " + resources.getString(R.string.seller_yuan)
        } else if (entity.isDeducte()) {
            // This branch has the same weight fields as the one above but writes no info fee. Its
            // group visibilities are set after the fields, with the message group hidden.
            mViewDebit.visibility = View.VISIBLE
            if (entity.getLineType() == 1) {
                mTvDebitWeight.text = NumberUtil.bigDecimalConvertStr3(entity.getDownLine()).toString() + " " + resources.getString(R.string.seller_dun)
                mTvDebitWeightUp.text = NumberUtil.bigDecimalConvertStr3(entity.getUpLine()).toString() + " " + resources.getString(R.string.seller_dun)
                mGroupMax.visibility = View.GONE
                mGroupMaxCount.visibility = View.GONE
            } else if (entity.getLineType() == 2) {
                mTvDebitWeightUp.text = NumberUtil.bigDecimalConvertStr2(entity.getUpLine()).toString() + " " + resources.getString(com.zendara.android.sellercommonlib.R.string.seller_percent)
                mTvDebitWeight.text = NumberUtil.bigDecimalConvertStr2(entity.getDownLine()).toString() + " " + resources.getString(com.zendara.android.sellercommonlib.R.string.seller_percent)
                mGroupMax.visibility = View.VISIBLE
                setDebitMax(entity.isDeducteErase(), entity.getDeducteEraseScale(), entity.getDeducteEraseRule())

            }
            mTvDebitWeightMoney.text = NumberUtil.bigDecimalConvertStr2(entity.getGoodsVal()).toString() + " " + resources.getString(R.string.seller_yuan_dun)
            mTvDebitWeightRatio.text = NumberUtil.bigDecimalConvertStr2(entity.getDownMul()).toString() + " " + resources.getString(R.string.seller_bei)
            mTvDebitWeightUpRatio.text = NumberUtil.bigDecimalConvertStr2(entity.getUpMul()).toString() + " " + resources.getString(R.string.seller_bei)
            mGroupDebitWeight.visibility = View.VISIBLE
            mGroupDebitMsg.visibility = View.GONE
        } else if (entity.isDeducteInfo()) {
            // Only the info fee is shown here. Both max groups are hidden, because they belong to
            // the weight section.
            mViewDebit.visibility = View.VISIBLE
            mGroupDebitWeight.visibility = View.GONE
            mGroupDebitMsg.visibility = View.VISIBLE
            mGroupMax.visibility = View.GONE
            mGroupMaxCount.visibility = View.GONE
            mTvDebitMsg.text = NumberUtil.bigDecimalConvertStr2(entity!!.getInfoFee()).toString() + " " + resources.getString(R.string.seller_yuan)
        } else {
            // Hiding the container is enough; the groups and fields inside keep whatever state
            // they had.
            mViewDebit.visibility = View.GONE
        }
    }

    private fun getSettleMode(entity: PlanDetailBean): Int {
        return entity.getSettleMode()
    }


    // 按单位编码从字典取单位名称，字典中没有时请求字典数据
    private fun getUnitString(code: String): String {
        // Looks up the unit name for the given code in the cached dictionary. If the name is
        // empty, it asks the presenter to load that dictionary, but this call still returns an
        // empty string, so the text built now has no unit.
        var unit = DefaultDicUtil.getDic("hwzldwdm", code)
        if (TextUtils.isEmpty(unit)) {
            basePresenter!!.commonDicList("hwzldwdm", null)
        }
        return unit ?: ""
    }

    // 比例转为百分比文本
    private fun setPercent(radio: String): String {
        // The ratio is read with BigDecimal and printed as a Double with "%". For example, "30"
        // gives "30.0%", "12.50" gives "12.5%", and an empty string gives "0.00%".
        return if (!TextUtils.isEmpty(radio)) {
            BigDecimal(radio).toDouble().toString() + "%"
        } else "0.00%"
    }

    //设置扣重抹零
    private fun setDebitMax(isErase: Boolean, eraseScale: Int, eraseRule: Int) {
        //        isDeducteErase 是否抹零  deducteEraseScale：1位 or  2位  deducteEraseRule：1四舍五入  ，2全部舍去
        if (isErase) {
            // Both the erase text and mGroupMaxCount follow isErase, so the retain count and rule
            // row show only when erasing is on.
            mTvMaxRule.setText("抹零")
            mGroupMaxCount.visibility = View.VISIBLE
        } else {
            mTvMaxRule.setText("不抹零")
            mGroupMaxCount.visibility = View.GONE
        }
        // Scale 1 or 2 sets the digit count text, and rule 1 or 2 sets the rule text. Other values
        // leave the previous text in place.
        if (eraseScale == 1) {
            mTvMaxRetain.setText("1位")
        } else if (eraseScale == 2) {
            mTvMaxRetain.setText("2位")
        }
        if (eraseRule == 1) {
            mTvMaxCount.setText("四舍五入")
        } else if (eraseRule == 2) {
            mTvMaxCount.setText("全部舍弃")
        }
    }

    //设置状态
    private fun setPlanStatus(content: String, backgroundRes: Int, textColor: Int) {
        // Label, background and text color are set together, so each status shows one complete
        // style.
        mTvPlanStatus!!.setText(content)
        mTvPlanStatus!!.setBackgroundResource(backgroundRes)
        // The color resource id is resolved through mContext, which onCreate assigns before this
        // can run.
        mTvPlanStatus!!.setTextColor(mContext!!.resources.getColor(textColor))
    }


//    计划备注标签的话的方法
    /**
     * 创建一个标签文本视图，设置居中、字号、颜色、背景、内边距和外边距。
     *
     * @return 为一个标签生成的文本视图
     */
    private fun createNewFlexItemTextView(mNames: String): TextView {
        // Built with mContext and added to mFleView once per tag by setDetailData.
        val textView = TextView(mContext)
        textView.gravity = Gravity.CENTER
        textView.text = mNames
        textView.textSize = 12f
        textView.setTextColor(resources.getColor(R.color.color_0066ff))
        textView.setBackgroundResource(R.drawable.seller_bg_s_d7e7ff_c_2_a_b4_l4_r4_t4)
        textView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {}
        })
        //为了可以稍后绘制，将高度和边距设置生成的视图。
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding_paddingVertical: Int = DensityUtil.dp2px(mContext, 4F)
        val padding_paddingHorizontal: Int = DensityUtil.dp2px(mContext, 4F)
        // Relative padding of 4dp on all four sides uses start and end instead of left and right,
        // so it follows layout direction.
        ViewCompat.setPaddingRelative(textView, padding_paddingHorizontal, padding_paddingVertical, padding_paddingHorizontal, padding_paddingVertical)
        val padding_marginLeft: Int = DensityUtil.dp2px(mContext, 10F)
        val padding_marginTop: Int = DensityUtil.dp2px(mContext, 10F)
        // Margins are 10dp on top and 10dp on the right, with none on the left or bottom, which
        // spaces the tags within the flow layout.
        params.setMargins(0, padding_marginTop, padding_marginLeft, 0)
        textView.layoutParams = params
        return textView
    }
}
