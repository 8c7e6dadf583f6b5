/*
 * Shows DriverSearchBean rows in the select-driver row layout, each bound by
 * SelectSearchDriverHolderBinding with the item at its position. The layout is resolved through
 * the common library's R class rather than this module's.
 */
package com.zendara.android.sellerplanlib.selectdriver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.DriverSearchBean;
import com.zendara.android.sellerplanlib.selectdriver.holder.SelectSearchDriverHolderBinding;

public class SelectSearchDriverAdapter extends BaseRvAdapter<DriverSearchBean> {

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_select_driver, parent, false);
        return new SelectSearchDriverHolderBinding(view);
    }

    @Override
    public void onBindItemViewHolder(@NonNull BaseBindingViewHolder holder, int position) {
        // As in the other adapters here, the holder fills every field of the row.
        holder.onBind(getData().get(position));
    }
}
