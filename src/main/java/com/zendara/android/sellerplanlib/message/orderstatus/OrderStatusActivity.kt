/*
 * Lists order-status messages in a pull-to-refresh, load-more recycler view and pages through them
 * with the presenter. A refresh resets mPageIndex to 1 and replaces the adapter data. A load-more
 * asks for the next page only while the adapter holds fewer rows than the server total, and the
 * index moves on only when a non-empty page arrives. Tapping a row posts a read mark for that
 * message and opens the order detail page. Both a finished read post and the back button send a
 * BackName event.
 */
package com.zendara.android.sellerplanlib.message.orderstatus

import android.os.Bundle
import android.view.View
import cc.solrevel.zrecyclerviewlib.RvItemClickListener
import cc.solrevel.zrecyclerviewlib.ZRecyclerView
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyData
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum
import cc.solrevel.zrecyclerviewlib.example.empty.RvEmptyView
import com.zendara.android.bean.MsgNoticeBean
import com.zendara.android.commonlib.listeners.ToolBarBackClickListener
import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.ConstantsUtil
import com.zendara.android.commonlib.utils.EventBusUtil
import com.zendara.android.commonlib.zview.ToolBarView
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.MessageReadBean
import com.zendara.android.sellercommonlib.events.BackName
import com.zendara.android.sellerplanlib.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

@Route(path = RouterList.MESSAGE_ORDER_STATUS)
class OrderStatusActivity : SellerBasePActivity<IOrderStatusView, OrderStatusPresenter<IOrderStatusView>>(), IOrderStatusView,
        ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, RvItemClickListener, ToolBarBackClickListener {

    override fun initPresenter(): OrderStatusPresenter<IOrderStatusView> {
        return OrderStatusPresenter<IOrderStatusView>()
    }

    private lateinit var mRefreshLayout: ZRvRefreshAndLoadMoreLayout
    private lateinit var mRvOrderStatus: ZRecyclerView
    private lateinit var mAdapter: OrderStatusAdapter


    /**
     * Server-reported total, updated by every refresh and load; load-more stops once the adapter
     * holds this many rows.
     */
    private var mTotalSize = 0
    /**
     * Reused on each tap and cleared first, so the read post carries only the tapped message's id.
     */
    private val ids: ArrayList<String> = ArrayList()
    /**
     * Last page loaded. A load-more requests mPageIndex + 1, and only onLoadMoreData moves this
     * forward.
     */
    private var mPageIndex = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_capital_change)

        initView()
    }

    private fun initView() {
        val toolBarView = findViewById<ToolBarView>(R.id.layout_capital_change_title)

        toolBarView.titleTv.text = resources.getString(R.string.seller_way_bill_status)
        toolBarView.backTv.text = resources.getString(R.string.seller_capital_change_back_text)

        mRefreshLayout = findViewById(R.id.capital_trl_refreshLayout)
        mRvOrderStatus = mRefreshLayout.zRv

        mAdapter = OrderStatusAdapter()
        val emptyView = RvEmptyView(this, EmptyData(R.mipmap.seller_icon_message_empty, "当前无消息", "", EmptyEnum.STATUE_DEFAULT))
        mAdapter.addRvEmptyView(emptyView)
        mRvOrderStatus.setAdapter(mAdapter)
        mRefreshLayout.setOnRvRefreshAndLoadMoreListener(this)
        mRvOrderStatus.setRvItemClickListener(this)
        // The first page uses the same call and flag as onRefresh; true marks a load-more request.
        basePresenter.getOrderStatusList(this, mPageIndex, false)
    }

    override fun onBackTvClick(v: View?) {
        EventBusUtil.getInstance().post(BackName("消息"))
        finish()
    }

    override fun onRefresh() {
        mPageIndex = 1
        basePresenter.getOrderStatusList(this, mPageIndex, false)
    }

    override fun onLoad() {
        val dataSize = mAdapter.getDataSize()
        // With 20 rows held and a total of 35, page mPageIndex + 1 is fetched. With 35 of 35, the
        // spinner is only stopped.
        if (dataSize < mTotalSize) {
            basePresenter.getOrderStatusList(this, mPageIndex + 1, true)
        } else {
            finishLoadMore()
        }
    }

    override fun onRvItemClick(view: View, position: Int, realPosition: Int) {
        ids.clear()
        ids.add(mAdapter.getData()[position].id)

        umengBuriedPoint(ConstantsUtil.CLICK_ORDER_STATUS_ORDER_DETAIL)
        val bean = MessageReadBean()
        bean.type = 2
        bean.ids = ids
        basePresenter.postRead(this, bean)

        // The detail page gets the row's objId as its "id" extra, not the message id sent in the
        // read post.
        ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderDetailActivity","id","${mAdapter.getData()[position].objId}")
    }

    override fun showPostResult() {
        EventBusUtil.getInstance().post(BackName("消息"))
    }

    override fun onLoadMoreData(data: List<MsgNoticeBean>, totalSize: Int) {
        mTotalSize = totalSize
        // An empty page leaves the index unchanged, so the next load-more asks for the same page
        // again.
        if (data.isNotEmpty()) mPageIndex++
        mAdapter.addData(data)
    }

    override fun onRefreshMoreData(data: List<MsgNoticeBean>, totalSize: Int) {
        mTotalSize = totalSize
        mAdapter.setData(data)
        mAdapter.notifyDataSetChanged()
    }

    override fun finishLoadMore() {
        // The flag is checked first, so a call when nothing is loading changes nothing.
        if (mRvOrderStatus.isMoreLoading) {
            mRvOrderStatus.setLoading(false)
        }
    }

    override fun finishRefresh() {
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
        }
    }

}
