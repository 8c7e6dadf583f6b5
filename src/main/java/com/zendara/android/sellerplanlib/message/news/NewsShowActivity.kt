/*
 * Shows a paged list of messages whose source is picked by the "kind" extra: "notice" loads
 * through the presenter's getNewsList and "bulletin" through getNoticeList. The refresh layout
 * calls onRefresh and onLoad, the presenter answers through the INewsShowView callbacks, and those
 * callbacks fill mDataList, which is then handed to the adapter. mPageIndex and mTotalSize are
 * shared between the request side and the reply side, and onLoad asks for more only while fewer
 * rows are held than the last reported total. Tapping a row opens a web page for news or requests
 * the notice detail for bulletins.
 */
package com.zendara.android.sellerplanlib.message.news

import android.content.Intent
import android.os.Bundle
import android.view.View
import cc.solrevel.zrecyclerviewlib.ZRecyclerView
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyData
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum
import cc.solrevel.zrecyclerviewlib.example.empty.RvEmptyView
import com.zendara.android.commonlib.bean.NewsListBean
import com.zendara.android.commonlib.bean.NoticeBean
import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.ConstantsUtil
import com.zendara.android.commonlib.utils.EventBusUtil
import com.zendara.android.commonlib.zview.ToolBarView
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.events.BackName
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener
import com.zendara.android.sellerplanlib.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

/**
 * 描述：消息——新闻
 */
