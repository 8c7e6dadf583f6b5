/*
 * Shows a paged list of account fund change messages with pull-to-refresh and load-more, and
 * reports every loaded message as read. Requests go out through the presenter, which answers
 * through the ICapitalChangeView methods. A refresh replaces the list and the id set, a load-more
 * appends to both, and each answer then sends the current ids in a read report. mPageIndex,
 * mTotalSize, mDataList and ids are shared across these callbacks, and onLoad reads them to decide
 * whether another page exists.
 */
package com.zendara.android.sellerplanlib.message.capitalchange

import android.os.Bundle
import android.view.View

import cc.solrevel.zrecyclerviewlib.ZRecyclerView
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyData
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum
import cc.solrevel.zrecyclerviewlib.example.empty.RvEmptyView

import com.zendara.android.bean.MsgNoticeBean
import com.zendara.android.commonlib.listeners.ToolBarBackClickListener
import com.zendara.android.commonlib.utils.EventBusUtil
import com.zendara.android.commonlib.zview.ToolBarView
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.MessageReadBean
import com.zendara.android.sellercommonlib.events.BackName
import com.zendara.android.sellerplanlib.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

@Route(path = RouterList.MESSAGE_CAPITAL_CHANGE)
class CapitalChangeActivity : SellerBasePActivity<ICapitalChangeView, CapitalChangePresenter<ICapitalChangeView>>(), ICapitalChangeView, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, ToolBarBackClickListener {

    private lateinit var mRvCapitalChange: ZRecyclerView
    private lateinit var mAdapter: CapitalChangeAdapter
    /**
     * Total item count the server reported in its last answer; onLoad compares the loaded size
     * against it.
     */
    private var mTotalSize: Int = 0
    private lateinit var refreshLayout: ZRvRefreshAndLoadMoreLayout
    private var mPageIndex: Int = 1
    private val mDataList = ArrayList<MsgNoticeBean>()
    /**
     * Ids of every row loaded since the last refresh, sent as read by postRead.
     */
    private val ids = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_capital_change)
        initView()
    }

    private fun initView() {
        var toolBar = findViewById<ToolBarView>(R.id.layout_capital_change_title)
        toolBar.titleTv.text = "账户资金变动"
        toolBar.backTv.text = resources.getString(R.string.seller_capital_change_back_text)
        toolBar.setToolBarBackClickListener(this)
        refreshLayout = findViewById(R.id.capital_trl_refreshLayout)
        mRvCapitalChange = refreshLayout.zRv
        mRvCapitalChange.addEmptyView(RvEmptyView(this, EmptyData(R.mipmap.seller_icon_message_empty, "当前无消息", "", EmptyEnum.STATUE_DEFAULT)))
        mAdapter = CapitalChangeAdapter()
        mRvCapitalChange.setAdapter(mAdapter)
        refreshLayout.setOnRvRefreshAndLoadMoreListener(this)
        // The first load goes through the refresh path (isLoadMore false), so its answer arrives
        // in onRefreshMoreData.
        basePresenter.getCapticalChangeList(this, mPageIndex, false)
    }


    // Reports the currently loaded message ids as read
    private fun postRead() {
        var mMessageReadBean = MessageReadBean()
        mMessageReadBean.type = 1
        mMessageReadBean.ids = ids
        basePresenter.postRead(this, mMessageReadBean)
    }

    override fun showPostResult() {
        var backName = BackName("消息")
        EventBusUtil.getInstance().post(backName)
    }

    override fun onLoadMoreData(data: List<MsgNoticeBean>, total: Int) {
        mTotalSize = total
        if (data.size > 0) {
            mPageIndex += 1
            for (d in data) {
                ids.add(d.id)
                mDataList.add(d)
            }
            mAdapter.refreshData(mDataList)
        }
        // Runs even when the page is empty, and then sends the ids already held.
        postRead()
    }

    override fun onRefreshMoreData(data: List<MsgNoticeBean>, total: Int) {
        // Cleared first so the read report holds only ids from this fresh page.
        ids.clear()
        mTotalSize = total
        if (data.size > 0) {
            mDataList.clear()
            mDataList.addAll(data)
            mAdapter.setData(mDataList)
            for (d in data) {
                ids.add(d.id)
            }
        } else {
            mDataList.clear()
        }
        // Notifies in both branches, so an empty answer also redraws the list.
        mAdapter.notifyDataSetChanged()
        postRead()
    }

    override fun finishLoadMore() {
        if (mRvCapitalChange.isMoreLoading) {
            mRvCapitalChange.setLoading(false)
        }
    }

    override fun finishRefresh() {
        val swipeRefreshLayout = refreshLayout
        if (swipeRefreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
        }
    }

    /**
     * Posts the same BackName event as showPostResult before closing the screen.
     */
    override fun onBackTvClick(v: View) {
        var backName = BackName("消息")
        EventBusUtil.getInstance().post(backName)
        finish()

    }

    override fun onRefresh() {
        mPageIndex = 1
        basePresenter.getCapticalChangeList(this, mPageIndex, false)
    }

    /**
     * Example with a page size of 10 and a total of 25: after the refresh, 10 < 25 asks for page
     * 2; then 20 < 25 asks for page 3; at 25 only the spinner is stopped.
     */
    override fun onLoad() {
        if (mDataList.size < mTotalSize) {
            basePresenter.getCapticalChangeList(this, mPageIndex + 1, true)
        } else {
            finishLoadMore()
        }
    }

    /**
     * Stores the new presenter in basePresenter as well as returning it, because initView and the
     * listener methods call through basePresenter.
     */
    override fun initPresenter(): CapitalChangePresenter<ICapitalChangeView> {
        var mPresenter = CapitalChangePresenter<ICapitalChangeView>()
        basePresenter = mPresenter
        return mPresenter
    }
}
