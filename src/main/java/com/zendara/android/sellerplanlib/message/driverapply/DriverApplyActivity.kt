/*
 * Shows a paged, pull-to-refresh list of driver freight-payment application messages, filtered by
 * the "kind" intent extra. A refresh resets the page to 1 and a load-more advances it, and both
 * ask the presenter for that page. The presenter answers through onRefreshMoreData, where page 1
 * replaces the adapter's rows and later pages are appended. Tapping a row marks it read on screen,
 * sends a type 12 read request for that one id, and opens the order detail screen with the row's
 * objId. A returned read result posts a BackName event, and a result for request code 1001 reloads
 * the list from the first page.
 */
package com.zendara.android.sellerplanlib.message.driverapply

import android.content.Intent
import android.os.Bundle

import cc.solrevel.zrecyclerviewlib.ZRecyclerView
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyData
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum
import cc.solrevel.zrecyclerviewlib.example.empty.RvEmptyView

import com.zendara.android.commonlib.bean.MessageInteractBean
import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.EventBusUtil
import com.zendara.android.commonlib.zview.ToolBarView
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.MessageReadBean
import com.zendara.android.sellercommonlib.events.BackName
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener
import com.zendara.android.sellerplanlib.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

/**
 * description: 司机申请支付运费
 */
@Route(path = RouterList.MESSAGE_DRIVER_APPLY)
class DriverApplyActivity :
    SellerBasePActivity<IDriverApplyView, DriverApplyPresenter<IDriverApplyView>>(),
    IDriverApplyView, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener,
    OnAdapterItemContentClickListener {
    private lateinit var mRefreshLayout: ZRvRefreshAndLoadMoreLayout
    private lateinit var mRvMessageApplyOrder: ZRecyclerView
    private lateinit var mAdapter: DriverApplyAdapter
    /**
     * Reused for every read request and cleared on each tap, so it only ever holds the id of the
     * row just tapped.
     */
    private val ids = ArrayList<String>()

    /**
     * A 1-based page number that is reset by onRefresh and advanced by onLoad before each request;
     * onRefreshMoreData reads it to choose between replacing and appending.
     */
    private var mPageIndex = 1
    /**
     * Sent unchanged with every list request, and empty when the launching intent has no "kind"
     * extra.
     */
    private var kind: String = ""

    private var mTotalSize = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_capital_change)

        // initData runs first so that kind is already set when autoRefresh in initView leads to
        // the first list request.
        initData()
        initView()

    }

    private fun initData() {
        if (intent != null) {
            kind = intent.getStringExtra("kind") ?: ""
        }

    }

    override fun initPresenter(): DriverApplyPresenter<IDriverApplyView> {
        return DriverApplyPresenter()
    }

    private fun initView() {
        val toolBar: ToolBarView = findViewById(R.id.layout_capital_change_title)
        toolBar.titleTv.text = "司机申请支付运费"
        toolBar.backTv.text = resources.getString(R.string.seller_capital_change_back_text)

        mRefreshLayout = findViewById(R.id.capital_trl_refreshLayout)
        mRvMessageApplyOrder = mRefreshLayout.zRv
        mAdapter = DriverApplyAdapter()

        val rvEmptyView = RvEmptyView<EmptyData>(
            this,
            EmptyData(
                R.mipmap.seller_icon_message_empty,
                "当前无消息", "", EmptyEnum.STATUE_DEFAULT
            )
        )
        mAdapter.addRvEmptyView(rvEmptyView)
        mRvMessageApplyOrder.setAdapter(mAdapter)
        mRefreshLayout.setOnRvRefreshAndLoadMoreListener(this)
        mAdapter.addOnItemClickListener(this)
        mRefreshLayout.autoRefresh()

    }

    override fun showPostResult() {
        EventBusUtil.getInstance().post(BackName("消息"))
    }

    /**
     * For example, a response for page 1 replaces the whole list and redraws it, while a response
     * for page 3 is appended after the rows already shown; on the append path addData skips a null
     * list.
     */
    override fun onRefreshMoreData(data: List<MessageInteractBean?>?, total: Int) {
        mRefreshLayout.setRefreshing(false)
        mTotalSize = total
        if (mPageIndex == 1) {
            mAdapter.setData(data)
            mAdapter.notifyDataSetChanged()
        } else {
            mAdapter.addData(data as ArrayList<MessageInteractBean>?)
        }
    }

    override fun onRefresh() {
        mPageIndex = 1
        basePresenter!!.getMessageApplyOrderList(this, mPageIndex, kind)

    }

    override fun onLoad() {
        mPageIndex++
        basePresenter!!.getMessageApplyOrderList(this, mPageIndex, kind)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 is handled; any other result leaves the list as it is.
        if (1001 == requestCode) {
            mRefreshLayout.autoRefresh()
        }
    }

    /**
     * The row is marked read locally before the server replies, so its badge changes at once. The
     * detail screen is opened whatever the read request's result turns out to be.
     */
    override fun onContenClick(position: Int) {
        mAdapter.getData().get(position).isRead = true
        mAdapter.notifyItemChanged(position)
        ids.clear()
        ids.add(mAdapter.getData().get(position).id)
        var bean = MessageReadBean()
        bean.type = 12
        bean.ids = ids
        bean.kind = "notice"
        basePresenter.readByType(this, bean)
        ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderDetailActivity",
            "id",
            "${mAdapter.getData().get(position).objId}")
    }
}
