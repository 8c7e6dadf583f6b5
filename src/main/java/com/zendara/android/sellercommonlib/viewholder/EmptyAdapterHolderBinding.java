/*
 * Binds an empty-list placeholder. onBind copies the description, image resource and button title
 * from RvEmptyData into three views, which the constructor looks up once.
 */
package com.zendara.android.sellercommonlib.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;

/**
 *
 * @Description: 空布局
 */

public class EmptyAdapterHolderBinding extends BaseBindingViewHolder<View, RvEmptyData> {
    public TextView mTvDesc;
    public ImageView mIvEmpty;
    public Button mBtnTitle;
    public View itemView;
    private final Context mContext;

    public EmptyAdapterHolderBinding(View itemView) {
        super(itemView);
        // The item view's context is kept so that onBind can resolve the drawable resource id
        // taken from the data.
        mContext=itemView.getContext();
        this.itemView=itemView;
        mTvDesc = (TextView) itemView.findViewById(R.id.tv_empty_desc);
        mIvEmpty = (ImageView) itemView.findViewById(R.id.iv_empty);
        mBtnTitle = (Button) itemView.findViewById(R.id.btn_add_title);

    }

    @Override
    public void onBind(RvEmptyData data) {
        super.onBind(data);
        mTvDesc.setText(data.getDesc());
        // getRes must return a drawable resource id, which is resolved through the context's
        // Resources on every bind.
        mIvEmpty.setImageDrawable(mContext.getResources().getDrawable(data.getRes()));
        mBtnTitle.setText(data.getTitle());

    }
}
