/*
 * Binds NewsListBean rows to seller_item_show_news views and forwards row taps to a single
 * listener by position. The kind given at construction decides the image: "news" and "notice" show
 * it loaded with Glide, while "bulletin" hides it. Title and date are filled by
 * NewsShowBindingViewHolder.onBind, so this adapter handles only the image and the click.
 */
package com.zendara.android.sellerplanlib.message.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter
import com.bumptech.glide.Glide
import com.zendara.android.commonlib.bean.NewsListBean
import com.zendara.android.commonlib.utils.UrlFormatUtil
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener
import com.zendara.android.sellerplanlib.R

/**
 * 描述：消息——新闻
 */
class NewsShowAdapter(var kind:String) : BaseRvAdapter<NewsListBean>() {
    private var onItemClickListener: OnAdapterItemContentClickListener? = null

    override fun onCreateItemViewHolder(viewGroup: ViewGroup, viewType: Int): NewsShowBindingViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.seller_item_show_news, viewGroup, false)
        return NewsShowBindingViewHolder(view)
    }

    /**
     * Appends to the adapter's own list; a null list adds nothing but still triggers a full
     * redraw.
     */
    fun addData(data: List<NewsListBean>?) {
        if (data != null) {
            getData().addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onBindItemViewHolder(baseViewHolder: BaseBindingViewHolder<*, Any>, position: Int) {
        val tempBean = data[position]
        baseViewHolder.onBind(tempBean)
        val imageVIew = baseViewHolder.itemView.findViewById<ImageView>(R.id.iv_message_news_view)

        when (kind) {
            "news" -> {
                imageVIew.visibility = View.VISIBLE
                Glide.with(imageVIew)
                        .load(tempBean.imageUrl)
                        .into(imageVIew)
            }
            "notice" -> {
                imageVIew.visibility = View.VISIBLE
                // Values starting with "http" are loaded as they are, and any other value, null
                // included, is passed through UrlFormatUtil.formatUrl first.
                if (tempBean.imageUrl != null) {
                    if (tempBean.imageUrl.startsWith("http")){
                        Glide.with(imageVIew)
                                .load(tempBean.imageUrl)
                                .into(imageVIew)
                    }else{
                        Glide.with(imageVIew)
                                .load(UrlFormatUtil.formatUrl(tempBean.imageUrl))
                                .into(imageVIew)
                    }

                } else {
                    Glide.with(imageVIew)
                            .load(UrlFormatUtil.formatUrl(tempBean.imageUrl))
                            .into(imageVIew)
                }

            }
            "bulletin" -> {
                // GONE also drops the image's space, so bulletin rows show only text.
                imageVIew.visibility = View.GONE
            }
        }

        // The listener is reattached on every bind and captures the position of that bind; with no
        // listener set a tap does nothing.
        baseViewHolder.itemView.findViewById<View>(R.id.rl_message_item).setOnClickListener {
            onItemClickListener?.onContenClick(position)
        }
    }

    fun addOnItemClickListener(onItemClickListener: OnAdapterItemContentClickListener) {
        this.onItemClickListener = onItemClickListener
    }

}
