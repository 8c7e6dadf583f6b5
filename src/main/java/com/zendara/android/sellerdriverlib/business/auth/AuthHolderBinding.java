/*
 * Holds one verification image row. The adapter writes the title straight into tvTitle, and onBind
 * loads the normalized URL into the image and wires its click. On click, the raw URL is stored as
 * the image's tag before the view goes to rvItemDiyCViewClickListener; AuthActivity's
 * onRvItemClick reads that tag for iv_pic views.
 */
package com.zendara.android.sellerdriverlib.business.auth;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.bumptech.glide.Glide;
import com.zendara.android.commonlib.utils.UrlFormatUtil;
import com.zendara.android.sellerdriverlib.R;

/**
 * @Desc 认证图片holder
 */

class AuthHolderBinding extends BaseBindingViewHolder<View, String> {
    TextView tvTitle;
    private final ImageView ivPic;
    private final LinearLayout llItemTop;
    private final View itemView;
    private final Context mContext;

    public AuthHolderBinding(View itemView) {
        super(itemView);
        this.itemView = itemView;
        mContext = itemView.getContext();
        tvTitle = (TextView) itemView.findViewById(R.id.tv_atte_title);
        ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        llItemTop = (LinearLayout) itemView.findViewById(R.id.ll_item_top);
    }

    @Override
    public void onBind(String data) {
        super.onBind(data);
        // A null URL skips the image load, but the click listener is still installed.
        if (data!=null) {
            String s = UrlFormatUtil.formatUrl(data);
            Glide.with(mContext).load(s).into(ivPic);
        }



        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set at click time and only when a listener exists, so it always
                // carries the URL bound last to this holder.
                if (rvItemDiyCViewClickListener != null) {
                    ivPic.setTag(data);
                    rvItemDiyCViewClickListener.onRvItemDiyCViewClick(ivPic);
                }
            }
        });



    }
}
