/*
 * Holds the header row of the assign list: it keeps the item view and looks up its checkbox once,
 * with no bind logic, so the checkbox state is changed only through the public checkBox field.
 */
package com.zendara.android.sellerplanlib.assignoperator.holder;

import android.view.View;
import android.widget.CheckBox;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellerplanlib.R;

/**
 * desc: 分配运输人员ViewHolder
 */
public class AssignTitleAdapterHolder extends BaseViewHolder<View, Void> {
    public CheckBox checkBox;
    public View rootView;

    public AssignTitleAdapterHolder(View itemView) {
        super(itemView);
        rootView = itemView;

        checkBox = (CheckBox) rootView.findViewById(R.id.cb_assign);
    }

}
