/*
 * Shows the empty-state row of the driver list, with a fixed "no owner" message and icon; the item
 * itself is ignored.
 */
package com.zendara.android.sellerplanlib.pushdriver.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellerplanlib.R;

/**
 *推送司机/无货主
 */

public class EmptyAdapterHolder extends BaseViewHolder {
    private Context context;
    public View rootView;
    public TextView descTv;
    public TextView hintTv;
    public ImageView iconIv;

    public EmptyAdapterHolder(View itemView) {
        super(itemView);

        rootView = itemView;
        // The context comes from the row view so that bindEmpty can load resources.
        context = itemView.getContext();
        descTv = (TextView) itemView.findViewById(R.id.tv_empty_desc);
        hintTv = (TextView) itemView.findViewById(R.id.tv_empty_hint);
        iconIv = (ImageView) itemView.findViewById(R.id.iv_empty);
    }

    @Override
    public void onBind(Object o) {
        // Void has no instances, so only null passes this cast, and any other object throws
        // ClassCastException.
        bindEmpty((Void) o);
    }

    /**
     * 数据绑定
     * @param aVoid 项
     */
    public void bindEmpty(Void aVoid) {
        // hintTv is never set here and keeps the text from its layout.
        descTv.setText(context.getResources().getString(R.string.seller_no_push_owner));
        iconIv.setImageDrawable(context.getResources().getDrawable(R.mipmap.seller_icon_no_owner));
    }
}
