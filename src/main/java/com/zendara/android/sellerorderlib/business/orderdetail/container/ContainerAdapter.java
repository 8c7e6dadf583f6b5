/*
 * Binds a list of container records into rows, each a ContainerItemView wrapped in a
 * ContainerHolderBinding, numbered by position.
 */
package com.zendara.android.sellerorderlib.business.orderdetail.container;

import android.view.ViewGroup;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.ContainerBean;
import com.zendara.android.sellerorderlib.R;

/**
 * 集装箱号
 */

public class ContainerAdapter extends BaseRvAdapter<ContainerBean> {
    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ContainerHolderBinding(new ContainerItemView(parent.getContext()));
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        if (holder instanceof ContainerHolderBinding) {
            holder.onBind(getData().get(position));
            TextView mTvNo = holder.getItemView().findViewById(R.id.tv_item_container_code);
            // Shows a 1-based row number, so position 0 reads "1". This text view is separate from
            // the one that shows the box number set by the item view.
            mTvNo.setText((position + 1) + "");
        }
    }
}
