/*
 * Binds way-bill rows to the search list: each row is a full-width WayBillItemView wrapped in a
 * SearchWayBillHolderBinding, which receives the bean at its position.
 */
package com.zendara.android.sellerorderlib.business.search;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.adapter.WayBillItemView;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

import java.util.List;

public class SearchWayBillAdapter extends BaseRvAdapter<WayBillBean.ListBean> {

    /**
     * Appends to the adapter's own list and redraws every row; an empty list only triggers a
     * redraw.
     */
    public void addData(List<WayBillBean.ListBean> list) {
        getData().addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        WayBillItemView itemView = new WayBillItemView(parent.getContext());
        // full width, wrapped height, so the whole row takes a tap
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new SearchWayBillHolderBinding(itemView);
    }

    @Override
    public void onBindItemViewHolder(@NonNull BaseBindingViewHolder itemHolder, int position) {
        // The bean at this position goes to the holder, which forwards it to the row view.
        itemHolder.onBind(getData().get(position));
    }

}
