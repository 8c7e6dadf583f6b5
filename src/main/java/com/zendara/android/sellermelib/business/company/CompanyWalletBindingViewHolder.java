/*
 * Row holder that looks up three text views once in its constructor and fills them on each bind.
 * The text views show the company name, the account number and the balance. The balance is
 * formatted by NumberUtil and prefixed with a yuan sign, so a balance of 12.5 is shown with the
 * sign in front of the formatted text. A null bean leaves the views with whatever text they had.
 */
package com.zendara.android.sellermelib.business.company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.bean.AccountInfoBean;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.sellermelib.R;

public class CompanyWalletBindingViewHolder extends BaseBindingViewHolder<View, AccountInfoBean> {
    private final TextView companyWalletNameTv;
    private final TextView companyAccountNumTv;
    private final TextView companyWalletCountTv;
    private final Context mContext;
    private final LayoutInflater inflater;
    private TextView mTvBackAmount;

    public CompanyWalletBindingViewHolder(final View mInflate) {
        super(mInflate);
        companyWalletNameTv = (TextView) mInflate.findViewById(R.id.tv_company_wallet_name);
        companyAccountNumTv = (TextView) mInflate.findViewById(R.id.tv_company_account_num);
        companyWalletCountTv = (TextView) mInflate.findViewById(R.id.tv_company_wallet_count);
        mContext = mInflate.getContext();
        inflater = LayoutInflater.from(mInflate.getContext());
    }

    @Override
    public void onBind(AccountInfoBean accountInfoBean) {
        // A null bean skips all three updates instead of clearing them.
        if (accountInfoBean != null) {
            companyWalletNameTv.setText(accountInfoBean.getCompanyName());
            companyAccountNumTv.setText(accountInfoBean.getAccountNo());
            companyWalletCountTv.setText("¥" + NumberUtil.bigDecimalConvertStr2(accountInfoBean.getBalance()));
        }
    }
}
