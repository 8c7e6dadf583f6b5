/*
 * Recycler adapter for purchase orders: each row inflates the purchase item layout into a
 * PurchaseHolderBinding, and binding passes the order at that position to the holder's onBind,
 * which fills the text fields.
 */
package com.zendara.android.sellerplanlib.purchase;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.PurchaseOrderBean;
import com.zendara.android.sellerplanlib.R;

/**
 * 采购单列表adapter
 */
public class PurchaseAdapter extends BaseRvAdapter<PurchaseOrderBean> {
    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that the recycler view, not the inflater, adds the
        // row to the parent.
        return new PurchaseHolderBinding(LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_layout_purchase_item, parent, false));
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        //获取当前条目并设置数据内容
        holder.onBind(getData().get(position));
    }


}
