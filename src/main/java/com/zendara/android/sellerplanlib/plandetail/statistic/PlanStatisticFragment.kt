/*
 * Shows six statistic counts for one plan and opens a detail screen filtered by the tapped count.
 * onCreate reads the plan id, type and source fields from the arguments. onCreateView then wires
 * the six rows as click targets, picks title and unit strings by type, starts a refresh and fills
 * params. onRefresh asks PlanStatisticPresenter for data with the plan id, and the presenter calls
 * back getStatisticDetailData to fill the six TextViews. Each row click passes params to
 * umengBuriedPoint and routes to StatisticDetailActivity with a status code.
 */
package com.zendara.android.sellerplanlib.plandetail.statistic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cc.solrevel.zrecyclerviewlib.ZSwipeRefreshLayout

import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.ConstantsUtil
import com.zendara.android.sellercommonlib.base.SellerBasePFragment
import com.zendara.android.sellercommonlib.bean.StatisticBean
import com.zendara.android.sellerplanlib.R

/**
 * 统计详情
 */
class PlanStatisticFragment :
    SellerBasePFragment<IPlanStatisticFragmentView, PlanStatisticPresenter<IPlanStatisticFragmentView>>(),
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, IPlanStatisticFragmentView {

    private var mTvTotalMount: TextView? = null

    private var mTvTransportMount: TextView? = null

    private var mTvReceiveMount: TextView? = null

    private var mTvSignMount: TextView? = null

    private var mTvFinishMount: TextView? = null

    private var mTvCancelMount: TextView? = null

    /**
     * Read from the "type" argument. A value of 4 selects the ship title and seller_sou units in
     * initView; any other value selects seller_car. The value is forwarded unchanged to the detail
     * screen.
     */
    private var type: Int = 0
    private lateinit var mRefreshView: ZSwipeRefreshLayout
    /**
     * Assigned only in onCreate when arguments exist, so the fragment must be created with
     * arguments before onRefresh or a row click reads it.
     */
    private lateinit var mId: String
    /**
     * One map reused by every row click; each click overwrites the same three keys before routing.
     */
    private var hashMap: HashMap<String, Any> = HashMap()
    var third_source: String = ""
    var sub_source: String = ""
    var source: String = ""
    var planNo: String = ""
    /**
     * Source fields, filled at the end of initView and passed with every row click's tracking
     * call.
     */
    var params = HashMap<String, Any>()

    override fun initPresenter(): PlanStatisticPresenter<IPlanStatisticFragmentView>? {
        return PlanStatisticPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // A missing key gives an empty string, not an exception.
            mId = bundle.getString("planId") ?: "" // 详情ID
            // Bundle.getInt yields 0 when the key is absent, which falls into the non-ship branch.
            type = bundle.getInt("type")
            third_source = bundle.getString("third_source") ?: ""//渠道来源
            sub_source = bundle.getString("sub_source") ?: ""
            source = bundle.getString("source") ?: ""
            planNo = bundle.getString("planNo") ?: ""// 计划号

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.seller_fragment_plan_statistic, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        // Views are looked up here on each view creation, so the TextView fields point at the
        // current layout.
        mRefreshView = view.findViewById(R.id.refresh_statistic)
        view.findViewById<View>(R.id.rl_statistic_total).setOnClickListener(this)
        view.findViewById<View>(R.id.rl_statistic_transport).setOnClickListener(this)
        view.findViewById<View>(R.id.rl_statistic_receipt).setOnClickListener(this)
        view.findViewById<View>(R.id.rl_statistic_has_sign).setOnClickListener(this)
        view.findViewById<View>(R.id.rl_statistic_finish).setOnClickListener(this)
        view.findViewById<View>(R.id.rl_statistic_cancel).setOnClickListener(this)
        mTvTotalMount = view.findViewById(R.id.tv_statistic_total)
        mTvTransportMount = view.findViewById(R.id.tv_statistic_transport)
        mTvReceiveMount = view.findViewById(R.id.tv_statistic_receipt)
        mTvSignMount = view.findViewById(R.id.tv_statistic_has_sign)
        mTvFinishMount = view.findViewById(R.id.tv_statistic_finish)
        mTvCancelMount = view.findViewById(R.id.tv_statistic_cancel)
        val tvTotalUnit =
            view.findViewById<View>(R.id.tv_statistic_total_unit) as TextView
        val tvTransportUnit =
            view.findViewById<View>(R.id.tv_statistic_transport_unit) as TextView
        val tvReceiptUnit =
            view.findViewById<View>(R.id.tv_statistic_receipt_unit) as TextView
        val tv_statistic_total_title =
            view.findViewById<View>(R.id.tv_statistic_total_title) as TextView
        if (type == 4)//航运
        {
            tv_statistic_total_title.setText(R.string.seller_total_title_ship)
            tvTotalUnit.text = resources.getText(R.string.seller_sou)
            tvTransportUnit.text = resources.getText(R.string.seller_sou)
            tvReceiptUnit.text = resources.getText(R.string.seller_sou)
        } else//其它车源
        {
            tv_statistic_total_title.setText(R.string.seller_total_title)
            tvTotalUnit.text = resources.getText(R.string.seller_car)
            tvTransportUnit.text = resources.getText(R.string.seller_car)
            tvReceiptUnit.text = resources.getText(R.string.seller_car)
        }
        mRefreshView.setOnRefreshListener(this)
        mRefreshView.autoRefresh()
        // Runs after onCreate has read the arguments, so planNo and the source fields are already
        // set here. put replaces existing keys, so a recreated view still holds four entries.
        params.put("plan_no", planNo)// 计划号
        params.put("source", source)
        params.put("sub_source", sub_source)
        params.put("third_source", third_source)
    }

    /**
     * Maps each row to a status code: total 1, transport 4, receipt 5, signed 12, finished 11,
     * cancelled 13. A click on any other view does nothing.
     */
    override fun onClick(view: View) {
        val i = view.id
        if (i == R.id.rl_statistic_total) {
            umengBuriedPoint(
                params,
                ConstantsUtil.CLICK_PALN_VEHICLE_NUM
            )// 点击计划车辆数
            startStatisticDetailActivityWithStatus(1)
        } else if (i == R.id.rl_statistic_transport) {
            umengBuriedPoint(
                params,
                ConstantsUtil.CLICK_PLAN_ONGOING_ORDER
            )// 点击计划在途单数
            startStatisticDetailActivityWithStatus(4)
        } else if (i == R.id.rl_statistic_receipt) {
            umengBuriedPoint(params, ConstantsUtil.CLICK_PLAN_COLLECTION)// 点击计划待回单数
            startStatisticDetailActivityWithStatus(5)
        } else if (i == R.id.rl_statistic_has_sign) {
            umengBuriedPoint(params, ConstantsUtil.CLICK_PLAN_COLLECTION)// 点击计划待回单数
            startStatisticDetailActivityWithStatus(12)
        } else if (i == R.id.rl_statistic_finish) {
            umengBuriedPoint(params, ConstantsUtil.CLICK_PLAN_COLLECTION)// 点击计划待回单数
            startStatisticDetailActivityWithStatus(11)
        } else if (i == R.id.rl_statistic_cancel) {
            umengBuriedPoint(params, ConstantsUtil.CLICK_PLAN_COLLECTION)// 点击计划待回单数
            startStatisticDetailActivityWithStatus(13)
        }
    }

    /**
     * 跳到具体统计详情界面
     */
    @Synchronized
    private fun startStatisticDetailActivityWithStatus(status: Int) {
        // Serialized on the fragment instance because the shared map is changed in place. For
        // example, tapping the cancel row with type 4 routes with {id=mId, status=13, type=4}.
        hashMap["id"] = mId
        hashMap["status"] = status
        hashMap["type"] = type
        ARouterUtil.getInstance()
            .enterActivity("/sellerplanlib/StatisticDetailActivity", hashMap)
    }

    /**
     * Starts the request with activityP and mId, then clears the spinner at once without waiting
     * for the reply. Progress is shown instead through the presenter's showProDialog and
     * closeProDialog callbacks.
     */
    override fun onRefresh() {
        // 页面数据加载
        basePresenter!!.requestData(activityP, mId)
        mRefreshView.isRefreshing = false
    }

    /**
     * 统计数据返回
     */
    override fun getStatisticDetailData(entity: StatisticBean?) {
        // A null result leaves the previously shown counts in place. The last three counts go
        // through toString, while the first three are assigned as they are.
        if (entity != null) {
            mTvTotalMount!!.text = entity.allCount
            mTvTransportMount!!.text = entity.inTransitCount
            mTvReceiveMount!!.text = entity.waitingReceiveCount
            mTvSignMount!!.text = entity.receivedCount.toString() + ""
            mTvFinishMount!!.text = entity.completedCount.toString() + ""
            mTvCancelMount!!.text = entity.canceledCount.toString() + ""
        }
    }
}
