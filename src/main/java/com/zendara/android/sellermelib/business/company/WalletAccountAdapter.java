/*
 * Adapter for AccountBean rows: each row is inflated from the account bank item layout into a
 * WalletAccountHolderBinding that receives the adapter's isZijian flag. Binding wires a copy
 * button that puts the account number on the clipboard and shows a toast. For rows with account
 * type 1, binding also wires a detail icon that reports the row position to
 * OnBackClickListener.onItemClick. CompanyWalletActivity handles that call by opening the detail
 * screen with the row's id. The listener must be set through setOnBackClickListener before a
 * detail icon is tapped.
 */
package com.zendara.android.sellermelib.business.company;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.bean.AccountBean;
import com.zendara.android.sellercommonlib.databinding.SellerItemAdapterAccountBankBinding;
import com.zendara.android.sellermelib.R;

import java.util.ArrayList;
import java.util.Objects;

public class WalletAccountAdapter extends BaseRvAdapter<AccountBean> {
    private OnBackClickListener onBackClickListener;
    /**
     * Fixed at construction and passed to every holder created; CompanyWalletActivity passes
     * false.
     */
    private boolean isZijian;
    public WalletAccountAdapter(ArrayList<AccountBean> data,boolean isZijian) {
        super(data);
        this.isZijian = isZijian;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        SellerItemAdapterAccountBankBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.seller_item_adapter_account_bank, parent, false);
        return new WalletAccountHolderBinding(binding, isZijian);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder baseViewHolder, final int position) {
        // Only WalletAccountHolderBinding holders are bound; others are left untouched.
        if (baseViewHolder instanceof WalletAccountHolderBinding) {
            final AccountBean bankDetail = getData().get(position);
            baseViewHolder.onBind(bankDetail);
            // Re-set on every bind because views are recycled; the listener captures this row's
            // entry.
            baseViewHolder.getItemView().findViewById(R.id.tv_company_bank_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context mContext = (Context) Objects.requireNonNull(baseViewHolder.getItemView().getContext());
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData;
                    // Whatever the channel, both branches copy the account number.
                    if (bankDetail.getChannel() == 8) {
                        clipData = ClipData.newPlainText("lable", bankDetail.getAccountNo());
                    } else {
                        clipData = ClipData.newPlainText("lable", bankDetail.getAccountNo());
                    }
                    cmb.setPrimaryClip(clipData);
                    ToastUtil.shortToast(baseViewHolder.getItemView().getContext(), "复制成功");
                }
            });
            //账单明细
            if (bankDetail.getAccountType() == 1) {
                baseViewHolder.getItemView().findViewById(R.id.iv_back_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackClickListener.onItemClick(position);
                    }
                });
            }
        }
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }
}
