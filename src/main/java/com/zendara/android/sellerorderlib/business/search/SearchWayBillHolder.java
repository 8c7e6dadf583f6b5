/*
 * Binds one waybill row in the search results. onBind casts the adapter item to
 * WayBillBean.ListBean, fills the WayBillItemView with it and attaches the holder's inherited
 * click listener to that view.
 */
package com.zendara.android.sellerorderlib.business.search;

import android.annotation.SuppressLint;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.adapter.WayBillItemView;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

class SearchWayBillHolder extends BaseViewHolder {
    private WayBillItemView waybillItemView;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBind(Object item) {
        bindWayBill((WayBillBean.ListBean) item);
    }

    public SearchWayBillHolder(WayBillItemView itemView) {
        super(itemView);
        this.waybillItemView = itemView;
    }

    @SuppressLint("SetTextI18n")
    public void bindWayBill(WayBillBean.ListBean bean) {
        // Calls the base onBind, not this class's override. The override would route back into
        // bindWayBill without end.
        super.onBind(bean);
        waybillItemView.setData(bean);
        bindClickListener();
    }

    public void bindClickListener() {
        waybillItemView.setDiyViewClickListener(rvItemDiyCViewClickListener);
    }
}
