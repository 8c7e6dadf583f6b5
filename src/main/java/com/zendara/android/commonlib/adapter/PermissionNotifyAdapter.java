/*
 * Shows a list of permission explanations in a dialog, one row per item with a title, description
 * text and icon. Rows are inflated from an item layout and wrapped in a holder that looks up its
 * three views once. Each row is then filled from the item at the bound position.
 */
package com.zendara.android.commonlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.commonlib.R;
import com.zendara.android.commonlib.bean.PermissionData;

/**
 * 权限说明dialog适配器
 *
 */
public class PermissionNotifyAdapter extends BaseRvAdapter<PermissionData> {
    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.popdialog_permission_pop_item, viewGroup, false);
        return new ItemAdapterHolderBinding(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder viewHolder, int position) {
        ItemAdapterHolderBinding holder = (ItemAdapterHolderBinding) viewHolder;
        // Binding is skipped when there is no data, which leaves the row's previous text and icon
        // in place.
        if (getData() != null && getData().size() > 0) {
            PermissionData data = getData().get(position);
            String name = data.getName();
            String content = data.getContent();
            holder.mTvTitle.setText(name);
            holder.mTvContent.setText(content);
            holder.mIvIcon.setImageResource(data.getResId());
        }
    }

    /**
     * The views are resolved once in the constructor, so each bind only has to set values.
     */
    private static class ItemAdapterHolderBinding extends BaseBindingViewHolder<View, String> {
        private final View itemView;
        private final TextView mTvTitle;
        private final TextView mTvContent;
        private final ImageView mIvIcon;

        public ItemAdapterHolderBinding(View view) {
            super(view);
            this.itemView = view;
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_permission_item_title);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_permission_pop_content);
            mIvIcon = (ImageView) itemView.findViewById(R.id.iv_permission_icon);
        }


    }


}
