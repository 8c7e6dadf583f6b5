/*
 * Has the same structure as DraweeAdapter but holds DrawerBean rows from an ArrayList. The from
 * flag set at construction goes to every DrawerAdapterBindingViewHolder: 1 gives the order-detail
 * style with a highlighted selection, and any other value the invoicing-setting style.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.bean.DrawerBean;
import com.zendara.android.sellercommonlib.R;

import java.util.ArrayList;

public class DrawerAdapter extends BaseRvAdapter<DrawerBean> {

    /**
     * Final, so it stays fixed for the adapter's life; switching style needs a new adapter.
     */
    private final int mFrom;

    /**
     * @param from  1订单详情中的抬头选择  2开票设置中的抬头选择
     */
    public DrawerAdapter(ArrayList<DrawerBean> datas, int from) {
        super(datas);
        mFrom = from;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_drawer, parent, false);
        return new DrawerAdapterBindingViewHolder(view, mFrom);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        if (holder instanceof DrawerAdapterBindingViewHolder) {
            ((DrawerAdapterBindingViewHolder) holder).onBind(getData().get(position));
        }
    }
}
