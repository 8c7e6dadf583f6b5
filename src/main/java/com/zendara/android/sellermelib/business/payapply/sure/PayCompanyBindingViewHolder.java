/*
 * Renders one paying-company row from a PayCompanyBean. The same flag decides whether rlView is
 * enabled and whether the row is drawn fully opaque or dimmed. checked drives the checkbox, and
 * the company name and a formatted balance fill two text views. bankType picks the bank icon and
 * label. Both branches of each choice write their views, so a recycled holder does not keep an
 * earlier row's alpha, checkbox state, name or amount.
 */
package com.zendara.android.sellermelib.business.payapply.sure;

import android.text.TextUtils;
import android.view.View;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.PayCompanyBean;
import com.zendara.android.sellercommonlib.databinding.SellerLayoutPayAccountItemBinding;
import com.zendara.android.sellermelib.R;

public class PayCompanyBindingViewHolder extends BaseBindingViewHolder<View, PayCompanyBean> {


    /**
     * The generated binding is kept so onBind can reach the row's views directly.
     */
    private final SellerLayoutPayAccountItemBinding binding;
    private final String goodsWeightUnit = "吨";
    public PayCompanyBindingViewHolder(SellerLayoutPayAccountItemBinding itemView) {
        super(itemView.getRoot());

        this.binding = itemView;
    }

    @Override
    public void onBind(PayCompanyBean entity) {

        // The base holder's onBind runs first, before this row's fields are set.
        super.onBind(entity);
        // A row whose same flag is false is disabled and drawn at 30% opacity; the else branch
        // restores full opacity, which recycled rows need.
        if (entity.same == false)
        {
            binding.rlView.setEnabled(false);
            binding.getRoot().setAlpha(0.3f);
        }
        else
        {
            binding.rlView.setEnabled(true);
            binding.getRoot().setAlpha(1);
        }

        binding.cbApplyPay.setChecked(entity.checked);
        // A null or empty name clears the text instead of leaving the previous company's name on a
        // reused row.
        if (!TextUtils.isEmpty(entity.companyName)){
            binding.tvApplyPayCompany.setText(entity.companyName);
        } else {
            binding.tvApplyPayCompany.setText("");
        }

        String moneyFormat = "#,###,##0.00";
        // The balance is turned into a string by concatenation and formatted with the pattern by
        // StringUtil.getFormat; String.format then puts the result into the
        // seller_pay_apply_amount_yuan resource string.
        String preMoneyText = StringUtil.getFormat(moneyFormat, entity.balance + "");
        String balanceString = String.format(getItemView().getResources().getString(R.string.seller_pay_apply_amount_yuan), preMoneyText);

        binding.tvApplyPayAmount.setText(balanceString);

        // Only codes 9, 8, 6, 4 and 1 name a bank. Any other bankType gets the layout's
        // placeholder icon and no bank name, not those of the row this holder showed before.
        switch (entity.bankType){
            case 9://平安

                // Only the named bank cases make rlView visible.
                binding.rlView.setVisibility(View.VISIBLE);
                binding.ivAccountBank.setImageResource(R.mipmap.icon_pab);
                binding.tvAccountBank.setText("平安银行");
                break;
            case 8://自建综合账户

                binding.rlView.setVisibility(View.VISIBLE);
                binding.ivAccountBank.setImageResource(R.mipmap.icon_zijian);
                binding.tvAccountBank.setText("自建综合账户");
                break;
            case 6://光大

                binding.rlView.setVisibility(View.VISIBLE);
                binding.ivAccountBank.setImageResource(R.mipmap.icon_ceb);
                binding.tvAccountBank.setText("光大银行");
                break;
            case 4://工行
                binding.rlView.setVisibility(View.VISIBLE);
                binding.ivAccountBank.setImageResource(R.mipmap.icon_icbc);
                binding.tvAccountBank.setText("工商银行");

                break;
            case 1://中信
                binding.rlView.setVisibility(View.VISIBLE);
                binding.ivAccountBank.setImageResource(R.mipmap.icon_ccb);
                binding.tvAccountBank.setText("中信银行");

                break;
            // The default branch does not change rlView's visibility, so rlView keeps whatever
            // visibility the layout or an earlier bind gave it.
            default:
                binding.ivAccountBank.setImageResource(R.drawable.sc_ic_placeholder);
                binding.tvAccountBank.setText("");
                break;

        }


    }
}
