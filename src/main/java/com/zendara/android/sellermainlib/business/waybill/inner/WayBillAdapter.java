/*
 * Binds waybill rows to a recycler view. Each item becomes a WayBillItemView wrapped in a
 * WayBillHolderBinding, and binding hands the row's data to that holder.
 */
package com.zendara.android.sellermainlib.business.waybill.inner;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.adapter.WayBillItemView;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

import java.util.List;

public class WayBillAdapter extends BaseRvAdapter<WayBillBean.ListBean> {
    /**
     * Appends a page to the existing rows and redraws the whole list; getData() must return a
     * modifiable list.
     */
    public void addData(List<WayBillBean.ListBean> items) {
        getData().addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        holder.onBind(
                getData().get(position)
        );
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same view.
        WayBillItemView itemView = new WayBillItemView(parent.getContext());
        // full width, wrapped height, so the whole row takes a tap
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new WayBillHolderBinding(itemView);
    }
}
