/*
 * Shows a section heading: the constructor finds the title TextView once, and onBind writes the
 * given string into it unchanged.
 */
package com.zendara.android.sellerplanlib.pushdriver.holder;

import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellerplanlib.R;

public class DriverAdapterTitleHolderBinding extends BaseBindingViewHolder<View, String> {

    public TextView tvTitle;

    public DriverAdapterTitleHolderBinding(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_item_select_title);
    }

    @Override
    public void onBind(String data) {
        // A null string leaves the title empty.
        tvTitle.setText(data);
    }
}
