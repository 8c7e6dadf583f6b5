/*
 * Feeds a list of DriverSeeBean items to a RecyclerView: each row inflates the seller_item_drawer
 * layout into a DriverSeeViewHolder, and binding hands that holder the bean at the row's position
 * in the adapter's data list.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.DriverSeeBean;
import com.zendara.android.sellercommonlib.viewholder.DriverSeeViewHolder;

import java.util.List;

public class DriverSeeAdapter extends BaseRvAdapter<DriverSeeBean> {

    /**
     * The list goes to the base adapter, whose getData() later supplies the bean for each bound
     * position.
     */
    public DriverSeeAdapter(List<DriverSeeBean> data) {
        super(data);
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the root layout params of the row resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_drawer, parent,false);
        return new DriverSeeViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof DriverSeeViewHolder){
            ((DriverSeeViewHolder) holder).onBind(getData().get(position));
        }
    }
}
