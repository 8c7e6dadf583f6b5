/*
 * Fills one wallet statement list row from a BusinessStatementBean. The constructor looks up every
 * child view once and keeps it in a field. onBind then resets some of those views and walks a
 * chain of business-type checks, each setting the title, sign icon, amount and its colour, type
 * icon and first detail row. Last it sets what every type shares: the second detail row, the
 * status row's visibility, the date and the account line. Nothing resets the first row's label or
 * the amount colour, so a branch that skips them shows the previous bind's values.
 */
package com.zendara.android.sellermelib.business.walletwater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.bean.BusinessStatementBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.sellermelib.R;

/**
 * Binds one wallet statement row. The business type picks the title, the sign icon, the amount
 * colour and which detail rows show. Apart from the type icon, the title, the sign icon, the
 * amount, the first row's value, the waybill row and the rebate label, which every bind resets
 * first, a view a branch leaves alone keeps whatever an earlier bind of this recycled holder put
 * there.
 */
public class WalletWaterBindingViewHolder extends BaseBindingViewHolder<View, BusinessStatementBean> {

    /**
     * The type icon is drawn as a background, not an image source, so the reset and every branch
     * go through setBackgroundResource.
     */
    private final ImageView typeIcIv;
    private final ImageView mIvFlow;
    private final TextView flowTitleTv;
    private final TextView flowMoneyTv;
    /**
     * Status row; its final visibility is decided after the type chain, from the driver name
     * alone.
     */
    private final RelativeLayout statusItemRl;
    private final RelativeLayout waybillItemRl;
    private final TextView dayTv;
    /**
     * Label of the first detail row; the reset never clears it, so a branch that sets no label
     * keeps the previous bind's text.
     */
    private final TextView oneTv;
    private final TextView oneMsgTv;
    private final TextView twoTv;
    private final TextView twoMsgTv;
    private final TextView mTvBack;
    private final TextView mTvAccountName;
    private View itemView;

    /**
     * Taken from the row view and used only to resolve the amount colour resources.
     */
    private final Context mContext;
    private final LayoutInflater inflater;


    /**
     * Looks up each child once so binding never searches the view tree; an id missing from the
     * inflated layout leaves its field null and binding then throws on that view.
     */
    public WalletWaterBindingViewHolder(View view) {
        super(view);
        dayTv = (TextView) view.findViewById(R.id.tv_day);
        flowTitleTv = (TextView) view.findViewById(R.id.tv_flow_title);
        mIvFlow = (ImageView) view.findViewById(R.id.iv_out_or_in);
        flowMoneyTv = (TextView) view.findViewById(R.id.tv_flow_money);
        oneMsgTv = (TextView) view.findViewById(R.id.tv_one_msg);
        twoTv = (TextView) view.findViewById(R.id.tv_two);
        twoMsgTv = (TextView) view.findViewById(R.id.tv_two_msg);
        typeIcIv = (ImageView) view.findViewById(R.id.iv_type_ic);
        waybillItemRl = (RelativeLayout) view.findViewById(R.id.rl_waybill_item);
        statusItemRl = (RelativeLayout) view.findViewById(R.id.rl_status);
        oneTv = (TextView) view.findViewById(R.id.tv_one);
        mTvBack = (TextView) view.findViewById(R.id.tv_flow_title_back);
        mTvAccountName = (TextView) view.findViewById(R.id.tv_account);
        mContext = view.getContext();
        inflater = LayoutInflater.from(view.getContext());
    }

