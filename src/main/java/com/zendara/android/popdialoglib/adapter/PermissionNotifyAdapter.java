/*
 * Adapts a list of PermissionData into RecyclerView rows that each show one title and one content
 * string. Rows are inflated from a single item layout and wrapped in a private holder that looks
 * up its two text views once. At bind time the adapter reads the entry at the row's position from
 * getData() and copies its title and content into that holder.
 */
package com.zendara.android.popdialoglib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;
import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.popdialoglib.R;
import com.zendara.android.popdialoglib.bean.PermissionData;

public class PermissionNotifyAdapter extends BaseRvAdapter<PermissionData> {


    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot leaves adding the row to the parent to the RecyclerView,
        // while the parent still supplies the layout params.
        View itemView = inflater.inflate(R.layout.popdialog_permission_pop_item, parent, false);
        return new ItemAdapterHolder(itemView);
    }

    /**
     * The cast holds because onCreateItemViewHolder only ever creates ItemAdapterHolder. Binding
     * is skipped when getData() is null or empty.
     */
    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        ItemAdapterHolder itemHolder = (ItemAdapterHolder) holder;
        if (getData() != null && getData().size() > 0) {
            // The position indexes getData() directly, so the adapter's item count must match the
            // list's size.
            PermissionData data = getData().get(position);
            String title = data.getTitle();
            String content = data.getContent();
            itemHolder.titleText.setText(title);
            itemHolder.contentText.setText(content);
        }
    }

    /**
     * Finds the title and content views once, so that binding a recycled row only needs setText
     * calls.
     */
    private static class ItemAdapterHolder extends BaseBindingViewHolder<View, String> {
        private View itemView;
        private TextView titleText;
        private TextView contentText;

        public ItemAdapterHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleText = itemView.findViewById(R.id.tv_permission_item_title);
            contentText = itemView.findViewById(R.id.tv_permission_pop_content);
        }
    }

}
