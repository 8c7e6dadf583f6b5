/*
 * Feeds PoiItemBean search results into a list. Each row is inflated from the
 * seller_activity_amap_model_item layout into an AMapHolder, and binding passes the bean at that
 * position in getData() to bindPoiItem.
 */
package com.zendara.android.sellerplanlib.chooseaddress.amapmodel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;
import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.dto.PoiItemBean;

import java.util.ArrayList;

/**
 * 说明：高德地图搜索适配器
 */
public class AMapAdapter extends BaseRvAdapter<PoiItemBean> {

    public AMapAdapter(ArrayList<PoiItemBean> itemList) {
        super(itemList);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the list add the view itself, while passing
        // parent still applies its layout params.
        return new AMapHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seller_activity_amap_model_item, parent, false));
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateItemViewHolder only creates AMapHolder instances.
        final AMapHolder vh = (AMapHolder) holder;
        vh.bindPoiItem(getData().get(position));
    }
}
