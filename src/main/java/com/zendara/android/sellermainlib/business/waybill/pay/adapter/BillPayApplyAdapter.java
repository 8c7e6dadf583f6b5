/*
 * Feeds waybill list items into a RecyclerView whose rows each have a tap area for choosing that
 * row. Row views come from the item layout and are wrapped in BillPayApplyHolderBinding, which
 * draws the item and its check state. Taps on the choose area are passed, with the row position,
 * to the registered ChooseItemListener, and are ignored while none is set.
 */
package com.zendara.android.sellermainlib.business.waybill.pay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellermainlib.R;

public class BillPayApplyAdapter extends BaseRvAdapter<WayBillBean.ListBean> {
    private ChooseItemListener chooseItemListener;
    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BillPayApplyHolderBinding(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seller_layout_bill_apply_item,parent,false));
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, final int position) {
        holder.onBind(getData().get(position));
        // The listener is replaced on every bind and captures the position bound at that moment,
        // so a tap reports the index the row was last bound to.
        holder.itemView.findViewById(R.id.ll_bill_ck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseItemListener !=null){
                    chooseItemListener.chooseCurrentItem(view,position);
                }
            }
        });
    }

    public void setChooseItemListener(ChooseItemListener chooseItemListener) {
        this.chooseItemListener = chooseItemListener;
    }

    public interface ChooseItemListener{
        void chooseCurrentItem(View view, int position);
    }
}
