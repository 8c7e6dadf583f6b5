/*
 * Shows DriverBean rows, or a placeholder when the adapter's data is missing or empty.
 * getItemViewType decides for the whole list rather than per row, and onCreateItemViewHolder picks
 * the layout from that code. onBindItemViewHolder tells the two holders apart by class. The
 * constructor takes only a Context, which the placeholder uses to load its text and image.
 */
package com.zendara.android.sellerplanlib.selectdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.selectdriver.holder.SelectDriverHolderBinding;

public class SelectDriverAdapter extends BaseRvAdapter<DriverBean> {

    private final Context mContext;
    private final int EMPTY_VIEW = 1;
    private final int ITEM_VIEW = 2;

    public SelectDriverAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_empty_view, parent, false);
            return new EmptyAdapterHolderBinding(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_select_driver, parent, false);
            return new SelectDriverHolderBinding(view);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull BaseBindingViewHolder holder, final int position) {
        // The placeholder binds null because its holder's data type is Void and it reads nothing
        // from the list.
        if (holder instanceof SelectDriverHolderBinding) {
            holder.onBind(getData().get(position));
        } else if (holder instanceof EmptyAdapterHolderBinding) {
            holder.onBind(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list gives EMPTY_VIEW; with, say, three drivers, every position gets
        // ITEM_VIEW.
        if (getData() != null && getData().size() > 0) {
            return ITEM_VIEW;
        } else {
            return EMPTY_VIEW;

        }
    }

    /**
     * Fills the placeholder from fixed resources through the outer adapter's mContext, and sets
     * the hint visible regardless of the layout's own setting.
     */
    private class EmptyAdapterHolderBinding extends BaseBindingViewHolder<View, Void> {

        private final TextView mTvEmpty;
        private final TextView mTvEmptyHint;
        private final ImageView mIvEmpty;

        public EmptyAdapterHolderBinding(View view) {
            super(view);
            mTvEmpty = view.findViewById(R.id.tv_empty_desc);
            mTvEmptyHint = view.findViewById(R.id.tv_empty_hint);
            mIvEmpty = view.findViewById(R.id.iv_empty);
        }

        @Override
        public void onBind(Void data) {
            mTvEmpty.setText( mContext.getResources().getString(R.string.seller_no_driver));
            mIvEmpty.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.seller_img_driver_empty));
            mTvEmptyHint.setText(mContext.getResources().getString(R.string.seller_no_driver_hint));
            mTvEmptyHint.setVisibility(View.VISIBLE);
        }
    }
}
