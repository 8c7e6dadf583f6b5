/*
 * Binds an error row for a list of String items; onBind leaves the view untouched, so the given
 * string is never shown.
 */
package com.zendara.android.sellerplanlib.pushdriver.holder;

import android.view.View;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

public class DriverAdapterErrorHolderBinding extends BaseBindingViewHolder<View, String> {
    public DriverAdapterErrorHolderBinding(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(String data) {
    }
}
