/*
 * Recycler adapter that wraps each RouteLimitBean in a new RouteLimitItem row and binds the row by
 * position.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.commonlib.bean.RouteLimitBean;

public class RouteLimitAdapter extends BaseRvAdapter<RouteLimitBean> {



    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        return new BaseBindingViewHolder(new RouteLimitItem(viewGroup.getContext()));
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder baseBindingViewHolder, int i) {

        // A negative position binds nothing.
        if (i < 0) {
            return;
        }
        RouteLimitBean item = null;

        // With no data the item stays null, and RouteLimitItem.onBind ignores a null item.
        if (getData() != null && getData().size() > 0) {
            item = getData().get(i);
        }
        ((RouteLimitItem) baseBindingViewHolder.getItemView()).onBind(item);

    }
}