@Route(path = RouterList.MESSAGE_NEWS_SHOW)
class NewsShowActivity : SellerBasePActivity<INewsShowView, NewsShowPresenter<INewsShowView>>(),
    INewsShowView,
    ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener,
    OnAdapterItemContentClickListener, View.OnClickListener {

    private lateinit var refreshLayout: ZRvRefreshAndLoadMoreLayout
    private lateinit var mRecycler: ZRecyclerView
    private lateinit var mToolBarView: ToolBarView
    private lateinit var mAdapter: NewsShowAdapter
    /**
     * Either "notice" or "bulletin" picks the title, the presenter call and the click action; any
     * other value makes onRefresh and onLoad send no request.
     */
    private lateinit var mKind: String
    /**
     * Read from the "splash" extra; it decides whether leaving the screen also opens the main
     * activity.
     */
    private var splash: Boolean = false
    private val mDataList = ArrayList<NewsListBean>()
    /**
     * Reset to 1 on refresh; bulletins raise it before requesting a page, and news raises it only
     * when onLoadMoreData gets a non-empty page.
     */
    private var mPageIndex = 1
    /**
     * Total reported by the latest reply; onLoad compares it with mDataList.size to decide whether
     * more pages exist.
     */
    private var mTotalSize = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_capital_change)
        // initData runs first because initView reads mKind for the title and passes it to the
        // adapter.
        initData()
        initView()
    }

    private fun initData() {
        // The string template turns a missing extra into the text "null", so mKind is never null
        // and then matches neither kind.
        mKind = "${intent.getStringExtra("kind")}"
        splash = intent.getBooleanExtra("splash", false)
    }

    private fun initView() {
        mToolBarView = findViewById(R.id.layout_capital_change_title)
        if (mKind == "notice") {
            mToolBarView.getTitleTv().text = "政策新闻"
        } else if (mKind == "bulletin") {
            mToolBarView.getTitleTv().text = "系统公告"
        }
        mToolBarView.getBackTv().text = "消息"
        mToolBarView.getBackTv().setOnClickListener(this)

        refreshLayout = findViewById(R.id.capital_trl_refreshLayout)
        mRecycler = refreshLayout.zRv
        //设置空布局
        val emptyView =
            RvEmptyView(
                this,
                EmptyData(R.mipmap.seller_icon_message_empty, "当前无消息", "", EmptyEnum.STATUE_DEFAULT)
            )
        mAdapter = NewsShowAdapter(mKind)
        mAdapter.addRvEmptyView(emptyView)
        mRecycler.setAdapter(mAdapter)
        refreshLayout.setOnRvRefreshAndLoadMoreListener(this)
        // The listener is set on the line above, so the refresh started here can reach onRefresh
        // and request page 1.
        refreshLayout.autoRefresh()
        mAdapter.addOnItemClickListener(this)
    }


    override fun initPresenter(): NewsShowPresenter<INewsShowView> {
        return NewsShowPresenter()
    }

    /**
     * Bulletin replies land here, and each NoticeBean is copied into a NewsListBean with only id,
     * title and publishTime, so other fields such as imageUrl and type are not carried over.
     */
    override fun noticeList(data: ArrayList<NoticeBean>, total: Int) {
        refreshLayout.setRefreshing(false)
        // A value of 1 means a refresh reply and the list starts over; after onLoad raised it to 2
        // the page is appended instead.
        if (mPageIndex <= 1) {
            mDataList.clear()
        }
        mTotalSize = total
        for (i in data){
            val bean = NewsListBean()
            bean.id = i.id
            bean.title = i.title
            bean.publishTime = i.publishTime
            mDataList.add(bean)
        }
        // Page 1 replaces the held rows, and later pages are appended to them before the adapter gets the whole list.
        mAdapter.data = mDataList
        mAdapter.notifyDataSetChanged()
    }

    /**
     * News load-more replies; after an empty page mPageIndex stays put, so the next onLoad asks
     * for the same mPageIndex + 1 again. Example: at page 1 onLoad requests page 2, and if 10 rows
     * come back mPageIndex becomes 2 and the rows are appended.
     */
    override fun onLoadMoreData(data: List<NewsListBean>, total: Int) {
        mTotalSize = total
        if (data.isNotEmpty()) {
            mPageIndex++
            for (bean in data)
                mDataList.add(bean)
        }
        mAdapter.refreshData(mDataList)
    }

    /**
     * News refresh replies replace the held rows entirely, and an empty reply leaves the list
     * empty.
     */
    override fun onRefreshMoreData(data: List<NewsListBean>, total: Int) {
        mTotalSize = total
        if (data.isNotEmpty()) {
            mDataList.clear()
            mDataList.addAll(data)
        } else {
            mDataList.clear()
        }
        mAdapter.data = mDataList
        mAdapter.notifyDataSetChanged()
    }

    override fun finishLoadMore() {
        if (mRecycler.isMoreLoading) {
            mRecycler.setLoading(false)
        }
    }

    override fun finishRefresh() {
        if (refreshLayout.isRefreshing) {
            refreshLayout.setRefreshing(false)
        }
    }

    /**
     * The notice's content goes to the web page as "url" and its type as "title"; after
     * navigating, the presenter is asked to mark the notice read by id.
     */
    override fun noticeDetail(data: NoticeBean) {
        val map = HashMap<String, Any>()
        map["url"] = data.content
        map["title"] = data.type
        map["webTitle"] = data.title
        map["time"] = data.publishTime
        map["bean"] = data
        ARouterUtil.getInstance().enterActivity("/sellerplanlib/NoticeWebViewActivity", map)
        basePresenter.postNoticeRead(this, data.id)
    }

    override fun showPostResult() {
        EventBusUtil.getInstance().post(BackName("消息"))
    }


    /**
     * News requests pass false here and true from onLoad.
     */
    override fun onRefresh() {
        mPageIndex = 1
        if (mKind == "notice"){
            basePresenter.getNewsList(this, mPageIndex, false)
        }else if (mKind == "bulletin"){
            basePresenter.getNoticeList(this, mPageIndex)
        }
    }

    override fun onLoad() {
        // Example: with 20 rows held and a total of 35 another page is requested, and with 35 held
        // the load-more spinner is simply stopped.
        if (mDataList.size < mTotalSize) {
            if (mKind == "notice"){
                // News leaves mPageIndex to be raised in onLoadMoreData, while bulletins raise it
                // before the request so noticeList sees a value above 1 and appends.
                basePresenter.getNewsList(this, mPageIndex + 1, true)
            }else if (mKind == "bulletin"){
                mPageIndex++
                basePresenter.getNoticeList(this, mPageIndex)
            }
        } else {//数据已经加载完成
            finishLoadMore()
        }
    }

    override fun onContenClick(position: Int) {
        // position indexes mAdapter.data, which is mDataList after every reply.
        val bean = mAdapter.data[position]
        when (mKind) {
            "notice" -> {
                val map = HashMap<String, Any>()
                map["news_id"] = bean.id
                map["pushRole"] = 1
                map["source"] = bean.source
                umengBuriedPoint(map, ConstantsUtil.CLICK_POLICY_NEWS)
                startActivity(Intent(this, NewsWebViewActivity::class.java)
                        .putExtra("url", bean.detailUrl)
                        .putExtra("title", bean.title)
                        .putExtra("content", ""))
            }
            "bulletin" -> {
                // Bulletin rows hold only id, title and publishTime, so the full notice is
                // requested by id.
                basePresenter.getNoticeDetail(this, bean.id)
            }
        }
    }

    /**
     * Both the system back and the toolbar back text end in onBack.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onBack()
    }

    override fun onClick(v: View?) {
        onBack()
    }

    private fun onBack() {
        // When started with splash set to true, the main activity route is opened as this screen
        // finishes.
        if (splash){
            finish()
            ARouterUtil.getInstance().enterActivity("/sellermainlib/MainActivity")
        }else{
            finish()
        }
    }
}
