/*
 * Generic adapter whose rows are AvailableItemView instances built in code, with no layout
 * inflation. Binding passes the item at each position to setData, which handles DriverBean,
 * ShipBean and BrokerBean.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

public class AvailableAdapter<T> extends BaseRvAdapter<T> {
    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseBindingViewHolder(new AvailableItemView(parent.getContext()));
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        AvailableItemView itemView = (AvailableItemView) holder.getItemView();
        itemView.setData(getData().get(position));
    }
}
