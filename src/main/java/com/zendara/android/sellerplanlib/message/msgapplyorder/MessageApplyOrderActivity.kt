/*
 * Shows a paged, pull-to-refresh list of apply messages for the "kind" intent extra, and serves as
 * the view for its presenter. The refresh and load-more callbacks set mPageIndex and ask the
 * presenter for that page. onRefreshMoreData then reads the same index to decide whether the rows
 * replace the list or are appended, so the index must be set before each request. Tapping a row
 * posts a read mark for its id and then opens the apply detail screen with request code 1001.
 * Coming back from that screen refreshes the list from page 1.
 */
package com.zendara.android.sellerplanlib.message.msgapplyorder

import android.content.Intent
import android.os.Bundle
import cc.solrevel.zrecyclerviewlib.ZRecyclerView
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyData
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum
import cc.solrevel.zrecyclerviewlib.example.empty.RvEmptyView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.zendara.android.commonlib.bean.MessageInteractBean
import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.EventBusUtil
import com.zendara.android.commonlib.utils.RegularExpressionUtil
import com.zendara.android.commonlib.zview.ToolBarView
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.MessageContentWaybillBean
import com.zendara.android.sellercommonlib.bean.MessageReadBean
import com.zendara.android.sellercommonlib.events.BackName
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener
import com.zendara.android.sellerplanlib.R
import com.google.gson.Gson
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

@Route(path = RouterList.MESSAGE_APPLY_ORDER)
class MessageApplyOrderActivity : SellerBasePActivity<IMessageApplyOrderView, MessageApplyOrderPresenter<IMessageApplyOrderView>>(),IMessageApplyOrderView, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, OnAdapterItemContentClickListener {
    private lateinit var mRvMessageApplyOrder: ZRecyclerView

    private lateinit var mAdapter: MessageApplyOrderAdapter

    private lateinit var mRefreshLayout: ZRvRefreshAndLoadMoreLayout

    private var mTotalSize: Int = 0

    /**
     * Reused for every read request; it is cleared on each tap, so it carries exactly one id.
     */
    private val ids: ArrayList<String> = ArrayList()

    /**
     * Page number starting at 1; while it is 1, the next result replaces the whole list instead of
     * extending it.
     */
    private var mPageIndex = 1

    private var kind: String = ""

    private val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_capital_change)
        // initData must run before initView, because the autoRefresh at the end of initView leads
        // to onRefresh, which sends kind to the presenter.
        initData()
        initView()
    }

    private fun initData() {
        if (intent != null) {
            // getStringExtra gives null when the extra is missing (a push opens this list without
            // one); kind then stays empty.
            kind = intent!!.getStringExtra("kind") ?: ""
        }
    }

    override fun initPresenter(): MessageApplyOrderPresenter<IMessageApplyOrderView> {
        return MessageApplyOrderPresenter()
    }

    private fun initView() {
        val mToolBar: ToolBarView = findViewById(R.id.layout_capital_change_title)
        mToolBar.titleTv.text = resources.getString(R.string.seller_apply_detail_toolbar_back_text)
        mToolBar.backTv.text = resources.getString(R.string.seller_capital_change_back_text)

        mRefreshLayout = findViewById(R.id.capital_trl_refreshLayout)
        mRvMessageApplyOrder = mRefreshLayout.zRv
        mAdapter = MessageApplyOrderAdapter()
        // The adapter shows this view while it holds no items, using the empty-message icon and
        // the default state.
        val rvEmptyView = RvEmptyView(this, EmptyData(R.mipmap.seller_icon_message_empty, "当前无消息", "", EmptyEnum.STATUE_DEFAULT))
        mAdapter.addRvEmptyView(rvEmptyView)
        mRvMessageApplyOrder.adapter = mAdapter
        // Row taps reach this activity through onContenClick.
        mAdapter.addOnItemClickListener(this)
        mRefreshLayout.setOnRvRefreshAndLoadMoreListener(this)
        // Loads the first page through the layout's own refresh path, so it works the same way as
        // a pull by the user.
        mRefreshLayout.autoRefresh()
    }

    /**
     * Posts a BackName event through EventBusUtil for any subscribers once the presenter reports
     * the post result.
     */
    override fun showPostResult() {
        EventBusUtil.getInstance().post(BackName("消息"))
    }


    override fun onRefreshMoreData(data: List<out MessageInteractBean>, total: Int) {
        // Stops the refresh indicator for the first page and for later pages alike.
        mRefreshLayout.isRefreshing = false
        mTotalSize = total
        // Example: after onRefresh, mPageIndex is 1 and the data replaces the list; after two
        // onLoad calls it is 3 and the page is added at the end.
        if (mPageIndex == 1) {
            mAdapter.setData(data)
            mAdapter.notifyDataSetChanged()
        } else {
            mAdapter.addData(data)
        }
    }

    override fun onRefresh() {
        // Going back to page 1 makes the response replace the list rather than extend it.
        mPageIndex = 1
        this.basePresenter.getMessageApplyOrderList(this,mPageIndex, kind)
    }

    override fun onLoad() {
        // The index rises before the request, so the first load-more asks for page 2.
        mPageIndex++
        this.basePresenter.getMessageApplyOrderList(this,mPageIndex, kind)
    }

    /**
     * Parses the message content JSON for its vehicle number, then passes the row's fields as
     * route extras to the apply detail screen, started for result with code 1001; isCar holds
     * whether that number matches isCarnumberNO.
     */
    private fun startForRefresh(data: MessageInteractBean) {
        val messageContentWaybillBean: MessageContentWaybillBean = gson.fromJson(data.content, MessageContentWaybillBean::class.java)
        val carnumberNO = RegularExpressionUtil.isCarnumberNO(messageContentWaybillBean.vehicleNo)
        val map = HashMap<String, Any>()
        map["id"] = data.id
        map["planId"] = data.objId
        map["driverId"] = data.sendId
        map["content"] = data.content
        map["time"] = data.time
        map["isCar"] = carnumberNO
        map["status"] = data.status
        map["createBy"] = data.createBy
        ARouterUtil.getInstance().enterActivity("/sellerplanlib/ApplyDetailActivity",
                map, this, object : NavCallback() {
            // Left empty; the outcome comes back through onActivityResult instead.
            override fun onArrival(postcard: Postcard) {
            }

        }, 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return carrying code 1001 refreshes from page 1, whatever the resultCode is.
        if (requestCode == 1001) {
            mRefreshLayout.autoRefresh()
        }
    }


    /**
     * Marks the tapped message read, then opens its detail; position is the one the adapter's
     * click handler passes in, and it indexes mAdapter.data directly.
     */
    override fun onContenClick(position: Int) {
        ids.clear()
        ids.add(mAdapter.data[position].id)
        val messageReadBean = MessageReadBean()
        messageReadBean.type = 1
        messageReadBean.ids = ids
        this.basePresenter.postRead(this,messageReadBean)
        startForRefresh(mAdapter.data[position])
    }

}
