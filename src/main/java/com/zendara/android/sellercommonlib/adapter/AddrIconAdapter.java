/*
 * Inflates seller_item_many_addr_icon for each row and passes that row's Integer to an
 * AddrIconViewHolder, which picks the dot icon from the value. A holder of any other type is
 * skipped at bind time and stays unbound.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.R;

/**
 * 地址前面的图标适配器
 */
public class AddrIconAdapter extends BaseRvAdapter<Integer> {
    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_many_addr_icon, parent, false);
        return new AddrIconViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        if (holder instanceof AddrIconViewHolder) {
            ((AddrIconViewHolder) holder).onBind(getData().get(position));
        }
    }
}
