/*
 * Binds one account row: it first resets the shared views to defaults, then fills in the bank
 * label, icon, account number and formatted balance according to the account's channel code. The
 * isZijian flag, fixed per holder, hides the account title and balance for every channel and hides
 * the detail arrow for channel 8. Rows are recycled, so each bind must set every view it may
 * change, and each handled channel sets or hides the red notice group itself.
 */
package com.zendara.android.sellermelib.business.company;

import android.text.TextUtils;
import android.view.View;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.sellercommonlib.bean.AccountBean;
import com.zendara.android.sellercommonlib.databinding.SellerItemAdapterAccountBankBinding;
import com.zendara.android.sellermelib.R;

/**
 * View holder for AccountBean rows; it keeps the generated item binding and a display-mode flag,
 * both set once in the constructor.
 */
class WalletAccountHolderBinding extends BaseBindingViewHolder<View, AccountBean> {

    private final SellerItemAdapterAccountBankBinding binding;
    /**
     * When true, the title and balance are hidden before the channel switch runs. Channel 8 then
     * also hides its detail arrow.
     */
    private boolean isZijian;

    public WalletAccountHolderBinding(SellerItemAdapterAccountBankBinding binding, boolean isZijian) {
        super(binding.getRoot());
        this.binding = binding;
        this.isZijian = isZijian;
    }

