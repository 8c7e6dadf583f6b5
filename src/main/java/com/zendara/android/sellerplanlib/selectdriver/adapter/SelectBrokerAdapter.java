/*
 * Shows BrokerBean rows in the shared select-driver row layout. Every view type gets the same
 * SelectBrokerHolderBinding, whose onBind does all the field binding. The list given to the
 * constructor goes to BaseRvAdapter, and rows are read back through getData.
 */
package com.zendara.android.sellerplanlib.selectdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.selectdriver.holder.SelectBrokerHolderBinding;

import java.util.List;

public class SelectBrokerAdapter extends BaseRvAdapter<BrokerBean> {

    private final Context mContext;
    private final int EMPTY_VIEW = 1;
    private final int ITEM_VIEW = 2;

    public SelectBrokerAdapter(List<BrokerBean> mData, Context context) {
        super(mData);
        this.mContext = context;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_select_driver, parent, false);
        return new SelectBrokerHolderBinding(view);
    }

    @Override
    public void onBindItemViewHolder(@NonNull BaseBindingViewHolder holder, int position) {
        // Binding is handed entirely to the holder, with the item at this position.
        holder.onBind(getData().get(position));
    }
}