    @Override
    public void onBind(BusinessStatementBean bean) {
        // A null bean returns before any reset, so the row keeps everything from its previous
        // bind.
        if (bean == null) {
            return;
        }
        // Views that some branches leave alone start from the layout's state: no type icon, no
        // title, sign icon, amount or first-row value, the waybill row shown and the rebate label
        // hidden.
        typeIcIv.setBackgroundResource(0);
        flowTitleTv.setText("");
        mIvFlow.setImageResource(0);
        flowMoneyTv.setText("");
        oneMsgTv.setText("");
        waybillItemRl.setVisibility(View.VISIBLE);
        mTvBack.setVisibility(View.GONE);
        // Types are matched top to bottom by exact value, and -8 and -17 share one branch. A type
        // matching none keeps only the reset values plus the common fields below.
        if (bean.getBusinessType() == -1) {
            // Type -1 handles only statuses 1 and 2. Any other status skips the whole first block
            // and reaches the shared fields below with the first-block views as reset above.
            if (bean.getTransactionStatus() == 1) {
                flowTitleTv.setText("提现");
                // Outgoing entries pair the minus icon with color_1b9e0d; incoming entries further
                // down pair the plus icon with color_e02020.
                mIvFlow.setImageResource(R.mipmap.icon_minus_green);
                // The amount text is a space-padded yen sign followed by NumberUtil's string for
                // the transaction amount.
                flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
                flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_1b9e0d));
                if (bean.getBankAccountNo() != null) {
                    // Shows only the last four digits after the bank name, so "12345678" gives
                    // "bank（5678）". A null number or one shorter than four characters leaves the
                    // row text empty.
                    if (bean.getBankAccountNo().length() >= 4) {
                        oneMsgTv.setText(bean.getBankName() + "（"
                                + bean.getBankAccountNo().substring(bean.getBankAccountNo().length() - 4)
                                + "）");
                    }
                }

                typeIcIv.setBackgroundResource(R.mipmap.seller_icon_credit_pay);
                oneTv.setText("银行账号");
                waybillItemRl.setVisibility(View.VISIBLE);
            } else if (bean.getTransactionStatus() == 2) {
                flowTitleTv.setText("退款");
                mIvFlow.setImageResource(R.mipmap.icon_plus_red);
                flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
                flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_e02020));
                typeIcIv.setBackgroundResource(R.mipmap.seller_icon_credit_pay);
                // Refunds under type -1 show the business serial number rather than the order
                // number, under the serial-number label.
                oneMsgTv.setText(bean.getBusinessSerialNo());
                oneTv.setText("流水号");
                waybillItemRl.setVisibility(View.VISIBLE);
            }
            //转账支出
        } else if (bean.getBusinessType() == -2) {
            // This branch sets no type icon, so the reset leaves it blank; types -4, -6, -9, 2, 4,
            // 5, 6 and 7 do the same.
            flowTitleTv.setText("转账支出");
            mIvFlow.setImageResource(R.mipmap.icon_minus_green);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_1b9e0d));
            oneMsgTv.setText(bean.getOrderNo());
            oneTv.setText("运单号");
        } else if (bean.getBusinessType() == -3) {
            flowTitleTv.setText("支付运费");
            mIvFlow.setImageResource(R.mipmap.icon_minus_green);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_1b9e0d));
            typeIcIv.setBackgroundResource(R.mipmap.seller_icon_count_waybill);
            oneMsgTv.setText(bean.getOrderNo());
            oneTv.setText("运单号");
            waybillItemRl.setVisibility(View.VISIBLE);
        } else if (bean.getBusinessType() == -4) {
            flowTitleTv.setText("授信垫付油费");
            oneTv.setText("运单号");
            mIvFlow.setImageResource(R.mipmap.icon_minus_green);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_1b9e0d));
            oneMsgTv.setText(bean.getOrderNo());
        } else if (bean.getBusinessType() == -5) {
            flowTitleTv.setText("授信还款");
            mIvFlow.setImageResource(R.mipmap.icon_minus_green);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_1b9e0d));
            oneTv.setText("运单号");
            typeIcIv.setBackgroundResource(R.mipmap.seller_icon_credit_pay);
            oneMsgTv.setText(bean.getOrderNo());
            waybillItemRl.setVisibility(View.VISIBLE);
        } else if (bean.getBusinessType() == -6) {
            flowTitleTv.setText("油卡充值");
            mIvFlow.setImageResource(R.mipmap.icon_minus_green);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_1b9e0d));
            oneMsgTv.setText(bean.getOrderNo());
            oneTv.setText("运单号");
        } else if (bean.getBusinessType() == -7) {
            flowTitleTv.setText("支付油费");
            mIvFlow.setImageResource(R.mipmap.icon_minus_green);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_1b9e0d));
            typeIcIv.setBackgroundResource(R.mipmap.seller_icon_credit_pay);
            oneMsgTv.setText(bean.getOrderNo());
            oneTv.setText("运单号");
        } else if (bean.getBusinessType() == -8 || bean.getBusinessType() == -17) {
            flowTitleTv.setText("支出运输服务费");
            mIvFlow.setImageResource(R.mipmap.icon_minus_green);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            typeIcIv.setBackgroundResource(R.mipmap.seller_icon_count_waybill);
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_1b9e0d));
            oneMsgTv.setText(bean.getOrderNo());
            oneTv.setText("运单号");
            waybillItemRl.setVisibility(View.VISIBLE);
            // The extra label shows only when the party account type is exactly "REBATE". Only
            // this branch and type 3 can show it, so other types keep it hidden.
            if (!TextUtils.isEmpty(bean.getPartyAccountType()) && bean.getPartyAccountType().equals("REBATE")) {
                mTvBack.setVisibility(View.VISIBLE);
            } else {
                mTvBack.setVisibility(View.GONE);
            }
        } else if (bean.getBusinessType() == -9) {
            flowTitleTv.setText("油费撤销");
            mIvFlow.setImageResource(R.mipmap.icon_minus_green);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_1b9e0d));
            oneMsgTv.setText(bean.getOrderNo());
            oneTv.setText("运单号");
        } else if (bean.getBusinessType() == -10) {
            flowTitleTv.setText("支出星汇通服务费");
            mIvFlow.setImageResource(R.mipmap.icon_minus_green);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_1b9e0d));
            typeIcIv.setBackgroundResource(R.mipmap.seller_icon_credit_pay);
            oneMsgTv.setText(bean.getOrderNo());
            oneTv.setText("运单号");
        } else if (bean.getBusinessType() == -33) {
            // No first-row label or value is set here; the waybill row is hidden instead. The
            // status-row visibility set here is replaced by the driver-name check after the chain.
            flowTitleTv.setText("非同名户退款");
            mIvFlow.setImageResource(R.mipmap.icon_minus_green);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_1b9e0d));
            typeIcIv.setBackgroundResource(R.mipmap.seller_icon_credit_pay);
            waybillItemRl.setVisibility(View.GONE);
            statusItemRl.setVisibility(View.GONE);
        } else if (bean.getBusinessType() == 1) {
            flowTitleTv.setText("充值");
            mIvFlow.setImageResource(R.mipmap.icon_plus_red);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_e02020));
            typeIcIv.setBackgroundResource(R.mipmap.seller_icon_credit_pay);
            oneMsgTv.setText(bean.getOrderNo());
            // The order number and the balance label are written into the first row, but the row
            // is hidden, so neither shows for type 1.
            waybillItemRl.setVisibility(View.GONE);
            oneTv.setText("可用余额");
            //转账转入
        } else if (bean.getBusinessType() == 2) {
            flowTitleTv.setText("转账转入");
            mIvFlow.setImageResource(R.mipmap.icon_plus_red);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_e02020));
            oneMsgTv.setText(bean.getOrderNo());
            oneTv.setText("运单号");
        } else if (bean.getBusinessType() == 3) {
            flowTitleTv.setText("收入运费");
            mIvFlow.setImageResource(R.mipmap.icon_plus_red);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_e02020));
            typeIcIv.setBackgroundResource(R.mipmap.seller_icon_credit_pay);
            oneMsgTv.setText(bean.getOrderNo());
            // Type 3 also hides the waybill row, yet it can show the rebate label under the same
            // rule as types -8 and -17.
            waybillItemRl.setVisibility(View.GONE);
            oneTv.setText("运单号");
            if (!TextUtils.isEmpty(bean.getPartyAccountType()) && bean.getPartyAccountType().equals("REBATE")) {
                mTvBack.setVisibility(View.VISIBLE);
            } else {
                mTvBack.setVisibility(View.GONE);
            }
        } else if (bean.getBusinessType() == 4) {
            flowTitleTv.setText("收入油费");
            mIvFlow.setImageResource(R.mipmap.icon_plus_red);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_e02020));
            oneMsgTv.setText(bean.getOrderNo());
            oneTv.setText("运单号");
        } else if (bean.getBusinessType() == 5) {
            flowTitleTv.setText("还款收取");
            mIvFlow.setImageResource(R.mipmap.icon_plus_red);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_e02020));
            oneMsgTv.setText(bean.getOrderNo());
            oneTv.setText("运单号");
        } else if (bean.getBusinessType() == 6) {
            flowTitleTv.setText("代收税费");
            mIvFlow.setImageResource(R.mipmap.icon_plus_red);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_e02020));
            oneMsgTv.setText(bean.getOrderNo());
            oneTv.setText("运单号");
        } else if (bean.getBusinessType() == 7) {
            flowTitleTv.setText("油费回退");
            mIvFlow.setImageResource(R.mipmap.icon_plus_red);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_e02020));
            oneMsgTv.setText(bean.getOrderNo());
            oneTv.setText("运单号");
        } else if (bean.getBusinessType() == 20) {
            // Same layout as the type -1 status 2 refund: serial number, serial-number label and
            // waybill row shown.
            flowTitleTv.setText("退款");
            mIvFlow.setImageResource(R.mipmap.icon_plus_red);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_e02020));
            typeIcIv.setBackgroundResource(R.mipmap.seller_icon_credit_pay);
            oneMsgTv.setText(bean.getBusinessSerialNo());
            oneTv.setText("流水号");
            waybillItemRl.setVisibility(View.VISIBLE);
        } else if (bean.getBusinessType() == 12) {
            flowTitleTv.setText("运费退款");
            // Made visible first, then the order-number check below settles it. A null or empty
            // order number hides the row without setting its label or value, so the label stays
            // whatever it was.
            waybillItemRl.setVisibility(View.VISIBLE);
            typeIcIv.setBackgroundResource(R.mipmap.seller_icon_credit_pay);
            mIvFlow.setImageResource(R.mipmap.icon_plus_red);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_e02020));
            if (TextUtils.isEmpty(bean.getOrderNo())) {
                waybillItemRl.setVisibility(View.GONE);
            } else {
                oneMsgTv.setText(bean.getOrderNo());
                oneTv.setText("运单号");
                waybillItemRl.setVisibility(View.VISIBLE);
            }

        } else if (bean.getBusinessType() == 13) {
            flowTitleTv.setText("油费退款");
            // Follows the type 12 rule: the waybill row shows only when an order number is
            // present.
            typeIcIv.setBackgroundResource(R.mipmap.seller_icon_credit_pay);
            mIvFlow.setImageResource(R.mipmap.icon_plus_red);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_e02020));

            if (TextUtils.isEmpty(bean.getOrderNo())) {
                waybillItemRl.setVisibility(View.GONE);
            } else {
                oneMsgTv.setText(bean.getOrderNo());
                oneTv.setText("运单号");
                waybillItemRl.setVisibility(View.VISIBLE);
            }
        } else if (bean.getBusinessType() == 14) {
            flowTitleTv.setText("服务费退款");
            // Follows the type 12 rule: the waybill row shows only when an order number is
            // present.
            typeIcIv.setBackgroundResource(R.mipmap.seller_icon_credit_pay);
            mIvFlow.setImageResource(R.mipmap.icon_plus_red);
            flowMoneyTv.setText(" ¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTransactionAmount()));
            flowMoneyTv.setTextColor(mContext.getResources().getColor(R.color.color_e02020));
            if (TextUtils.isEmpty(bean.getOrderNo())) {
                waybillItemRl.setVisibility(View.GONE);
            } else {
                oneMsgTv.setText(bean.getOrderNo());
                oneTv.setText("运单号");
                waybillItemRl.setVisibility(View.VISIBLE);
            }

        }

        // The second row defaults to the counterparty name; a non-empty driver name below replaces
        // it and relabels the row.
        twoMsgTv.setText(bean.getOppositeName());
        // This runs for every bean after the type chain, so driver entries always show the status
        // row and all others, type -33 included, hide it.
        if (!TextUtils.isEmpty(bean.getDriverName())) {
            twoTv.setText("司机");
            statusItemRl.setVisibility(View.VISIBLE);
            twoMsgTv.setText(bean.getDriverName());
        } else {
            // Without a driver the row keeps the counterparty name under the company label, while
            // the status row is hidden.
            twoTv.setText("公司");
            statusItemRl.setVisibility(View.GONE);
        }
        // The date text comes from the bean's creation time through the shared DateUtil formatter.
        dayTv.setText(DateUtil.descriptiveData(bean.getCreateTime()));
        // The account line shows the party company name when one is present. Otherwise it is
        // cleared.
        if (!TextUtils.isEmpty(bean.getPartyCompanyName())) {
            // Account prefix chosen by pay type
            String name = "";
            // Pay types 1, 4, 6, 8 and 9 map to a prefix, and any other value leaves name empty.
            // For example, pay type 4 with company "Co" gives "工商银行-Co", while pay type 2 gives
            // just "Co".
            switch (bean.getPayType()) {
                case 1:
                    name = "中信银行";
                    break;
                case 9:
                    name = "平安银行";
                    break;
                case 4:
                    name = "工商银行";
                    break;
                case 8:
                    name = "平台账户";
                    break;
                case 6:
                    name = "光大银行";
                    break;
            }
            if (!TextUtils.isEmpty(name)) {
                mTvAccountName.setText(name + "-" + bean.getPartyCompanyName());
            } else {
                mTvAccountName.setText(bean.getPartyCompanyName());
            }

        } else {
            mTvAccountName.setText("");
        }


    }

}
