/*
 * Recycler adapter for statement entries: it inflates one row layout per item, wraps it in a
 * WalletWaterBindingViewHolder, and leaves all field filling to that holder's onBind.
 */
package com.zendara.android.sellermelib.business.walletwater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.commonlib.bean.BusinessStatementBean;
import com.zendara.android.sellermelib.R;

import java.util.ArrayList;

public class WalletWaterAdapter extends BaseRvAdapter<BusinessStatementBean> {
    public WalletWaterAdapter(ArrayList<BusinessStatementBean> data) {
        super(data);
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.seller_item_wallet_water_adapter, parent, false);

        // Every item gets the same row type, since viewType is ignored.
        return new WalletWaterBindingViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        // The holder receives the whole bean for the position and does the field binding itself,
        // so this adapter contains no display logic.
        holder.onBind(getData().get(position));
    }
}
