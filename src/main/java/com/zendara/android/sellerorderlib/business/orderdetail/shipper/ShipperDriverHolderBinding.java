/*
 * Holds a ShipperDriverItem row view and passes each bound SailorInfo to it after the base
 * holder's own onBind. It keeps a typed reference so the item's onBind can be called without a
 * cast.
 */
package com.zendara.android.sellerorderlib.business.orderdetail.shipper;

import android.view.View;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.adapter.ShipperDriverItem;
import com.zendara.android.sellercommonlib.bean.SailorInfo;

class ShipperDriverHolderBinding extends BaseBindingViewHolder<View, SailorInfo> {

    private final ShipperDriverItem itemView;

    public ShipperDriverHolderBinding(ShipperDriverItem itemView) {
        super(itemView);
        this.itemView = itemView;
    }


    @Override
    public void onBind(SailorInfo data) {
        super.onBind(data);
        itemView.onBind(data);
    }
}
