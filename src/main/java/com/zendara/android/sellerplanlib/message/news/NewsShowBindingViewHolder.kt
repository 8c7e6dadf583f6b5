/*
 * Fills a message row's title and date from a NewsListBean, while the image and click are left to
 * NewsShowAdapter. The views are looked up once when the holder is created and reused on each
 * bind.
 */
package com.zendara.android.sellerplanlib.message.news

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import com.zendara.android.commonlib.bean.NewsListBean
import com.zendara.android.commonlib.utils.DateUtil
import com.zendara.android.sellerplanlib.R

/**
 * 描述：消息——新闻
 */
class NewsShowBindingViewHolder : BaseBindingViewHolder<View, NewsListBean> {
    private val ivMessageNewsView = itemView.findViewById<ImageView>(R.id.iv_message_news_view)
    private val tvMsgNewsTitle = itemView.findViewById<TextView>(R.id.tv_msg_news_title)
    private val tvMsgNewsContent = itemView.findViewById<TextView>(R.id.tv_msg_news_content)
    private val rlMessageItem = itemView.findViewById<RelativeLayout>(R.id.rl_message_item)

    constructor(itemView: View) : super(itemView)

    override fun onBind(data: NewsListBean?) {
        super.onBind(data)
        // data!! throws on a null bean; type 1 or 2 adds a bracketed prefix and any other type
        // adds none, so type 2 with title "X" shows "[上线通知]X".
        val type:String = when (data!!.type) {
            1 -> "[通知公告]"
            2 -> "[上线通知]"
            else -> ""
        }
        tvMsgNewsTitle.text = type + data.title
        // publishTime is shown as a date in yyyy.MM.dd form.
        tvMsgNewsContent.text = DateUtil.getTimeStampToStr(data.publishTime, "yyyy.MM.dd")
    }
}
