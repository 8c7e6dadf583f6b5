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

/**
 * Fragment that shows one plan's details. It serves as the presenter's view, handles clicks
 * itself, and is the listener for pull-to-refresh.
 */
class PlanDetailFragment : SellerBasePFragment<IPlanDetailFragmentView, PlanDetailFragmentPresenter<IPlanDetailFragmentView>>(),
    IPlanDetailFragmentView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Request code for the plan-modify screen. It must differ from any other request code this
         * fragment matches results against.
         */
        private const val MODIFY_PLAN_ACTIVITY_REQUEST_CODE = 10016
    }

    private var mRefreshView: ZSwipeRefreshLayout? = null
    /**
     * Stays empty when the fragment has no arguments bundle.
     */
    private var mId: String = ""
    var third_source = ""
    var sub_source = ""
    var source = ""
    var planNo = ""
    private var isPlanModify: Boolean = false
    private var isReceiverChecked: Boolean = false
    private var isPlanFinish: Boolean = false
    private lateinit var mBtnDispatch: Button
    private lateinit var mBtnFinish: Button
    /**
     * Nullable, unlike the other identifiers, so a missing status stays null instead of becoming
     * text.
     */
    private var mStatus: String? = null
    private lateinit var mBtnRepublish: Button
    private var popupLayout: ZPopupWindow? = null
    private var detailAddressLayout: LinearLayout? = null
    private lateinit var mBtnModify: Button
    private var mLlBtnView: LinearLayout? = null
    private lateinit var mTvPlanStatus: TextView
    private lateinit var mTvPlanId: TextView
    private lateinit var mTvTime: TextView
    private lateinit var mTvRouteMode: TextView
    private var mRlRouteMode: RelativeLayout? = null
    private lateinit var mTvRouteLimit: TextView
    private lateinit var mTvRouteProtected: TextView
    private lateinit var mTvRouteReceiver: TextView
    private lateinit var mTvTransportMode: TextView
    private var mRlTransportMode: RelativeLayout? = null
    private lateinit var mTvRouteName: TextView
    private var mRlRouteName: RelativeLayout? = null
    private lateinit var mTvReceiverCheck: TextView
    private var mLlReceiver: LinearLayout? = null
    private lateinit var mRvReceiver: ZRecyclerView
    private lateinit var mTvPushNum: TextView
    private var mRlPush: RelativeLayout? = null

    private lateinit var mRvZhuangAddr: ZRecyclerView
    private lateinit var mTvZhuangAddrContains: TextView
    private lateinit var mRvXieAddr: ZRecyclerView
    private lateinit var mTvXieAddrContains: TextView
    private lateinit var mTvDistance: TextView
    private lateinit var mTvDistanceUnit: TextView
    private lateinit var mLineAddr: View

    private lateinit var mTvGoodsName: TextView
    private var goodsTitleTv: TextView? = null
    private lateinit var mTvGoodsRemain: TextView
    private lateinit var mTvGoodsPrice: TextView
    private lateinit var remainsTitleTv: TextView
    private var idView: View? = null

    private var mPayTimeTitle: View? = null

    private lateinit var mTvMaxCount: TextView
    private lateinit var mGroupMaxCount: Group
    private lateinit var mTvPrice: TextView
    private var mTvPriceTitle: TextView? = null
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
    private var mTvDriverMoneyTitle: TextView? = null
    private lateinit var mTvDriverMoney: TextView
    private lateinit var mTvSettlement: TextView
    private lateinit var mTvOilTime: TextView
    private lateinit var mTvFenrunUnionRuleTitle: TextView
    private lateinit var mTvFenrunUnionRule: TextView
    private var mTvFenrunObjTitle: TextView? = null
    private lateinit var mTvFinancingPay: TextView
    private var mTvFinancingPayTitle: TextView? = null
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

    var params: HashMap<String, Any> = HashMap()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var mEntity: PlanDetailBean

    //扩展
    private var mFleView: ZFlowLayout? = null

    //司机查看相关
    private lateinit var rl_driver_see: RelativeLayout
    private lateinit var tv_driver_see: TextView
    private lateinit var tv_driver_see_check: TextView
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

    /**
     * Gives the base fragment its presenter. A new instance is made on each call.
     */
    override fun initPresenter(): PlanDetailFragmentPresenter<IPlanDetailFragmentView> {
        return PlanDetailFragmentPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Without arguments, every identifier keeps its initial value: empty strings and a null
        // status.
        if (bundle != null) {
            // getString returns null for a missing key, and Kotlin's toString on null gives the
            // text "null". So an absent "planId" becomes the four-character string "null", not an
            // empty one. The same applies to the source fields and planNo below.
            mId = bundle.getString("planId").toString()
            // No toString here, so a missing key leaves mStatus null.
            mStatus = bundle.getString("planStatus")
            third_source = bundle.getString("third_source").toString()
            sub_source = bundle.getString("sub_source").toString()
            source = bundle.getString("source").toString()
            planNo = bundle.getString("planNo").toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container. Attaching it here as well would add it twice.
        val content_plan_detail = inflater.inflate(R.layout.seller_fragment_plan_detail, container, false)
        // Runs before the view is returned, so the view setup is done before any later lifecycle
        // callback can touch it.
        initView(content_plan_detail)
        return content_plan_detail
    }

    private fun initView(content_plan_detail: View){
        // Looks up the views first. The list setup and the expansion layout follow in this fixed
        // order.
        findView(content_plan_detail)
        initLoadMorePlan()
        //                初始化扩展布局
        loadExpand()
    }

}
