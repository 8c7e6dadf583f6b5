/*
 * Holder that fills a WayBillItemView from one waybill item and, on every bind, gives the row view
 * the base holder's click listener.
 */
package com.zendara.android.sellerorderlib.business.exception;

import android.view.View;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.adapter.WayBillItemView;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

class ExceptionWayBillHolderBinding extends BaseBindingViewHolder<View, WayBillBean.ListBean> {
    private final WayBillItemView itemView;

    public ExceptionWayBillHolderBinding(WayBillItemView itemView) {
        super(itemView);
        this.itemView=itemView;
    }

    @Override
    public void onBind(WayBillBean.ListBean data) {
        super.onBind(data);
        itemView.onBind(data);
        // Repeated on each bind, so a recycled row forwards its clicks through the current
        // listener.
        setDiyViewClickListener();
    }

    public void setDiyViewClickListener() {
        itemView.setDiyViewClickListener(rvItemDiyCViewClickListener);
    }
}
