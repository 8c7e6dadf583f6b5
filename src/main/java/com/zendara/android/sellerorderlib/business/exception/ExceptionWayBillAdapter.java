/*
 * Adapter for the exception waybill list. Every row is a WayBillItemView built with the adapter's
 * type and wrapped in an ExceptionWayBillHolderBinding, which fills it from the
 * WayBillBean.ListBean at that position.
 */
package com.zendara.android.sellerorderlib.business.exception;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.adapter.WayBillItemView;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

/**
 * 异常运单
 */
public class ExceptionWayBillAdapter extends BaseRvAdapter<WayBillBean.ListBean> {
    /**
     * Passed to every row view when it is created; fixed for the life of the adapter.
     */
    private int type;
    public  ExceptionWayBillAdapter(int type){
        this.type=type;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        WayBillItemView itemView = new WayBillItemView(parent.getContext(),type);
        // full width, wrapped height, so the whole row takes a tap
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ExceptionWayBillHolderBinding(itemView);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        // Binding is handed entirely to the holder, which also reattaches the row click listener.
        holder.onBind(getData().get(position));
    }
}
