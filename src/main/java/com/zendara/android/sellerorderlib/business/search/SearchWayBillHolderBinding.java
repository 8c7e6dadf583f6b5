/*
 * Holds one way-bill row and passes each bound bean to the row view.
 */
package com.zendara.android.sellerorderlib.business.search;

import android.view.View;

import androidx.annotation.NonNull;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.adapter.WayBillItemView;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

class SearchWayBillHolderBinding extends BaseBindingViewHolder<View, WayBillBean.ListBean> {

    private final WayBillItemView itemView;

    public SearchWayBillHolderBinding(WayBillItemView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void onBind(@NonNull WayBillBean.ListBean itemData) {
        // The base class gets the bean first, then the row view draws it.
        super.onBind(itemData);
        this.itemView.onBind(itemData);
        // The click listener is attached again on every bind, so a recycled row carries the
        // holder's current listener.
        setDiyViewClickListener();
    }

    public void setDiyViewClickListener() {
        this.itemView.setDiyViewClickListener(rvItemDiyCViewClickListener);
    }

}
