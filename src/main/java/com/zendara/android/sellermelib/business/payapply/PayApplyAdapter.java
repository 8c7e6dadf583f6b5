/*
 * RecyclerView adapter for PayApplyBean rows, each inflated from seller_layout_apply_item and
 * bound through PayApplyHolderBinding. Taps on a row and on its check area are forwarded by
 * position to two optional listeners set by the host.
 */
package com.zendara.android.sellermelib.business.payapply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.PayApplyBean;
import com.zendara.android.sellermelib.R;

public class PayApplyAdapter extends BaseRvAdapter<PayApplyBean> {

    private ToPayDetailListener toPayDetailListener;
    private ChooseItemListener chooseItemListener;


    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new PayApplyHolderBinding(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.seller_layout_apply_item, parent, false));
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, final int position) {
        // The index into getData() is the adapter position, so the data list must match what the
        // adapter last notified.
        holder.onBind(getData().get(position));
        // Listeners are set anew on every bind and capture that bind's position, so the host must
        // notify the adapter after list changes for the reported positions to stay right.
        holder.itemView.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners are optional; a tap with none set does nothing.
                if (toPayDetailListener != null) {
                    toPayDetailListener.toPayDetail(position);
                }
            }
        });
        holder.itemView.findViewById(R.id.ll_ck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chooseItemListener!=null){
                    // Passes the tapped view as well, so the host can update its checked state.
                    chooseItemListener.chooseCurrentItem(v,position);
                }
            }
        });
    }

    public void setToPayDetailListener(ToPayDetailListener toPayDetailListener) {
        this.toPayDetailListener = toPayDetailListener;
    }
    public void setChooseItemListener(ChooseItemListener chooseItemListener){
        this.chooseItemListener=chooseItemListener;
    }

    public interface ToPayDetailListener {
        void toPayDetail(int position);
    }

    public interface ChooseItemListener{
        void chooseCurrentItem(View view,int position);
    }

}
