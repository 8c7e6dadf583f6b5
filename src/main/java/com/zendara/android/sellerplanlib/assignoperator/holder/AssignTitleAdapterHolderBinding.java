/*
 * Holds the title row of the assign list and exposes only its checkbox; with a Void data type it
 * binds no bean, so the checkbox state is handled outside this holder.
 */
package com.zendara.android.sellerplanlib.assignoperator.holder;

import android.view.View;
import android.widget.CheckBox;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellerplanlib.R;

public class AssignTitleAdapterHolderBinding extends BaseBindingViewHolder<View, Void> {

    public View itemView;
    public CheckBox cb_assign;


    public AssignTitleAdapterHolderBinding(View itemView) {
        super(itemView);
        this.itemView = itemView;
        cb_assign = itemView.findViewById(R.id.cb_assign);

    }
}
