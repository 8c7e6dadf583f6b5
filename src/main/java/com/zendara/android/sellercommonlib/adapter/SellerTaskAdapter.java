/*
 * Recycler adapter that shows PlanDetailBean rows as TaskItemView cards. addData appends a page
 * and refreshes the whole list. It stores share and dispatch listeners through its setters.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.listeners.OnShareClickListener;

import java.util.List;

public class SellerTaskAdapter extends BaseRvAdapter<PlanDetailBean> {
    private OnShareClickListener onShareChickListener;
    private OnDispatchClickListener onDispatchClickListener;

    public void setShareClickListener(OnShareClickListener onShareChickListener) {
        this.onShareChickListener = onShareChickListener;
    }

    /**
     * Adds the new items after the current ones, then calls notifyDataSetChanged for the whole
     * list.
     */
    public void addData(List<PlanDetailBean> data) {
        getData().addAll(data);
        notifyDataSetChanged();
    }

    public void setDispatchClickListener(OnDispatchClickListener onDispatchClickListener) {
        this.onDispatchClickListener = onDispatchClickListener;
    }
    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        TaskItemView itemView = new TaskItemView(parent.getContext());
        // full width, wrapped height, so the whole row takes a tap
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseBindingViewHolder<>(itemView);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        PlanDetailBean item = null;

        // With no data the row is bound with a null item.
        if (getData() != null && getData().size() > 0) {
            item = getData().get(position);
        }

        TaskItemView itemView = ((TaskItemView) holder.getItemView());
        itemView.onBind(item);
    }

    /**
     * A dispatch callback keyed by row position. It is declared separately from the one in
     * SellerPlanAdapter.
     */
    public interface OnDispatchClickListener {

        void onDispatch(int position);
    }

}
