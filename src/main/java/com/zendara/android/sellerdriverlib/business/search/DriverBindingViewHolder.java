/*
 * Adapts a DriverItemView to the recycler view base holder. Binding passes the row's data object
 * straight to the view's own onBind, which decides how to render it.
 */
package com.zendara.android.sellerdriverlib.business.search;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

public class DriverBindingViewHolder extends BaseBindingViewHolder<DriverItemView, Object> {


    private final DriverItemView itemView;

    public DriverBindingViewHolder(DriverItemView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void onBind(Object data) {
        itemView.onBind(data);

    }


}
