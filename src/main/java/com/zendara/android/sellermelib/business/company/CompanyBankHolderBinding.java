/*
 * Binds one BankDetails item into a company bank account row of a recycler list. It chooses the
 * bank label, icon, account number, balance and hint visibility from the item's bank type. onBind
 * first restores the views that an earlier item may have hidden, then a switch over bank types 1,
 * 6, 8 and 9 sets the rest. Balances are formatted with NumberUtil.bigDecimalConvertStr2 into the
 * seller_pay_apply_amount_yang string resource.
 */
package com.zendara.android.sellermelib.business.company;

import android.text.TextUtils;
import android.view.View;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.sellercommonlib.bean.BankDetails;
import com.zendara.android.sellercommonlib.databinding.SellerItemAdapterCompanyBankBinding;
import com.zendara.android.sellermelib.R;

import java.util.Objects;

class CompanyBankHolderBinding extends BaseBindingViewHolder<View, BankDetails> {

    private final SellerItemAdapterCompanyBankBinding binding;

    public CompanyBankHolderBinding(SellerItemAdapterCompanyBankBinding binding) {
        // The binding's root becomes the holder's item view, whose context getItemView later
        // supplies for resource lookups.
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void onBind(BankDetails data) {
        super.onBind(data);
        // The company name is set for every type, though type 9 may overwrite it below.
        binding.tvCompanyName.setText(data.getCompanyName());
        // Resets the row to the plain layout first, because holders are reused and the cashback
        // branch of type 8 hides the number and copy views and shows groupBankBack.
        binding.groupBankBack.setVisibility(View.GONE);
        binding.tvCompanyBankNo.setVisibility(View.VISIBLE);
        binding.tvCompanyBankCopy.setVisibility(View.VISIBLE);
        // Each branch that shows an account number applies the same size rule: more than 12
        // characters gets size 12, otherwise 14, so a 16-digit number shows at 12 and a 10-digit
        // one at 14.
        switch (data.getBankType()) {
            case 1:
                //中信
                binding.groupBankNormal.setVisibility(View.VISIBLE);
                binding.tvCompanyBank.setText("中信银行");
                binding.ivCompanyBank.setImageResource(R.mipmap.icon_ccb);

                // Only type 1 can show groupCompanyRedHint, and only when companyType is 0; every
                // other branch hides it.
                if (data.getCompanyType() == 0) {
                    binding.groupCompanyRedHint.setVisibility(View.VISIBLE);
                } else {
                    binding.groupCompanyRedHint.setVisibility(View.GONE);
                }
                binding.tvCompanyBankNo.setText(data.getAccountNo());
                if (data.getAccountNo().length() > 12) {
                    binding.tvCompanyBankNo.setTextSize(12);
                } else {
                    binding.tvCompanyBankNo.setTextSize(14);
                }
                if (!Objects.isNull(data.getMainBalance())) {
                    binding.tvCompanyAmountBalance.setText(String.format(getItemView().getContext().getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(data.getMainBalance())));
                }
                binding.groupCompanyPaRedHint.setVisibility(View.GONE);
                break;
            case 6:
                //光大
                binding.groupBankNormal.setVisibility(View.VISIBLE);
                binding.tvCompanyBank.setText("光大银行");
                binding.ivCompanyBank.setImageResource(R.mipmap.icon_ceb);
                binding.groupCompanyRedHint.setVisibility(View.GONE);
                binding.tvCompanyBankNo.setText(data.getAccountNo());
                if (data.getAccountNo().length() > 12) {
                    binding.tvCompanyBankNo.setTextSize(12);
                } else {
                    binding.tvCompanyBankNo.setTextSize(14);
                }
                if (!Objects.isNull(data.getMainBalance())) {
                    binding.tvCompanyAmountBalance.setText(String.format(getItemView().getContext().getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(data.getMainBalance())));
                }
                binding.groupCompanyPaRedHint.setVisibility(View.GONE);
                break;
            case 8:
                //管家支付板块
                if (!TextUtils.isEmpty(data.getHousekeepCardNo())) {
                    binding.groupBankNormal.setVisibility(View.VISIBLE);
                    binding.tvCompanyBank.setText("工商银行");
                    binding.ivCompanyBank.setImageResource(R.mipmap.icon_icbc);
                    binding.groupCompanyRedHint.setVisibility(View.GONE);
                    binding.tvCompanyBankNo.setText(data.getHousekeepCardNo());
                    if (data.getHousekeepCardNo().length() > 12) {
                        binding.tvCompanyBankNo.setTextSize(12);
                    } else {
                        binding.tvCompanyBankNo.setTextSize(14);
                    }
                    if (!Objects.isNull(data.getMainBalance())) {
                        binding.tvCompanyAmountBalance.setText(String.format(getItemView().getContext().getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(data.getMainBalance())));
                    }
                    binding.groupCompanyPaRedHint.setVisibility(View.GONE);
                } else {
                    binding.groupBankNormal.setVisibility(View.GONE);
                    binding.groupBankBack.setVisibility(View.VISIBLE);
                    binding.tvBackTitle.setText("返现账户");
                    binding.ivCompanyBank.setImageResource(R.mipmap.icon_back_account);
                    binding.groupCompanyRedHint.setVisibility(View.GONE);
                    // In the cashback layout the number and copy views become INVISIBLE rather
                    // than GONE, so they keep their space in the row.
                    binding.tvCompanyBankNo.setVisibility(View.INVISIBLE);
                    binding.tvCompanyBankCopy.setVisibility(View.INVISIBLE);
                    // The cashback row shows rebateBalance rather than mainBalance.
                    if (!Objects.isNull(data.getRebateBalance())) {
                        binding.tvCompanyAmountBalance.setText(String.format(getItemView().getContext().getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(data.getRebateBalance())));
                    }
                    binding.groupCompanyPaRedHint.setVisibility(View.GONE);
                }
                break;
            case 9:
                //平安
                binding.groupBankNormal.setVisibility(View.VISIBLE);
                binding.tvCompanyBank.setText("平安银行");
                binding.ivCompanyBank.setImageResource(R.mipmap.icon_pab);
                binding.groupCompanyRedHint.setVisibility(View.GONE);
                String bankNo = data.getPaRechargeAccountNo();
                String compName = data.getPaRechargeAccountName();
                // Type 9 takes the number and name from the recharge account fields and falls back
                // to fixed texts when they are null or empty.
                binding.tvCompanyBankNo.setText(TextUtils.isEmpty(bankNo) ? "00000000000000" : bankNo);
                binding.tvCompanyName.setText(TextUtils.isEmpty(compName) ? "示例公司" : compName);
                // Measures the text actually displayed, so the 14-character fallback also counts
                // as long and is shown at size 12.
                if (binding.tvCompanyBankNo.getText().length() > 12) {
                    binding.tvCompanyBankNo.setTextSize(12);
                } else {
                    binding.tvCompanyBankNo.setTextSize(14);
                }
                if (!Objects.isNull(data.getMainBalance())) {
                    binding.tvCompanyAmountBalance.setText(String.format(getItemView().getContext().getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(data.getMainBalance())));
                }
                if(data.getMainBalance()!=null) {
                    // 未绑定认证银行卡且余额为0时显示提示，隐藏账号
                    if (!data.isHasAuthBankCard() && Double.parseDouble(data.getMainBalance()) == 0) {
                        binding.groupCompanyPaRedHint.setVisibility(View.VISIBLE);
                        binding.tvCompanyBankCopy.setVisibility(View.GONE);
                        binding.tvCompanyBankNo.setVisibility(View.GONE);
                    }else{
                        binding.groupCompanyPaRedHint.setVisibility(View.GONE);
                        binding.tvCompanyBankCopy.setVisibility(View.VISIBLE);
                        binding.tvCompanyBankNo.setVisibility(View.VISIBLE);
                    }
                }else{
                    // With no balance the hint is hidden, and the number and copy views keep the
                    // VISIBLE state set at the top of onBind.
                    binding.groupCompanyPaRedHint.setVisibility(View.GONE);
                }
                break;
        }
    }
}
