/*
 * Binds one waybill list entry to a WayBillItemView. onBind casts the item to WayBillBean.ListBean
 * and calls bindBean, which records the item in the base holder, fills the view and attaches the
 * click listener.
 */
package com.zendara.android.sellermainlib.business.waybill.inner;

import android.annotation.SuppressLint;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.adapter.WayBillItemView;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

class WayBillHolder extends BaseViewHolder {
    private WayBillItemView waybillItemView;

    public WayBillHolder(WayBillItemView itemView) {
        super(itemView);
        this.waybillItemView=itemView;
    }

    @SuppressLint("SetTextI18n")
    public void bindBean(WayBillBean.ListBean bean) {
        super.onBind(bean);
        waybillItemView.bindData(bean);
        // The listener is set again on every bind, so a recycled view always carries the holder's
        // current rvItemDiyCViewClickListener.
        bindClickListener();
    }

    public void bindClickListener() {
        waybillItemView.setDiyViewClickListener(rvItemDiyCViewClickListener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBind(Object mData) {
        bindBean((WayBillBean.ListBean) mData);
    }
}
