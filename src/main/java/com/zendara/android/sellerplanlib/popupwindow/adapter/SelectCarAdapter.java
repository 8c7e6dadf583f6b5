/*
 * Inflates seller_item_select_car rows and hands each CarBean to SelectCarHolder, which holds all
 * per-row display and selection logic.
 */
package com.zendara.android.sellerplanlib.popupwindow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.CarBean;
import com.zendara.android.sellerplanlib.R;

public class SelectCarAdapter extends BaseRvAdapter<CarBean> {

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_select_car,parent,false);
        return new SelectCarHolder(inflate);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        // Binding is delegated wholly to the holder's onBind, with position mapped straight to the
        // list entry.
        CarBean carBean = getData().get(position);
        holder.onBind(carBean);

    }
}
