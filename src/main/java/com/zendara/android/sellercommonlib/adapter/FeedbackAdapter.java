/*
 * Lists feedback entries, each row offering five rating groups from very unpleased to very
 * pleased. Binding fills the row from its FeedbackEntity and then installs one click listener per
 * group. Each listener forwards the row position to the single OnFeedbackClick callback, if one is
 * set, through the method that matches the tapped group.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.FeedbackEntity;
import com.zendara.android.sellercommonlib.viewholder.FeedbackBindingViewHolder;

public class FeedbackAdapter extends BaseRvAdapter<FeedbackEntity> {

    /**
     * Read at click time rather than bind time, so it may be set or replaced after rows are bound;
     * while it is null, taps on the rating groups do nothing.
     */
    private OnFeedbackClick onFeedbackClick;

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackBindingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_layout_feedback_item,parent,false));
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, final int position) {
        // The position is captured as a final value here, so every click reports the index the row
        // had when it was last bound. The five listeners are set again on each bind, replacing
        // those left on a recycled view.
        holder.onBind(getData().get(position));
        holder.getItemView().findViewById(R.id.group_feedback_pleased).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFeedbackClick != null){
                    onFeedbackClick.onFeedbackPleased(position);
                }
            }
        });
        holder.getItemView().findViewById(R.id.group_feedback_unpleased).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFeedbackClick != null){
                    onFeedbackClick.onFeedbackUnPleased(position);
                }
            }
        });
        holder.getItemView().findViewById(R.id.group_feedback_soso).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFeedbackClick != null){
                    onFeedbackClick.onFeedbackSoso(position);
                }
            }
        });
        holder.getItemView().findViewById(R.id.group_feedback_very_pleased).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFeedbackClick != null){
                    onFeedbackClick.onFeedbackVeryPleased(position);
                }
            }
        });
        holder.getItemView().findViewById(R.id.group_feedback_very_unpleased).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFeedbackClick != null){
                    onFeedbackClick.onFeedbackVeryUnPleased(position);
                }
            }
        });
    }

    public void setOnFeedbackClick(OnFeedbackClick onFeedbackClick) {
        this.onFeedbackClick = onFeedbackClick;
    }

    /**
     * Callback for the five rating groups; each method receives the adapter position of the row
     * whose group was tapped.
     */
    public interface OnFeedbackClick{
        void onFeedbackPleased(int position);
        void onFeedbackUnPleased(int position);
        void onFeedbackSoso(int position);
        void onFeedbackVeryPleased(int position);
        void onFeedbackVeryUnPleased(int position);
    }
}
