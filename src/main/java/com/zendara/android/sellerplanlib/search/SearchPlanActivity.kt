/*
 * Runs a search screen in one of two modes, chosen by the "from" extra. With from equal to 1 it
 * pages through plans, 10 per request, filtered by the status picked in the radio group. With any
 * other value it runs one chained lookup: brokers, then plans, then tasks, then waybills. Each
 * callback except the last fires the next request and adds a section entry plus at most three rows
 * to the shared mList, which the adapter is given to draw. Share clicks on plan rows either share
 * the plan or save one QR image per broker, stepped through one at a time by CreateQrSuccessEvent.
 */
package com.zendara.android.sellerplanlib.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import cc.solrevel.zrecyclerviewlib.ZRecyclerView
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout

import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.ConstantsUtil
import com.zendara.android.commonlib.utils.DrawableUtil
import com.zendara.android.commonlib.utils.EventBusUtil
import com.zendara.android.commonlib.utils.ToastUtil
import com.zendara.android.commonlib.zview.ToolBarView
import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.PlanListBean
import com.zendara.android.sellercommonlib.bean.SearchAdapterBean
import com.zendara.android.sellercommonlib.bean.SearchBrokerBean
import com.zendara.android.sellercommonlib.bean.Shipper
import com.zendara.android.sellercommonlib.bean.WayBillBean
import com.zendara.android.sellercommonlib.dto.RvEmptyData
import com.zendara.android.sellercommonlib.events.BackName
import com.zendara.android.sellercommonlib.events.CreateQrSuccessEvent
import com.zendara.android.sellercommonlib.listeners.OnShareClickListener
import com.zendara.android.sellercommonlib.view.RvEmptyView
import com.zendara.android.sellercommonlib.view.SharedView
import com.zendara.android.sellercommonlib.view.VehicleQrSharedView
import com.zendara.android.sellerplanlib.plandetail.PlanDetailActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

/**
 * 功能：搜索
 */
