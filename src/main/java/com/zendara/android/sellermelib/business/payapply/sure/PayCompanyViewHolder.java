/*
 * Fills one row of the paying-company picker from a PayCompanyBean. onBind casts the item and
 * delegates to bindPayCompany. That method first switches the row's text colors and checkbox
 * between a checked and an unchecked set, driven by bean.checked. It then writes the company name,
 * the formatted balance and, only for a positive rebate, a rebate line.
 */
package com.zendara.android.sellermelib.business.payapply.sure;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.PayCompanyBean;
import com.zendara.android.sellermelib.R;

/**
 * @函数功能描述：付款公司列表ViewHolder
 */
public class PayCompanyViewHolder extends BaseViewHolder {
    /**
     * 付款公司
     */
    private TextView payCompany;
    /**
     * 账户余额
     */
    private TextView payAmount;
    /**
     * 余额标题
     */
    private TextView payAmountTitle;
    /**
     * 返利金额
     */
    private TextView backAmount;
    /**
     * 条目布局
     */
    private RelativeLayout rootLayout;
    /**
     * 选择框
     */
    private CheckBox payCheckBox;
    /**
     * 单位（吨）
     */
    private String defaultText = "吨";

    public PayCompanyViewHolder(View itemView) {
        super(itemView);
        payCompany = (TextView) itemView.findViewById(R.id.tv_apply_pay_company);
        payAmount = (TextView) itemView.findViewById(R.id.tv_apply_pay_amount);
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_view);
        payCheckBox = (CheckBox) itemView.findViewById(R.id.cb_apply_pay);
        payAmountTitle = (TextView) itemView.findViewById(R.id.tv_apply_pay_amount_title);
        backAmount = (TextView) itemView.findViewById(R.id.tv_apply_pay_back_amount);
    }

    @Override
    public void onBind(Object listData) {
        bindPayCompany((PayCompanyBean) listData);
    }

    public void bindPayCompany(PayCompanyBean bean) {
        // The bean is passed to the base class's onBind before any field is read. The bean must be
        // non-null, since bean.checked is read directly.
        super.onBind(bean);
        // Both branches set all three colors and the checkbox, so a recycled row fully reflects
        // the current checked flag.
        if (!bean.checked) {
            payCompany.setTextColor(getItemView().getResources().getColor(R.color.color_4d000000));
            payAmount.setTextColor(getItemView().getResources().getColor(R.color.color_4de02020));
            payAmountTitle.setTextColor(getItemView().getResources().getColor(R.color.color_4d999999));
            payCheckBox.setChecked(false);
        } else {
            payCompany.setTextColor(Color.BLACK);
            payAmount.setTextColor(getItemView().getResources().getColor(R.color.color_e02020));
            payAmountTitle.setTextColor(getItemView().getResources().getColor(R.color.color_999999));
            payCheckBox.setChecked(true);
        }
        // An empty name clears the text explicitly rather than leaving the previous row's name.
        if (!TextUtils.isEmpty(bean.companyName)) {
            payCompany.setText(bean.companyName);
        } else {
            payCompany.setText("");
        }
        // The balance is turned into its string form for formatNumber, grouped with two decimals,
        // then inserted into the seller_pay_apply_amount_yuan resource.
        String amount = StringUtil.formatNumber("#,###,##0.00", "" + bean.balance);
        amount = String.format(getItemView().getResources().getString(R.string.seller_pay_apply_amount_yuan), amount);
        payAmount.setText(amount);
        // A rebate of zero or below hides the line. A positive one is formatted by
        // NumberUtil.formatAmount and inserted into the seller_pay_apply_account_back resource.
        if (bean.rebateBalance > 0) {
            backAmount.setVisibility(View.VISIBLE);
            backAmount.setText(String.format(getItemView().getResources().getString(R.string.seller_pay_apply_account_back),
                    NumberUtil.formatAmount(bean.rebateBalance)));
        } else {
            backAmount.setVisibility(View.GONE);
        }
    }
}
