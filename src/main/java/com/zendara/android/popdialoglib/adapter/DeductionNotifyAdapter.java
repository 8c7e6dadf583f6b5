/*
 * Lists DeductionData entries, each row showing the entry's name as a title and its content below
 * it. onCreateItemViewHolder inflates the row and caches its two text views in a private holder.
 * onBindItemViewHolder casts the holder back and copies the entry's two fields into those views.
 */
package com.zendara.android.popdialoglib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.popdialoglib.R;
import com.zendara.android.popdialoglib.bean.DeductionData;

public class DeductionNotifyAdapter extends BaseRvAdapter<DeductionData> {

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popdialog_deduction_pop_item, parent, false);
        return new ItemAdapterHolderBinding(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        ItemAdapterHolderBinding itemAdapterHolderBinding = (ItemAdapterHolderBinding) holder;
        // The size check only guards a null or empty list; once data is present, position indexes
        // the list directly.
        if (getData() != null && getData().size() > 0) {
            DeductionData deductionData = getData().get(position);
            String name = deductionData.getName();
            String content = deductionData.getContent();
            itemAdapterHolderBinding.mTvTitle.setText(name);
            itemAdapterHolderBinding.mTvContent.setText(content);
        }
    }

    /**
     * Finds the title and content views once per inflated row, so binding does no lookups. The
     * String type argument is not used by this adapter's binding.
     */
    private static class ItemAdapterHolderBinding extends BaseBindingViewHolder<View, String> {
        private final View itemView;
        private final TextView mTvTitle;
        private final TextView mTvContent;

        public ItemAdapterHolderBinding(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_permission_item_title);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_permission_pop_content);
        }
    }
}
