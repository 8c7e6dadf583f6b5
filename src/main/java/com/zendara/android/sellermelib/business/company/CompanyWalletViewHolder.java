/*
 * Shows one company wallet row. The constructor looks up three text views once, and onBind casts
 * the item to AccountInfoBean and writes the company name, account number and balance into them.
 */
package com.zendara.android.sellermelib.business.company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.bean.AccountInfoBean;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.sellermelib.R;

public class CompanyWalletViewHolder extends BaseViewHolder {

    private TextView walletNameView;
    private TextView accountNumView;
    private TextView walletCountView;

    private Context context;
    private LayoutInflater inflater;

    public CompanyWalletViewHolder(View v) {
        super(v);
        walletNameView = v.findViewById(R.id.tv_company_wallet_name);
        accountNumView = v.findViewById(R.id.tv_company_account_num);
        walletCountView = v.findViewById(R.id.tv_company_wallet_count);
        context = v.getContext();
        inflater = LayoutInflater.from(v.getContext());
    }

    @Override
    public void onBind(Object mData) {
        bindWallet((AccountInfoBean) mData);
    }

    public void bindWallet(AccountInfoBean bean) {
        // A null bean writes nothing, so a recycled row keeps the text from its previous item.
        if (bean != null) {
            walletNameView.setText(bean.getCompanyName());
            accountNumView.setText(bean.getAccountNo());
            // The balance is formatted by NumberUtil.formatAmount and then prefixed with the yuan
            // sign, giving "¥" followed by the formatted amount.
            walletCountView.setText("¥" + NumberUtil.formatAmount(bean.getBalance()));
        }
    }
}
