/*
 * Holder that keeps a typed reference to its ContainerItemView so that binding can forward the
 * record to that view.
 */
package com.zendara.android.sellerorderlib.business.orderdetail.container;

import android.view.View;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.bean.ContainerBean;

class ContainerHolderBinding extends BaseBindingViewHolder<View, ContainerBean> {
    
    private final ContainerItemView itemView;

    public ContainerHolderBinding(ContainerItemView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void onBind(ContainerBean item) {
        // Base binding runs first, then the item view shows the box number.
        super.onBind(item);
        itemView.onBind(item);
    }
}
