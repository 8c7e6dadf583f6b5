/*
 * Adapts a list of DriverBean items for a recycler view: each row is a new AvailableItemView held
 * by a BaseViewHolder, and binding hands the row's item to that view's setData.
 */
package com.zendara.android.sellermainlib.business.driver.adapter;

import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;
import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.dto.DriverBean;

import java.util.ArrayList;

public class AvailableAdapter<T extends DriverBean> extends BaseRvAdapter<T> {


    public AvailableAdapter(ArrayList<T> arrayList) {
        super(arrayList);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(new AvailableItemView(parent.getContext()));
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        ((AvailableItemView) holder.getItemView()).setData(getData().get(position));
    }

}
