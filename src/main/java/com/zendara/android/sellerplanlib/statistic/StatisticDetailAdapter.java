/*
 * Recycler adapter for statistic records that shows a single placeholder row when there is no
 * data. refreshData replaces an empty or null list with one TotalCarBean marked emptyType 1.
 * getItemViewType maps that marker to the empty view type, onCreateItemViewHolder inflates the
 * empty layout for it, and onBindItemViewHolder fills its message. Every other row wraps a
 * StatisticItemView bound to its TotalCarBean.
 */
package com.zendara.android.sellerplanlib.statistic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;
import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.adapter.StatisticItemView;
import com.zendara.android.sellercommonlib.bean.TotalCarBean;
import com.zendara.android.sellerplanlib.R;

import java.util.ArrayList;

public class StatisticDetailAdapter extends BaseRvAdapter<TotalCarBean> {

    /**
     * Same value as the emptyType marker set on the placeholder bean, which ties getItemViewType
     * to onCreateItemViewHolder.
     */
    private final int emptyViewType = 1;
    private Context context;

    public StatisticDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        if (viewType == emptyViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_empty_view,parent,false);
            return new EmptyAdapterHolder(view);
        }
        // Normal rows use the plain base holder with a new StatisticItemView as its item view;
        // onBindItemViewHolder casts back to that class.
        return new BaseViewHolder<View, TotalCarBean>(new StatisticItemView(parent.getContext()));
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof EmptyAdapterHolder) {
            ((EmptyAdapterHolder) holder).emptyDescText.setText(context.getResources().getString(R.string.seller_no_bill));
        }else {
            TotalCarBean totalCarBean = getData().get(position);
            ((StatisticItemView)holder.getItemView()).onBind(totalCarBean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: after refreshData(null), position 0 holds the placeholder, so this returns 1
        // and the empty layout is inflated.
        if (getData().get(position).emptyType == 1){
            return emptyViewType;
        }else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public synchronized BaseRvAdapter refreshData(ArrayList<TotalCarBean> arr) {
        // an empty list is shown as a single placeholder item
        if (arr == null || arr.size() == 0){
            // Existing rows are cleared first, so the placeholder is always the only item.
            // notifyDataSetChanged() is then called before returning.
            getData().clear();
            TotalCarBean totalCarBean = new TotalCarBean();
            totalCarBean.emptyType = 1;
            getData().add(totalCarBean);
            notifyDataSetChanged();
            return this;
        }else {
            // Non-empty lists go to the base implementation unchanged.
            return super.refreshData(arr);
        }
    }

    /**
     * Holds the placeholder row's views; only emptyDescText is filled by this adapter.
     */
    private static class EmptyAdapterHolder extends BaseViewHolder<View, TotalCarBean> {

        private View itemView;
        private TextView emptyDescText;
        private TextView emptyHintText;
        private ImageView emptyImage;

        public EmptyAdapterHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            emptyDescText = itemView.findViewById(R.id.tv_empty_desc);
            emptyHintText = itemView.findViewById(R.id.tv_empty_hint);
            emptyImage = itemView.findViewById(R.id.iv_empty);
        }
    }
}
