/*
 * Recycler adapter that shows PlanDetailBean rows as PlanItemView cards. On each bind it wires the
 * card's share, QR and dispatch views to the listeners set on the adapter. addData appends a page
 * and refreshes the whole list.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.listeners.OnShareClickListener;

import java.util.List;

public class SellerPlanAdapter extends BaseRvAdapter<PlanDetailBean> {

    /**
     * Receives taps on both share buttons and the QR button. Those click handlers call it without
     * a null check, so it must be set before those views can be tapped.
     */
    private OnShareClickListener onShareChickListener;
    private OnDispatchClickListener onDispatchClickListener;

    public void setShareClickListener(OnShareClickListener onShareChickListener) {
        this.onShareChickListener = onShareChickListener;
    }

    /**
     * Appends to the existing list, then redraws every row rather than only the new range.
     */
    public void addData(List<PlanDetailBean> data) {
        getData().addAll(data);
        notifyDataSetChanged();
    }

    public void setDispatchClickListener(OnDispatchClickListener onDispatchClickListener) {
        this.onDispatchClickListener = onDispatchClickListener;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        PlanItemView itemView = new PlanItemView(viewGroup.getContext());
        // full width, wrapped height, so the whole row takes a tap
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseBindingViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder baseBindingViewHolder, final int i) {

        PlanDetailBean item = null;

        // An empty list leaves item null, and PlanItemView.onBind returns early for null.
        if (getData() != null && getData().size() > 0) {
            item = getData().get(i);
        }

        PlanItemView itemView = ((PlanItemView) baseBindingViewHolder.getItemView());
        itemView.onBind(item);

        // Listeners are replaced on every bind. Each one captures the position the row was bound
        // at.
        itemView.mTvShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view is passed along so the listener can tell the WeChat, friends and
                // QR buttons apart.
                onShareChickListener.onShareClick(v, i);
            }
        });
        itemView.mTvShareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareChickListener.onShareClick(v, i);
            }
        });
        itemView.mTvDownQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareChickListener.onShareClick(v, i);
            }
        });
        itemView.mTvDispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the share listener, the dispatch listener may be absent. A tap then does
                // nothing.
                if (onDispatchClickListener != null) {
                    onDispatchClickListener.onDispatch(i);
                }
            }
        });
        itemView.onBind(item);
    }

    public interface OnDispatchClickListener {

        void onDispatch(int position);
    }
}
