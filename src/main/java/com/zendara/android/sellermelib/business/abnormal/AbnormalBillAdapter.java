/*
 * Turns waybill list items into rows of an abnormal-bill list. onCreateItemViewHolder inflates the
 * row layout and wraps it in an AbnormalBillHolder. onBindItemViewHolder fills the row from
 * getData() and wires its call button to the listener given through setListener. A tap reports the
 * row's position, so the owner can look the item up again.
 */
package com.zendara.android.sellermelib.business.abnormal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellermelib.R;

public class AbnormalBillAdapter extends BaseRvAdapter<WayBillBean.ListBean> {

    /**
     * Receives call-button taps; while it is null, taps do nothing.
     */
    private AbnormalCallClickListener listener;

    public void setListener(AbnormalCallClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_abnormal_bill_item, parent, false);
        return new AbnormalBillHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, final int position) {
        holder.onBind(getData().get(position));
        // This runs after holder.onBind, so it replaces the listener onBind put on the same
        // tv_call_drive view; the tap reports the position captured when the row was bound.
        holder.getItemView().findViewById(R.id.tv_call_drive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.orderClicked(position);
                }
            }
        });
    }

}
