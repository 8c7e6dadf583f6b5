/*
 * Connects one WayBillItemView to its row data, forwarding each bind to the view and re-attaching
 * the holder's in-row click listener.
 */
package com.zendara.android.sellermainlib.business.waybill.inner;

import android.view.View;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.adapter.WayBillItemView;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

class WayBillHolderBinding extends BaseBindingViewHolder<View, WayBillBean.ListBean> {
    private final WayBillItemView itemView;

    public WayBillHolderBinding(WayBillItemView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void onBind(WayBillBean.ListBean listDataBean) {
        super.onBind(listDataBean);
        itemView.onBind(listDataBean);
        // Done on every bind, so a recycled view always reports button taps through this holder's
        // listener.
        setDiyViewClickListener();
    }

    public void setDiyViewClickListener() {
        itemView.setDiyViewClickListener(rvItemDiyCViewClickListener);
    }
}
