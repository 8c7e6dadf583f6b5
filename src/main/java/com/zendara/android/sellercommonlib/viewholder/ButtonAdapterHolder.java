/*
 * View holder for a button row. It adds nothing beyond keeping a reference to its item view.
 */
package com.zendara.android.sellercommonlib.viewholder;

import android.view.View;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

public class ButtonAdapterHolder extends BaseViewHolder {
    private View itemView;


    public ButtonAdapterHolder(View itemView) {
        super(itemView);
        this.itemView=itemView;
    }
}
