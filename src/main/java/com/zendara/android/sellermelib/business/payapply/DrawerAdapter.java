/*
 * RecyclerView adapter that lists DrawerBean entries. Each entry is inflated from
 * seller_item_drawer into a DrawerAdapterViewHolder, which is given this adapter's display mode to
 * choose its styling.
 */
package com.zendara.android.sellermelib.business.payapply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;
import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.bean.DrawerBean;
import com.zendara.android.sellermelib.R;

import java.util.ArrayList;

public class DrawerAdapter extends BaseRvAdapter<DrawerBean> {
    // handed to each view holder; 1 selects the highlighted style
    private int displayMode = 0;

    /**
     * The mode is fixed when the adapter is built, and every holder it creates gets the same
     * value.
     */
    public DrawerAdapter(ArrayList<DrawerBean> dataList, int displayMode) {
        super(dataList);
        this.displayMode = displayMode;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new DrawerAdapterViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_drawer, parent, false),
                displayMode);
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        // Only DrawerAdapterViewHolder instances are bound; any other holder type is left
        // untouched. The position indexes straight into getData().
        if (holder instanceof DrawerAdapterViewHolder) {
            ((DrawerAdapterViewHolder) holder).bindDrawer(getData().get(position));
        }
    }
}
