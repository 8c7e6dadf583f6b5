/*
 * Adapter for BankDetails rows: each row is inflated from the company bank item layout into a
 * CompanyBankHolderBinding and bound with its entry. Binding also wires a copy button. For bank
 * type 8 it copies the housekeep card number to the clipboard, and for other types the account
 * number, then shows a toast. For type 8 rows without a housekeep card number, the note icon and
 * the row group forward clicks to the OnBackClickListener. That listener must be set through
 * setOnBackClickListener before those views are tapped.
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
import com.zendara.android.sellercommonlib.bean.BankDetails;
import com.zendara.android.sellercommonlib.databinding.SellerItemAdapterCompanyBankBinding;
import com.zendara.android.sellermelib.R;

import java.util.ArrayList;
import java.util.Objects;

public class CompanyWalletAdapter extends BaseRvAdapter<BankDetails> {
    private OnBackClickListener onBackClickListener;

    public CompanyWalletAdapter(ArrayList<BankDetails> data) {
        super(data);
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        SellerItemAdapterCompanyBankBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.seller_item_adapter_company_bank, parent, false);
        return new CompanyBankHolderBinding(binding);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder baseViewHolder, final int position) {
        // Only holders created by onCreateItemViewHolder are bound; any other holder type is left
        // as it is.
        if (baseViewHolder instanceof CompanyBankHolderBinding) {
            final BankDetails bankDetail = getData().get(position);
            baseViewHolder.onBind(bankDetail);
            // Listeners are set again on every bind because row views are recycled; each listener
            // captures the entry for this position.
            baseViewHolder.getItemView().findViewById(R.id.tv_company_bank_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context mContext = (Context) Objects.requireNonNull(baseViewHolder.getItemView().getContext());
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = null;
                    // Type 8 rows copy the housekeep card number; every other type copies the
                    // account number.
                    if (bankDetail.getBankType() == 8) {
                        clipData = ClipData.newPlainText("lable", bankDetail.getHousekeepCardNo());
                    } else {
                        clipData = ClipData.newPlainText("lable", bankDetail.getAccountNo());
                    }
                    cmb.setPrimaryClip(clipData);
                    ToastUtil.shortToast(baseViewHolder.getItemView().getContext(), "复制成功");
                }
            });

            // Click forwarding is wired only when the row is type 8 and has no housekeep card
            // number.
            if (bankDetail.getBankType() == 8) {
                if (bankDetail.getHousekeepCardNo() == null) {
                    baseViewHolder.getItemView().findViewById(R.id.iv_back_note).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onBackClickListener.onNoteClick();
                        }
                    });
                    baseViewHolder.getItemView().findViewById(R.id.group_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position bound here is what the listener receives, so the host
                            // looks the row up by that index.
                            onBackClickListener.onItemClick(position);
                        }
                    });
                }
            }
        }
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }
}
