/*
 * Binds a search-result driver row by passing each bean on to the `DriverItemView` that is the
 * holder's item view; the holder itself does no display work.
 */
package com.zendara.android.sellerdriverlib.business.search;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

public class DriverViewHolder extends BaseViewHolder<DriverItemView, Object> {
    private DriverItemView driverItemView;

    public DriverViewHolder(DriverItemView itemView) {
        super(itemView);
        driverItemView = itemView;
    }

    @Override
    public void onBind(Object bean) {
        driverItemView.onBind(bean);
    }
}