@Route(path = RouterList.SEARCH_PLAN_ACTIVITY)
class SearchPlanActivity : SellerBasePActivity<ISearchPlanView, SearchPlanPresenter<ISearchPlanView>>(),
    TextView.OnEditorActionListener, View.OnClickListener, ISearchPlanView, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, OnShareClickListener, RadioGroup.OnCheckedChangeListener {


    /**
     * Set to -1 when the extra is missing, so only an explicit 1 selects the paged plan mode;
     * every other value gives the combined search.
     */
    private var mFrom: Int = 0
    private var mSearchMsg: String? = null
    /**
     * 1-based page number sent as pageIndex. It is reset to 1 before every fresh search and raised
     * only by onLoad in plan mode.
     */
    private var PAGE_INDEX = 1

    private var mRgSearch: RadioGroup? = null
    private var mToolBarView: ToolBarView? = null
    private var rvSearch: ZRecyclerView? = null
    private var mEtSearch: EditText? = null
    /**
     * Backing list for the adapter. In combined mode it holds section entries and rows of mixed
     * types, so an adapter position indexes this list rather than any one result set.
     */
    private val mList = ArrayList<SearchAdapterBean>()
    /**
     * Status filter for plan mode: 1 for the first radio button, 2 for the second. requestPlanMsg
     * sends it only when it is above 0.
     */
    private var mStatus = 1
    private var mRefreshView: ZRvRefreshAndLoadMoreLayout? = null
    private var searchAdapter: SearchPlanAdapter? = null
    private var sharedView: SharedView? = null
    private var vehicleQrSharedView: VehicleQrSharedView? = null
    /**
     * Queue of brokers whose QR images are still to be saved. The head is the one being drawn, and
     * executeCreateQrSuccess drops it once its image is done.
     */
    private val brokeList = ArrayList<Shipper>()
    /**
     * Row of the plan being shared, kept so the event handler can rebuild the share view for the
     * same plan after the click has returned.
     */
    private var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_search_plan)
        initData()
        initView()
        setControl()
        // Registration happens after setControl. If a sticky BackName is pending, EventBus
        // delivers it now, and it overwrites the back text that setControl just wrote.
        EventBusUtil.getInstance().register(this)
    }

    private fun initData() {
        val intent = getIntent()
        if (intent != null) {
            mFrom = intent.getIntExtra("from", -1)
            mSearchMsg = intent.getStringExtra("searchMsg")
        }
    }

    private fun initView() {
        sharedView = SharedView(this)
        mRgSearch = findViewById(R.id.rg_search_plan)
        mRgSearch!!.setOnCheckedChangeListener(this)
        findViewById<View>(R.id.rb0_search_plan).background = DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0)
        findViewById<View>(R.id.rb1_search_plan).background = DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0)
        mRefreshView = findViewById<View>(R.id.refreshLayout) as ZRvRefreshAndLoadMoreLayout
        rvSearch = mRefreshView!!.zRv
        mToolBarView = findViewById<View>(R.id.toolbar_search_plan) as ToolBarView
        val mInputView = findViewById<View>(R.id.layout_search_input)
        mEtSearch = mInputView.findViewById<View>(R.id.edt_search) as EditText
        mEtSearch!!.setOnEditorActionListener(this)
        mToolBarView!!.backTv.setOnClickListener(this)
        searchAdapter = SearchPlanAdapter()
        searchAdapter!!.setShareClickListener(this)
        // The recycler shows this when refreshRvEmptyView is called after a search adds nothing.
        val emptyView = RvEmptyView(this, RvEmptyData(R.mipmap.seller_icon_no_search_normal, getString(R.string.seller_no_search)))
        rvSearch!!.addEmptyView(emptyView)
        rvSearch!!.setAdapter(searchAdapter)
        searchAdapter!!.setData(mList)
        mRefreshView!!.setOnRvRefreshAndLoadMoreListener(this)
    }

    fun setControl() {
        // Plan mode configures the toolbar and searches only when an initial query arrived. With
        // an empty or missing searchMsg it changes nothing and waits for the user. Other modes
        // hide the status filter, since the combined search sends no status.
        if (mFrom == 1) {
            if (!TextUtils.isEmpty(mSearchMsg)) {
                mRgSearch!!.visibility = View.VISIBLE
                mToolBarView!!.titleTv.text = "搜索计划"
                mToolBarView!!.backTv.text = "搜索"
                mEtSearch!!.setText(mSearchMsg)
                mEtSearch!!.setSelection(mSearchMsg!!.length)
                mList.clear()
                PAGE_INDEX = 1
                // mStatus is still 1 here, so the first search uses the first radio button's
                // filter.
                requestPlanMsg(mStatus)
            }
        } else {
            mRgSearch!!.visibility = View.GONE
            mToolBarView!!.titleTv.text = "搜索"
            mToolBarView!!.backTv.text = "计划"
        }
    }

    /**
     * Pull-to-refresh restarts from an empty list and page 1. In combined mode it restarts the
     * whole chain at the broker lookup; the adapter gets the trimmed query, while the request
     * sends the text untrimmed.
     */
    override fun onRefresh() {
        mList.clear()
        PAGE_INDEX = 1
        if (mFrom == 1) {
            requestPlanMsg(mStatus)
        } else {
            searchAdapter!!.setSearch(mEtSearch!!.text.toString().trim())
            basePresenter.getDriverMsg(this, mEtSearch!!.text.toString())
        }
    }

    /**
     * Only plan mode pages: it requests the next page number, and updatePlanMsg appends the
     * results. The combined search has no further pages, so loading just stops the indicators.
     */
    override fun onLoad() {
        if (mFrom == 1) {
            PAGE_INDEX++
            requestPlanMsg(mStatus)
        } else {
            PAGE_INDEX = 1
            stopLoadAndRefresh()
        }
    }


    /**
     * Sticky, so a name posted before this activity registered still sets the back button text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun setBackName(event: BackName) {
        mToolBarView!!.backTv.text = event.name
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_back -> this@SearchPlanActivity.finish()
            else -> {
            }
        }
    }

    /**
     * The BackName is posted as a normal event while this activity is still registered, so current
     * subscribers, this one included, receive it. The subscription is dropped before the base
     * class tears down.
     */
    override fun onDestroy() {
        EventBusUtil.getInstance().post(BackName("详情"))

        EventBusUtil.getInstance().unregister(this)
        super.onDestroy()
    }

    override fun initPresenter(): SearchPlanPresenter<ISearchPlanView> {
        return SearchPlanPresenter(this)
    }

    /**
     * 功能：请求计划数据
     */
    private fun requestPlanMsg(status: Int) {
        val params = HashMap<String, Any>()
        /**页码*/
        params["pageIndex"] = PAGE_INDEX
        /**每页数量*/
        params["pageSize"] = 10
        /**关键词*/
        params["query"] = mEtSearch!!.text.toString()

        if (status > 0) {
            params["status"] = status
        }


        basePresenter.getPlanMsg(this, params)
    }

    /**
     * Builds the same parameters as requestPlanMsg but asks the presenter for tasks. The combined
     * chain calls it with status 0 once plan results arrive.
     */
    private fun requestTaskMsg(status: Int) {
        val params = HashMap<String, Any>()
        /**页码*/
        params["pageIndex"] = PAGE_INDEX
        /**每页数量*/
        params["pageSize"] = 10
        /**关键词*/
        params["query"] = mEtSearch!!.text.toString()

        if (status > 0) {
            params["status"] = status
        }


        basePresenter.getTaskMsg(this, params)
    }

    /**
     * 功能：请求运单数据
     */
    private fun requestWayBill() {
        // Last request of the combined chain: no paging keys, a fixed status "1" sent as a string,
        // and the raw query text.
        val params = HashMap<String, Any>()
        params["status"] = "1"
        params["query"] = mEtSearch!!.text.toString()
        basePresenter.getWayBill(this, params)
    }

    /**
     * 功能：隐藏键盘
     */
    private fun hideSoftKeyBoard(editText: EditText?) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only when the input method is active. The edit text must be non-null,
        // since its window token is read.
        if (manager.isActive) {
            manager.hideSoftInputFromWindow(editText!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators. It is called from the plan and
     * task callbacks in plan mode and from onLoad in combined mode.
     */
    override fun stopLoadAndRefresh() {
        mRefreshView!!.isRefreshing = false
        rvSearch!!.setLoading(false)
    }

    /**
     * First step of the combined chain. A non-empty result adds one type 5 entry, with showMore
     * set when more than three brokers came back, followed by up to three type 2 rows. Example: 5
     * brokers add 4 entries, the section entry with showMore true plus brokers 0 to 2. The plan
     * request follows whether or not brokers were found.
     */
    override fun updateDriverMsg(brokerList: List<SearchBrokerBean>?) {
        if (brokerList != null && brokerList.size > 0) {
            val size = brokerList.size
            val searchAdapterBean = SearchAdapterBean()
            searchAdapterBean.type = 5
            if (size > 3) {
                searchAdapterBean.showMore = true
            }
            mList.add(searchAdapterBean)
            if (size > 0) {
                if (size > 3) {
                    for (i in 0..2) {
                        val brokerListBean = brokerList[i]
                        val bean = SearchAdapterBean()
                        bean.type = 2
                        bean.broker = brokerListBean
                        mList.add(bean)
                    }
                } else {
                    for (i in 0 until size) {
                        val brokerListBean = brokerList[i]
                        val bean = SearchAdapterBean()
                        bean.type = 2
                        bean.broker = brokerListBean
                        mList.add(bean)
                    }
                }
            }
        }
        requestPlanMsg(0)
    }

    /**
     * The result must be non-null. Plan mode appends a page only while mList holds fewer entries
     * than total. Example: with total 25, pages of 10, 10 and 5 bring mList to 25, and a fourth
     * load adds nothing and refreshes the empty view instead.
     */
    override fun updatePlanMsg(planListBean: PlanListBean?) {
        val total = planListBean!!.total
        val list = planListBean.list
        if (mFrom == 1) {
            stopLoadAndRefresh()
            hideSoftKeyBoard(mEtSearch)
            if (mList.size < total && list != null && list.size > 0) {
                val size = list.size
                for (i in 0 until size) {
                    val bean = SearchAdapterBean()
                    bean.type = 3
                    bean.plan = list[i]
                    mList.add(bean)
                }
                // The listener is installed again on every appended page. It opens plan detail for
                // the clicked entry read from mList, which in plan mode holds only type 3 rows.
                rvSearch!!.setRvItemClickListener { v, position, item ->
                    val intent = Intent(this@SearchPlanActivity, PlanDetailActivity::class.java)
                    intent.putExtra("plan_detail_id", mList[position].plan.id)
                    intent.putExtra("plan_detail_status", mList[position].plan.status)
                    intent.putExtra("type", mList[position].plan.type)
                    startActivity(intent)
                }
                searchAdapter!!.refreshData(mList)
            } else {
                rvSearch!!.refreshRvEmptyView()
            }
        } else {
            // Same section layout as the broker step: a type 6 entry with showMore above three,
            // then up to three type 3 plan rows, before the task request.
            if (list != null && list.size > 0) {
                val size = list.size
                val searchAdapterBean = SearchAdapterBean()
                searchAdapterBean.type = 6
                if (size > 3) {
                    searchAdapterBean.showMore = true
                }
                mList.add(searchAdapterBean)
                if (size > 0) {
                    if (size > 3) {
                        for (i in 0..2) {
                            val brokerListBean = list[i]
                            val bean = SearchAdapterBean()
                            bean.type = 3
                            bean.plan = brokerListBean
                            mList.add(bean)
                        }
                    } else {
                        for (i in 0 until size) {
                            val brokerListBean = list[i]
                            val bean = SearchAdapterBean()
                            bean.type = 3
                            bean.plan = brokerListBean
                            mList.add(bean)
                        }
                    }
                }
            }
            if (mFrom != 1) {
                requestTaskMsg(0)
            }
        }
    }

    /**
     * Mirrors updatePlanMsg, with task rows of type 8. Plan mode appends rows while mList is below
     * total but installs no click listener. Combined mode adds a type 9 entry and up to three task
     * rows, then requests waybills.
     */
    override fun updateTaskMsg(planListBean: PlanListBean?) {
        val total = planListBean!!.total
        val list = planListBean.list
        if (mFrom == 1) {
            stopLoadAndRefresh()
            hideSoftKeyBoard(mEtSearch)
            if (mList.size < total && list != null && list.size > 0) {
                val size = list.size
                for (i in 0 until size) {
                    val bean = SearchAdapterBean()
                    bean.type = 8
                    bean.plan = list[i]
                    mList.add(bean)
                }
                searchAdapter!!.refreshData(mList)
            } else {
                rvSearch!!.refreshRvEmptyView()
            }
        } else {
            if (list != null && list.size > 0) {
                val size = list.size
                val searchAdapterBean = SearchAdapterBean()
                searchAdapterBean.type = 9
                if (size > 3) {
                    searchAdapterBean.showMore = true
                }
                mList.add(searchAdapterBean)
                if (size > 0) {
                    if (size > 3) {
                        for (i in 0..2) {
                            val brokerListBean = list[i]
                            val bean = SearchAdapterBean()
                            bean.type = 8
                            bean.plan = brokerListBean
                            mList.add(bean)
                        }
                    } else {
                        for (i in 0 until size) {
                            val brokerListBean = list[i]
                            val bean = SearchAdapterBean()
                            bean.type = 8
                            bean.plan = brokerListBean
                            mList.add(bean)
                        }
                    }
                }
            }
            if (mFrom != 1) {
                requestWayBill()
            }
        }
    }

    /**
     * Ends the combined chain. With waybills it adds a type 7 entry and up to three type 4 rows,
     * then passes the accumulated mList to refreshData. With none it calls refreshRvEmptyView
     * instead.
     */
    override fun updateWayBillMsg(listEntity: WayBillBean?) {
        if (listEntity != null && listEntity.list != null && listEntity.list.size > 0) {
            val size = listEntity.list.size
            val searchAdapterBean = SearchAdapterBean()
            searchAdapterBean.type = 7
            if (size > 3) {
                searchAdapterBean.showMore = true
            }
            mList.add(searchAdapterBean)
            if (size > 0) {
                if (size > 3) {
                    for (i in 0..2) {
                        val listBean = listEntity.list[i]
                        val bean = SearchAdapterBean()
                        bean.type = 4
                        bean.wayBill = listBean
                        mList.add(bean)
                    }
                } else {
                    for (i in 0 until size) {
                        val listBean = listEntity.list[i]
                        val bean = SearchAdapterBean()
                        bean.type = 4
                        bean.wayBill = listBean
                        mList.add(bean)
                    }
                }
            }
            searchAdapter!!.refreshData(mList)
        } else {
            rvSearch!!.refreshRvEmptyView()
        }
        // Replaces any earlier item listener and dispatches by entry type. Plan rows open plan
        // detail with source fields, waybill rows post a sticky BackName("搜索") and open order
        // detail, and task rows open task detail. Section and broker entries do nothing.
        rvSearch!!.setRvItemClickListener { v, position, item ->
            if (position >= 0 && position < mList.size) {
                val bean = mList[position]
                if (bean.type == 3) {
                    val plan_no = HashMap<String, Any>()
                    plan_no["plan_no"] = bean.plan.planNo
                    // Records the click with the plan number before navigating.
                    umengBuriedPoint(plan_no, ConstantsUtil.CLICK_SEARCH_LIST_PLAN)
                    val target = HashMap<String, Any>()
                    target["plan_detail_id"] = bean.plan.id
                    target["plan_detail_status"] = bean.plan.status
                    target["type"] = bean.plan.type
                    target["source"] = "plan_page"
                    target["sub_source"] = "search_page"
                    target["third_source"] = ""
                    target["plan_no"] = bean.plan.planNo
                    ARouterUtil.getInstance().enterActivity("/sellerplanlib/PlanDetailActivity", target)
                } else if (bean.type == 4) {
                    EventBusUtil.getInstance().postSticky(BackName("搜索"))
                    val target = HashMap<String, Any>()
                    target["id"] = bean.wayBill.id
                    target["type"] = bean.wayBill.type
                    ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderDetailActivity", target)
                } else if (bean.type == 8) {
                    val target = HashMap<String, Any>()
                    target["plan_detail_id"] = bean.plan.id
                    ARouterUtil.getInstance().enterActivity("/sellerplanlib/TaskDetailActivity", target)
                }
            }
        }
    }

    /**
     * Indexes mList with the adapter's position, so the row must carry a plan. The download button
     * refills brokeList from that plan, then draws and saves the first broker's QR;
     * executeCreateQrSuccess continues with the rest. With no brokers, the progress dialog closes
     * at once.
     */
    override fun onShareClick(view: View, position: Int) {
        this.position = position
        val map = HashMap<String, Any>()
        map["plan_no"] = mList[position].plan.planNo
        if (view.id == R.id.tv_down_qr) {
            umengBuriedPoint(map, ConstantsUtil.CLICK_PLAN_LIST_DOWNLOAD_QRCODE)

            brokeList.clear()
            brokeList.addAll(mList[position].plan.brokerList)
            showProDialog()
            vehicleQrSharedView = VehicleQrSharedView(this)
            vehicleQrSharedView!!.updateShareView(mList[position].plan)
            if (brokeList.size > 0) {
                vehicleQrSharedView!!.createQr(brokeList[0]?.name, brokeList[0]?.id, brokeList[0]?.telephone)
                vehicleQrSharedView!!.savePic()
            } else {
                closeProDialog()
            }
        } else {
            // Plans whose settleObj is "4" or "1" are refused for both share buttons with a toast.
            // Other values go on to the share target check.
            if (mList[position].plan.settleObj == "4" || mList[position].plan.settleObj == "1") {
                ToastUtil.shortToast(this, "结算对象为联盟或者承运人（自动分润）时，不支持分享货源")
            } else {
                when (view.id) {
                    R.id.tv_share_weixin -> if (mList.size > 0) {
                        umengBuriedPoint(map, ConstantsUtil.CLICK_PLAN_LIST_SHARE_FRIENDS)
                        // sendShare receives 0 for this button and 1 for tv_share_friends.
                        sharedView!!.updateShareView(mList[position].plan).sendShare(0, this)
                    }
                    R.id.tv_share_friends -> if (mList.size > 0) {
                        umengBuriedPoint(map, ConstantsUtil.CLICK_PLAN_LIST_SHARE_WECHAT)
                        sharedView!!.updateShareView(mList[position].plan).sendShare(1, this)
                    }
                }
            }
        }
    }

    /**
     * Either radio button clears the list and restarts at page 1, with status 1 or 2. Any other id
     * keeps the list and page and just reissues the request with the current status.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        when (i) {
            R.id.rb0_search_plan -> {
                mStatus = 1
                mList.clear()
                PAGE_INDEX = 1
            }

            R.id.rb1_search_plan -> {
                mStatus = 2
                mList.clear()
                PAGE_INDEX = 1
            }

            else -> {
            }
        }
        requestPlanMsg(mStatus)
    }


    /**
     * Only an Enter key event starts a search, and only on key release, so one press triggers one
     * search. Both press and release are consumed by returning true. A null event, as IME action
     * buttons may send, returns false; actionId is never checked.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // 弹起
                if (event.action == KeyEvent.ACTION_UP) {
                    // Same restart as onRefresh: empty list, page 1, then either the plan search
                    // or the combined chain.
                    mList.clear()
                    PAGE_INDEX = 1
                    if (mFrom == 1) {
                        requestPlanMsg(mStatus)

                    } else {
                        searchAdapter!!.setSearch(mEtSearch!!.text.toString().trim())
                        basePresenter.getDriverMsg(this, mEtSearch!!.text.toString())
                    }

                }
                // 消耗掉事件
                return true
            }
        }

        return false
    }

    /**
     * Advances the QR queue: each success event drops the broker just saved. If more remain, a new
     * VehicleQrSharedView for the same plan, found again through position, draws the next QR. When
     * the queue empties, a toast confirms all images were saved and the dialog closes. Example: 3
     * brokers yield three saves and three events, and the third event empties the queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun executeCreateQrSuccess(event: CreateQrSuccessEvent?) {
        // An event that arrives with no queue, such as a sticky one delivered at registration, is
        // only cleared.
        if (brokeList.isEmpty()) {
            EventBusUtil.getInstance().removeStickyEvent(event!!)
            return
        }
        brokeList.removeAt(0)
        if (brokeList.size > 0) {
            vehicleQrSharedView = VehicleQrSharedView(this)
            vehicleQrSharedView!!.updateShareView(mList[position].plan)

            // The no-argument Handler uses this thread's looper, which is the main one for a MAIN
            // subscriber, so the next QR is drawn there 100 ms later.
            Handler().postDelayed({
                vehicleQrSharedView!!.createQr(brokeList[0].name, brokeList[0].id, brokeList[0].telephone)
                vehicleQrSharedView!!.savePic()
            }, 100)
        } else {
            showToast("已保存全部二维码到相册")
            Log.e("QQQQ", "======已保存全部二维码到相册")
            closeProDialog()

        }
        // Removing the sticky event stops it from being delivered again on a later registration.
        EventBusUtil.getInstance().removeStickyEvent(event!!)
    }
}
