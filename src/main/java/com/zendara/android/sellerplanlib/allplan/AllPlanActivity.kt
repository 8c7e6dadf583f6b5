/*
 * Shows a paged list of plans, split by a radio group into status 1 (ongoing) and status 2
 * (finished). Every load goes through basePresenter.requestAllPlan with the shared PAGE_INDEX,
 * mStatus and mType. Results come back through updatePlanList, which replaces the list for page 1
 * and appends for later pages. Row actions open the plan detail, share a plan, assign a driver, or
 * save one QR image per broker. The QR saves run as a queue: each CreateQrSuccessEvent removes the
 * finished broker and starts the next one. The activity registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.zendara.android.sellerplanlib.allplan

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil

import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout

import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.ConstantsUtil
import com.zendara.android.commonlib.utils.EventBusUtil
import com.zendara.android.commonlib.utils.ToastUtil
import com.zendara.android.sellercommonlib.adapter.SellerPlanAdapter
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.PlanDetailBean
import com.zendara.android.sellercommonlib.bean.PlanListBean
import com.zendara.android.sellercommonlib.bean.Shipper
import com.zendara.android.sellercommonlib.databinding.SellerActivityPlanBinding
import com.zendara.android.sellercommonlib.dto.RvEmptyData
import com.zendara.android.sellercommonlib.events.BackName
import com.zendara.android.sellercommonlib.events.CreateQrSuccessEvent
import com.zendara.android.sellercommonlib.view.RvEmptyView
import com.zendara.android.sellercommonlib.view.SharedView
import com.zendara.android.sellercommonlib.view.VehicleQrSharedView
import com.zendara.android.sellerplanlib.R
import com.zendara.android.sellerplanlib.plandetail.PlanDetailActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

@Route(path = RouterList.PLAN_ACIVITY)
class AllPlanActivity : SellerBasePActivity<IAllPlanView, AllPlanPresenter<IAllPlanView>>(), IAllPlanView, RadioGroup.OnCheckedChangeListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, View.OnClickListener {

    /**
     * Set when a share or download button is clicked, and read again by executeCreateQrSuccess to
     * rebuild the QR view for each remaining broker.
     */
    private lateinit var bean: PlanDetailBean
    private val PAGE_SIZE = 10
    /**
     * One-based page number. Page 1 replaces the adapter data and any higher page appends to it,
     * so each tab switch or refresh resets this to 1.
     */
    private var PAGE_INDEX = 1
    /**
     * 1 for the ongoing tab and 2 for the finished tab. It is sent with every request and picks
     * the sub_source value when a row is clicked.
     */
    private var mStatus = 1
    private lateinit var mAdapter: SellerPlanAdapter
    /**
     * A plain field, so the injector can assign it directly from the intent extra. The value 1
     * stays in place when the extra is missing.
     */
    @JvmField
    var mType = 1
    private lateinit var binding: SellerActivityPlanBinding
    private lateinit var sharedView: SharedView
    private var vehicleQrSharedView: VehicleQrSharedView? = null
    /**
     * Queue of brokers whose QR images still need saving. The head is the broker whose image is
     * being generated.
     */
    private val brokeList: ArrayList<Shipper> = arrayListOf()

    override fun initPresenter(): AllPlanPresenter<IAllPlanView> {
        return AllPlanPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.seller_activity_plan)
        sharedView = SharedView(this)
        umengBuriedPoint(ConstantsUtil.CLICK_ALL_PLAN)
        initView()
        // The first request loads page 1 of the ongoing tab, because the fields start at those
        // values.
        basePresenter.requestAllPlan(this, PAGE_INDEX, PAGE_SIZE, mStatus, mType)
    }

    private fun initView() {
        binding.toolbarAllPlan.backTv.text = "计划"
        binding.toolbarAllPlan.backTv.setOnClickListener(this)
        binding.toolbarAllPlan.titleTv.text = "全部计划"
        binding.layoutRadio.rg.setOnCheckedChangeListener(this)
        binding.planListRefreshLayout.setOnRvRefreshAndLoadMoreListener(this)
        mAdapter = SellerPlanAdapter()
        binding.planListRefreshLayout.zRv.setAdapter(mAdapter)
        val data = RvEmptyData(R.mipmap.seller_icon_no_plan, resources.getString(R.string.seller_no_plan))
        val emptyView = RvEmptyView(this, data)
        binding.planListRefreshLayout.zRv.addEmptyView(emptyView)
        //列表item点击
        binding.planListRefreshLayout.zRv.setRvItemClickListener { _, position, _ ->
            val map1 = HashMap<String, Any>()
            map1["plan_no"] = mAdapter.data[position].planNo
            umengBuriedPoint(map1, ConstantsUtil.CLICK_PLAN_LIST_PLAN)
            val map3 = HashMap<String, Any>()
            map3["plan_detail_id"] = mAdapter.data[position].getId()
            map3["plan_detail_status"] = mAdapter.data[position].getStatus()
            map3["type"] = mAdapter.data[position].type
            map3["source"] = "plan_page"

            if (mStatus == 1) {
                map3["sub_source"] = "ongoing"
            } else {
                map3["sub_source"] = "finished"
            }
            map3["third_source"] = ""
            map3["plan_no"] = mAdapter.data[position].planNo
            // The detail screen is started with request code 1, which onActivityResult checks
            // before refreshing the list.
            val intent = Intent(this, PlanDetailActivity::class.java)
            intent.putExtra("plan_detail_id", mAdapter.data[position].id)
            intent.putExtra("plan_detail_status", mAdapter.data[position].status)
            intent.putExtra("type", mAdapter.data[position].type)
            startActivityForResult(intent, 1)
        }

        //分享&下载二维码
        mAdapter.setShareClickListener { v, position ->
            bean = mAdapter.data[position]
            val map = HashMap<String, Any>()
            map["plan_no"] = bean.planNo
            // Download path: it copies the plan's brokers into the queue and renders only the
            // first QR here. Each later broker is handled in executeCreateQrSuccess.
            if (v.id == com.zendara.android.sellercommonlib.R.id.tv_down_qr) {
                umengBuriedPoint(map, ConstantsUtil.CLICK_PLAN_LIST_DOWNLOAD_QRCODE)
                brokeList.clear()
                brokeList.addAll(bean.brokerList)
                showProDialog()
                vehicleQrSharedView = VehicleQrSharedView(this)
                vehicleQrSharedView!!.updateShareView(bean)
                // With no brokers nothing is generated and no success event arrives, so the
                // progress dialog must be closed right away.
                if (brokeList.size > 0) {
                    vehicleQrSharedView!!.createQr(brokeList[0]?.name, brokeList[0]?.id, brokeList[0]?.telephone)
                    vehicleQrSharedView!!.savePic()
                } else {
                    closeProDialog()
                }
            } else {
                // Plans whose settleObj is "4" or "1" show a toast instead of sharing.
                if (bean.settleObj == "4" || bean.settleObj == "1") {
                    ToastUtil.shortToast(this, "结算对象为联盟或者承运人（自动分润）时，不支持分享货源")
                } else {
                    when (v.id) {
                        R.id.tv_share_weixin -> {
                            if (null == mAdapter.data) return@setShareClickListener
                            if (mAdapter.data.size > 0) {
                                umengBuriedPoint(map, ConstantsUtil.CLICK_PLAN_LIST_SHARE_FRIENDS)
                                // The two share buttons differ only in the analytics key and the
                                // first argument passed to sendShare (0 here, 1 below).
                                sharedView.updateShareView(bean).sendShare(0, this)
                            }
                        }
                        R.id.tv_share_friends -> {
                            if (null == mAdapter.data) return@setShareClickListener
                            if (mAdapter.data.size > 0) {
                                umengBuriedPoint(map, ConstantsUtil.CLICK_PLAN_LIST_SHARE_WECHAT)
                                sharedView.updateShareView(bean).sendShare(1, this)
                            }
                        }
                    }
                }
            }
        }

        //指派司机
        mAdapter.setDispatchClickListener { position ->
            val map1 = HashMap<String, Any>()
            map1["from"] = 100100
            map1["planId"] = mAdapter.data[position].getId()
            // Opens the driver-selection route with the row's plan id and the fixed "from" value.
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/SellerSelectDriverActivity", map1)
        }
        // Registering here delivers any sticky BackName or CreateQrSuccessEvent at once, so the
        // adapter and queue must already be set up.
        EventBusUtil.getInstance().register(this)
    }

    /**
     * A null result on page 1 clears the list. On later pages a null result is ignored. For
     * example, after onLoad moves PAGE_INDEX to 2, the ten new rows are appended after the first
     * ten.
     */
    override fun updatePlanList(planListBean: PlanListBean?) {
        if (PAGE_INDEX == 1) {
            mAdapter.data = planListBean?.list
            mAdapter.notifyDataSetChanged()
        } else if (planListBean != null) {
            mAdapter.addData(planListBean.list)
        }
    }

    /**
     * Turns off both the load-more spinner and the pull-to-refresh indicator.
     */
    override fun stopLoadAndRefresh() {
        binding.planListRefreshLayout.zRv.setLoading(false)
        binding.planListRefreshLayout.setRefreshing(false)
    }

    /**
     * Because it is sticky, the most recently posted BackName is applied even if it was posted
     * before this activity registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun setBackName(event: BackName) {
        binding.toolbarAllPlan.backTv.text = event.name
    }

    /**
     * A tab switch resets the page to 1 so the new status's results replace the old list rather
     * than being appended to it.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rb_in) {
            //进行中
            umengBuriedPoint(ConstantsUtil.CLICK_ONGOING_TAB)
            mStatus = 1
            PAGE_INDEX = 1
            basePresenter.requestAllPlan(this, PAGE_INDEX, PAGE_SIZE, mStatus, mType)
        } else if (checkedId == R.id.rb_finish) {
            //已结束
            umengBuriedPoint(ConstantsUtil.CLICK_FINISHED_TAB)
            mStatus = 2
            PAGE_INDEX = 1
            basePresenter.requestAllPlan(this, PAGE_INDEX, PAGE_SIZE, mStatus, mType)
        }
    }

    override fun onRefresh() {
        PAGE_INDEX = 1
        basePresenter.requestAllPlan(this, PAGE_INDEX, PAGE_SIZE, mStatus, mType)
    }

    /**
     * The page is increased before the request, so the reply lands on the append branch of
     * updatePlanList. A failed load leaves the counter advanced.
     */
    override fun onLoad() {
        PAGE_INDEX++
        basePresenter.requestAllPlan(this, PAGE_INDEX, PAGE_SIZE, mStatus, mType)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_back -> {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 0 equals RESULT_CANCELED, which is the default when the detail screen
        // finishes without setting a result. Returning from request 1 that way reloads page 1.
        if (resultCode == 0 && requestCode == 1) {
            onRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun executeCreateQrSuccess(event: CreateQrSuccessEvent?) {
        // With an empty queue the event has no pending broker. It is removed so the sticky copy is
        // not delivered again.
        if (brokeList.isEmpty()) {
            EventBusUtil.getInstance().removeStickyEvent(event!!)
            return
        }
        // Drops the broker whose image was just saved. With 3 brokers, the first event leaves 2
        // and starts the second. The third event empties the queue and takes the else branch.
        brokeList.removeAt(0)
        if (brokeList.size > 0) {
            vehicleQrSharedView = VehicleQrSharedView(this)
            vehicleQrSharedView!!.updateShareView(bean)
            // The next broker's QR is generated and saved 100 ms later on the main looper, using a
            // freshly built view.
            Handler().postDelayed({
                vehicleQrSharedView!!.createQr(brokeList[0].name, brokeList[0].id, brokeList[0].telephone)
                vehicleQrSharedView!!.savePic()
            }, 100)
        } else {
            showToast("已保存全部二维码到相册")
            Log.e("QQQQ", "======已保存全部二维码到相册")
            closeProDialog()
        }
        // Clears the sticky event so a later registration does not replay it and remove another
        // broker.
        EventBusUtil.getInstance().removeStickyEvent(event!!)
    }

    override fun onDestroy() {
        // BackName is posted before unregistering, so this activity's own sticky subscriber may
        // still receive it.
        EventBusUtil.getInstance().post(BackName("详情"))
        EventBusUtil.getInstance().unregister(this)
        finish()
        super.onDestroy()
    }
}
