/*
 * A list view holder for a button item that only keeps its root view and binds no data of its own.
 */
package com.zendara.android.sellercommonlib.viewholder;

import android.view.View;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

/**
 *
 * @Description: 按钮
 */

public class ButtonAdapterHolderBinding extends BaseBindingViewHolder {

    private final View itemView;

    public ButtonAdapterHolderBinding(View itemView) {
        super(itemView);
        this.itemView=itemView;
    }
}
