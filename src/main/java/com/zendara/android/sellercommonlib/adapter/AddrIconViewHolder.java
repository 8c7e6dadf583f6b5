/*
 * Shows one address icon chosen by an Integer code: 1 gives the green dot, 2 the red dot.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.view.View;
import android.widget.ImageView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.R;

public class AddrIconViewHolder extends BaseBindingViewHolder<View, Integer> {

    private final ImageView mIvAddr;

    public AddrIconViewHolder(View itemView) {
        super(itemView);
        mIvAddr = itemView.findViewById(R.id.iv_item_addr_icon);
    }

    @Override
    public void onBind(Integer bean) {
        super.onBind(bean);
        // Unboxing here throws a NullPointerException if the list holds a null.
        int type = bean;
        switch (type) {
            // Any other code leaves the image untouched, so a recycled row keeps the dot it showed
            // before.
            default:
                break;
            case 1:
                mIvAddr.setImageResource(R.mipmap.seller_icon_addr_green_dot);
                break;
            case 2:
                mIvAddr.setImageResource(R.mipmap.seller_icon_addr_red_dot);
                break;
        }

    }
}
