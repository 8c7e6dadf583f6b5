/*
 * Adapter for the list of paying companies. It inflates each row through data binding from
 * seller_layout_pay_account_item and wraps the generated binding in a PayCompanyBindingViewHolder,
 * which does all the per-row rendering. The data list comes from BaseRvAdapter.
 */
package com.zendara.android.sellermelib.business.payapply.sure;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.PayCompanyBean;
import com.zendara.android.sellercommonlib.databinding.SellerLayoutPayAccountItemBinding;
import com.zendara.android.sellermelib.R;

public class PayCompanyAdapter extends BaseRvAdapter<PayCompanyBean> {
    @NonNull
    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        //通过Inflate.<泛型>方式绑定
        SellerLayoutPayAccountItemBinding binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.seller_layout_pay_account_item, parent, false);


        //通过BaseBindingViewHolder<泛型>绑定
        return new PayCompanyBindingViewHolder(binding);
    }

    @Override
    public void onBindItemViewHolder(@NonNull BaseBindingViewHolder holder, int position) {
        // The holder sets every displayed field from the bean at this position.
        holder.onBind(getData().get(position));
    }
}
