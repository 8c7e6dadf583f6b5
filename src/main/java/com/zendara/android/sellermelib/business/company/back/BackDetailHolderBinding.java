/*
 * Binds one rebate row: a white background drawable is built on each bind, the account name goes
 * in one text view and the formatted total in the other.
 */
package com.zendara.android.sellermelib.business.company.back;

import android.graphics.Color;
import android.view.View;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.sellercommonlib.bean.AccountBillBean;
import com.zendara.android.sellercommonlib.databinding.SellerItemBackDetailBinding;
import com.zendara.android.sellermelib.R;

public class BackDetailHolderBinding extends BaseBindingViewHolder<View, AccountBillBean> {

    private SellerItemBackDetailBinding binding;

    public BackDetailHolderBinding(SellerItemBackDetailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void onBind(AccountBillBean accountBillBean) {
        super.onBind(accountBillBean);

        // A new drawable is created on every bind rather than shared between rows.
        binding.linearLayout10.setBackground(DrawableUtil.getDrawable(5, Color.WHITE, 0, 0));

        binding.tvBackDetailDraw.setText(accountBillBean.getAccountName());
        // The total uses the same NumberUtil conversion and amount format string as the wallet
        // rows.
        binding.tvBackDetailAmount.setText(String.format(getItemView().getContext().getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(accountBillBean.getTotal())));

    }
}
