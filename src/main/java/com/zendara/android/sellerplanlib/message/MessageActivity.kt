/*
 * Message centre listing each message kind with its unread count. The presenter loads the counts
 * on every resume and after mark-all-read, and showResult hands them to the adapter. Tapping a
 * kind routes to that kind's own list screen, and the toolbar's first right text marks everything
 * read.
 */
package com.zendara.android.sellerplanlib.message

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.solrevel.zrecyclerviewlib.ZRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.commonlib.bean.MessageCountBean
import com.zendara.android.commonlib.listeners.ToolBarRightClickListener
import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.zview.ToolBarView
import com.zendara.android.sellercommonlib.RouterList
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellerplanlib.R

/**
 * 消息：各类消息及未读数，点击进入该类消息列表
 */
@Route(path = RouterList.MESSAGE_ACTIVITY)
class MessageActivity : SellerBasePActivity<IMessageView, MessagePresenter<IMessageView>>(), IMessageView,
    OnMessageKindClickListener, ToolBarRightClickListener {

    /**
     * lateinit: set in onCreate, before onResume starts the first load that ends in showResult.
     */
    private lateinit var mAdapter: MessageRvAdapter

    override fun initPresenter(): MessagePresenter<IMessageView> {
        return MessagePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_message)
        val toolBar = findViewById<ToolBarView>(R.id.toolbar_message)
        toolBar.titleTv.text = resources.getString(R.string.seller_message_title)
        toolBar.rightOneTv.text = resources.getString(R.string.seller_message_all_read)
        toolBar.rightOneTv.visibility = View.VISIBLE
        toolBar.setToolBarRightClickListener(this)
        mAdapter = MessageRvAdapter()
        // The adapter reports taps back through onMessageClick.
        mAdapter.addOnItemClickListener(this)
        findViewById<ZRecyclerView>(R.id.rv_message).adapter = mAdapter
    }

    // 每次回到本页都重新取未读数，读过的消息随之减少
    override fun onResume() {
        super.onResume()
        basePresenter.getMessageList(this)
    }

    override fun showResult(data: ArrayList<MessageCountBean>) {
        mAdapter.refreshData(data)
    }

    override fun allReadBack() {
        // Reloads the counts so the list reflects the mark-all-read call.
        basePresenter.getMessageList(this)
    }

    override fun onRightOneTvClick(textView: TextView?) {
        basePresenter.setAllRead(this)
    }

    override fun onRightTwoTvClick(textView: TextView?) {
    }

    // notice 的 type：1 资金变动，2 运单状态，3 政策新闻；-1 接单申请；12 司机申请支付运费；4 系统公告
    override fun onMessageClick(view: RecyclerView.ViewHolder?, type: Int, kind: String) {
        // Types 3 and 4, and any type not listed, fall through to the news list. kind is passed on
        // unchanged as the route extra.
        val path = when (type) {
            1 -> RouterList.MESSAGE_CAPITAL_CHANGE
            2 -> RouterList.MESSAGE_ORDER_STATUS
            -1 -> RouterList.MESSAGE_APPLY_ORDER
            12 -> RouterList.MESSAGE_DRIVER_APPLY
            else -> RouterList.MESSAGE_NEWS_SHOW
        }
        ARouterUtil.getInstance().enterActivity(path, "kind", kind)
    }
}
