/*
 * Recycler row for a news entry: onBind casts the item to NewsListBean and fills the title and, in
 * the content view, the publish time formatted by DateUtil.
 */
package com.zendara.android.sellerplanlib.message.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.bean.NewsListBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.sellerplanlib.R;

public class NewsShowViewHolder extends BaseViewHolder {

    private TextView titleView;
    private TextView contentView;
    private RelativeLayout itemLayout;
    private ImageView newsImage;

    /**
     * The item must be a NewsListBean; any other type throws ClassCastException here.
     */
    public void onBind(Object data) {
        bindNews((NewsListBean) data);
    }

    public NewsShowViewHolder(View itemView) {
        super(itemView);
        newsImage = itemView.findViewById(R.id.iv_message_news_view);
        titleView = itemView.findViewById(R.id.tv_msg_news_title);
        contentView = itemView.findViewById(R.id.tv_msg_news_content);
        itemLayout = itemView.findViewById(R.id.rl_message_item);
    }

    public void bindNews(NewsListBean msgNewsBean) {
        // Passes the bean to the base onBind before the views are filled.
        super.onBind(msgNewsBean);
        titleView.setText(msgNewsBean.getTitle());
        // The second text line shows the formatted publish time, not body text.
        contentView.setText(DateUtil.formatDateTime(msgNewsBean.getPublishTime()));

    }


}
