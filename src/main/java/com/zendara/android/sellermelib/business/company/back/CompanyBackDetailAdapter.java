/*
 * Adapter for rebate rows: each item is inflated from seller_item_back_detail, wrapped in a
 * BackDetailHolderBinding, and bound to the AccountBillBean at its position.
 */
package com.zendara.android.sellermelib.business.company.back;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.AccountBillBean;
import com.zendara.android.sellercommonlib.databinding.SellerItemBackDetailBinding;
import com.zendara.android.sellermelib.R;

import java.util.ArrayList;

public class CompanyBackDetailAdapter extends BaseRvAdapter<AccountBillBean> {


    public CompanyBackDetailAdapter(ArrayList<AccountBillBean> datas) {
        super(datas);
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        SellerItemBackDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.seller_item_back_detail, parent, false);
        return new BackDetailHolderBinding(binding);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        // Only holders of this type are bound; any other holder is left untouched.
        if (holder instanceof BackDetailHolderBinding) {
            holder.onBind(getData().get(position));
        }
    }
}