    @Override
    public void onBind(AccountBean accountBean) {
        super.onBind(accountBean);

        binding.tvCompanyName.setText(accountBean.getAccountName());
        // These defaults are applied on every bind so that a recycled row that hid the number,
        // showed the arrow or showed the abnormal tag starts clean. The channel cases then
        // override them. A channel with no case keeps these defaults, and its bank label and icon
        // keep whatever the view last held.
        binding.tvCompanyBankNo.setVisibility(View.VISIBLE);
        binding.tvCompanyBankCopy.setVisibility(View.VISIBLE);
        binding.ivBackDetail.setVisibility(View.GONE);
        binding.tvAbnormal.setVisibility(View.GONE);

        if (isZijian){
            binding.tvCompanyAccountTitle.setVisibility(View.GONE);
            binding.tvCompanyAmountBalance.setVisibility(View.GONE);
        }else{
            binding.tvCompanyAccountTitle.setVisibility(View.VISIBLE);
            binding.tvCompanyAmountBalance.setVisibility(View.VISIBLE);
        }

        // Only codes 4, 6, 9 and 8 are handled. Any other code falls to default and changes
        // nothing more.
        switch (accountBean.getChannel()) {
            // 工商银行
            case 4:
                binding.groupBankNormal.setVisibility(View.VISIBLE);
                binding.tvCompanyBank.setText("工商银行");
                binding.ivCompanyBank.setImageResource(R.mipmap.icon_icbc);
                binding.groupCompanyRedHint.setVisibility(View.GONE);
                binding.tvCompanyBankNo.setText(accountBean.getAccountNo());
                // Numbers longer than 12 characters get text size 12, otherwise 14. For example, a
                // 16-character number gets 12 and a 10-character number gets 14.
                if (accountBean.getAccountNo().length() > 12) {
                    binding.tvCompanyBankNo.setTextSize(12);
                } else {
                    binding.tvCompanyBankNo.setTextSize(14);
                }
                // The balance is converted with NumberUtil.bigDecimalConvertStr2 and inserted into
                // the seller_pay_apply_amount_yang format string.
                binding.tvCompanyAmountBalance.setText(String.format(getItemView().getContext().getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(accountBean.getBalance())));
                // Hidden explicitly so that a recycled row that showed the channel 9 or channel 8
                // notice does not keep it.
                binding.groupCompanyPaRedHint.setVisibility(View.GONE);
                break;

            // 光大银行
            case 6:
                binding.groupBankNormal.setVisibility(View.VISIBLE);
                binding.tvCompanyBank.setText("光大银行");
                binding.ivCompanyBank.setImageResource(R.mipmap.icon_ceb);
                binding.groupCompanyRedHint.setVisibility(View.GONE);
                binding.tvCompanyBankNo.setText(accountBean.getAccountNo());
                if (accountBean.getAccountNo().length() > 12) {
                    binding.tvCompanyBankNo.setTextSize(12);
                } else {
                    binding.tvCompanyBankNo.setTextSize(14);
                }
                binding.tvCompanyAmountBalance.setText(String.format(getItemView().getContext().getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(accountBean.getBalance())));
                binding.groupCompanyPaRedHint.setVisibility(View.GONE);
                break;

            // 平安银行
            case 9:
                binding.groupBankNormal.setVisibility(View.VISIBLE);
                binding.tvCompanyBank.setText("平安银行");
                binding.ivCompanyBank.setImageResource(R.mipmap.icon_pab);
                binding.groupCompanyRedHint.setVisibility(View.GONE);
                String accountNo = accountBean.getAccountNo();
                String accountName = accountBean.getAccountName();
                // An empty or null number or name falls back to a fixed literal for display. The
                // size check below tests the raw value with a null guard, so a null or empty
                // number gets size 14.
                binding.tvCompanyBankNo.setText(TextUtils.isEmpty(accountNo) ? "15336491040007" : accountNo);
                binding.tvCompanyName.setText(TextUtils.isEmpty(accountName) ? "样例企业" : accountName);
                if (accountNo != null && accountNo.length() > 12) {
                    binding.tvCompanyBankNo.setTextSize(12);
                } else {
                    binding.tvCompanyBankNo.setTextSize(14);
                }
                binding.tvCompanyAmountBalance.setText(String.format(getItemView().getContext().getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(accountBean.getBalance())));
                // The PC-side verification notice shows only when the balance is exactly zero and
                // the first recharge entry is unverified. In that case the number and copy button
                // are hidden. Index 0 is read only when the recharge list is present and non-empty.
                if (accountBean.getBalance() == 0 && accountBean.getRechargeInfoList() != null
                        && !accountBean.getRechargeInfoList().isEmpty()
                        && !accountBean.getRechargeInfoList().get(0).isVerified()) {
                    binding.groupCompanyPaRedHint.setVisibility(View.VISIBLE);
                    binding.tvCompanyPaRedHint.setText("应银行监管要求，需在PC端完成绑卡鉴权，才可使用");
                    binding.tvCompanyBankCopy.setVisibility(View.GONE);
                    binding.tvCompanyBankNo.setVisibility(View.GONE);
                } else {
                    binding.groupCompanyPaRedHint.setVisibility(View.GONE);
                    binding.tvCompanyBankCopy.setVisibility(View.VISIBLE);
                    binding.tvCompanyBankNo.setVisibility(View.VISIBLE);
                }
                break;

            // 自建综合账户
            case 8:
                binding.groupBankNormal.setVisibility(View.VISIBLE);
                binding.tvCompanyBank.setText("自建综合账户");
                binding.ivCompanyBank.setImageResource(R.mipmap.icon_zijian);
                binding.groupCompanyRedHint.setVisibility(View.GONE);
                if (isZijian){
                    binding.ivBackDetail.setVisibility(View.GONE);
                }else{
                    binding.ivBackDetail.setVisibility(View.VISIBLE);
                }
                // Status 4 shows the abnormal tag here and the red notice further down. Any other
                // status hides both.
                if (accountBean.getStatus() == 4){
                    binding.tvAbnormal.setVisibility(View.VISIBLE);
                }else{
                    binding.tvAbnormal.setVisibility(View.GONE);
                }
                String zijianName = accountBean.getAccountName();
                binding.tvCompanyName.setText(TextUtils.isEmpty(zijianName) ? "样例企业" : zijianName);
                binding.tvCompanyAmountBalance.setText(String.format(getItemView().getContext().getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(accountBean.getBalance())));
                // Channel 8 never shows the number or the copy button, whatever its status.
                binding.tvCompanyBankCopy.setVisibility(View.GONE);
                binding.tvCompanyBankNo.setVisibility(View.GONE);
                if (accountBean.getStatus() == 4){
                    binding.groupCompanyPaRedHint.setVisibility(View.VISIBLE);
                    binding.tvCompanyPaRedHint.setText("该账户暂时不能使用，请更换账户支付。具体原因可咨询客户经理。");
                }else{
                    binding.groupCompanyPaRedHint.setVisibility(View.GONE);
                }



                break;

            default:
                break;
        }
    }
}
