/*
 * Fills an empty-list placeholder whose look depends on an Integer type code. The constructor
 * caches the view's Context and looks up the text and image views. onBind uses that code to pick a
 * description string and an icon from resources.
 */
package com.zendara.android.sellerplanlib.pushdriver.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellerplanlib.R;

public class EmptyAdapterHolderBinding extends BaseBindingViewHolder<View, Integer> {

    public View itemView;

    /**
     * Kept so onBind can reach resources for both the description text and the drawable.
     */
    private final Context mContext;

    public TextView mTvEmpty;
    public TextView mTvEmptyHint;
    public ImageView mIvEmpty;

    public EmptyAdapterHolderBinding(View itemView) {
        super(itemView);
        this.itemView = itemView;
        mContext = itemView.getContext();
        mTvEmpty = itemView.findViewById(R.id.tv_empty_desc);
        mTvEmptyHint = itemView.findViewById(R.id.tv_empty_hint);
        mIvEmpty = itemView.findViewById(R.id.iv_empty);
    }

    @Override
    public void onBind(Integer data) {
        // data.intValue() unboxes the code, so a null value throws NullPointerException; 6 selects
        // the driver text and icon, while 0 or 7 fall through to the owner ones.
        String emptyDesc;
        int emptyIcon;

        // type 6 shows the empty driver state, any other type the empty owner state
        if (data.intValue() == 6) {
            emptyDesc = mContext.getResources().getString(R.string.seller_no_driver);
            emptyIcon = R.mipmap.seller_img_driver_empty;
        } else {
            emptyDesc = mContext.getResources().getString(R.string.seller_no_push_owner);
            emptyIcon = R.mipmap.seller_icon_no_owner;

        }

        // Only the description and icon change here; the hint text view is not written by onBind.
        mTvEmpty.setText(emptyDesc);
        mIvEmpty.setImageDrawable(mContext.getResources().getDrawable(emptyIcon));

    }
}
