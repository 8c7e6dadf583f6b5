/*
 * Renders one wallet statement entry into a list row. The constructor looks up the child views
 * once, and onBind casts the bound item to BusinessStatementBean and passes it to bindBean.
 * bindBean resets a few views, then picks a branch by business type (and, for type -1, by
 * transaction status). That branch sets the title, the signed amount and its colour, the icon, the
 * first detail pair and the visibility of the waybill and status rows. After the branch, the
 * counterpart label is chosen by opposite type, and the date and counterpart name are written for
 * every non-null bean.
 */
package com.zendara.android.sellermelib.business.walletwater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.bean.BusinessStatementBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.sellermelib.R;

/**
 * Keeps references to the row's child views so each bind only changes text, colours, backgrounds
 * and visibility, without searching the view tree again.
 */
public class WalletWaterViewHolder extends BaseViewHolder {
    /**
     * Taken from the item view and used in bindBean only to read colour resources for the amount
     * text.
     */
    private Context context;
    private LayoutInflater inflater;
    private TextView flowTitleText;
    private TextView dayText;
    private TextView flowMoneyText;
    private TextView oneMsgText;
    private TextView twoText;
    private TextView twoMsgText;
    /**
     * Icons are applied with setBackgroundResource, not as the image source, so branches that set
     * no icon leave the previous background in place.
     */
    private ImageView typeIcon;
    /**
     * Reset to visible on every bind; hidden only by types 1 and 3, and by types 12, 13 and 14
     * when the order number is empty.
     */
    private RelativeLayout waybillLayout;
    /**
     * Shown by types -3, -5, -8, -17, 13, 14 and rebate type 3; hidden by type -1 with status 1 or
     * 2, by type 1, by non-rebate type 3 and by type 20; every other type leaves it as an earlier
     * bind set it.
     */
    private RelativeLayout statusLayout;//状态栏
    private TextView oneText;
    /**
     * Badge shown only for types -8, -17 and 3 when the party account type equals "REBATE"; hidden
     * at the start of every bind.
     */
    private TextView flowTitleBackText;
    @Override
    public void onBind(Object object) {
        // The cast throws ClassCastException for any item that is not a BusinessStatementBean; a
        // null item passes the cast, and bindBean then returns.
        bindBean((BusinessStatementBean)object);
    }
    public WalletWaterViewHolder(View itemView) {
        // Each lookup runs once per holder; if the inflated layout lacks one of these ids,
        // findViewById returns null and the first bind that touches that view throws
        // NullPointerException.
        super(itemView);
        dayText=itemView.findViewById(R.id.tv_day);
        flowTitleText=itemView.findViewById(R.id.tv_flow_title);
        flowMoneyText = itemView.findViewById(R.id.tv_flow_money);
        oneMsgText=itemView.findViewById(R.id.tv_one_msg);
        twoText=itemView.findViewById(R.id.tv_two);
        twoMsgText=itemView.findViewById(R.id.tv_two_msg);
        typeIcon=itemView.findViewById(R.id.iv_type_ic);
        waybillLayout=itemView.findViewById(R.id.rl_waybill_item);
        statusLayout=itemView.findViewById(R.id.rl_status);
        oneText=itemView.findViewById(R.id.tv_one);
        flowTitleBackText=itemView.findViewById(R.id.tv_flow_title_back);
        context=itemView.getContext();
        inflater =LayoutInflater.from(itemView.getContext());
    }


    /**
     * Each branch sets only some of the views. Apart from the waybill row, rebate badge, title,
     * amount and first-row value, which are reset first, any view a branch leaves alone keeps whatever an
     * earlier bind put there, so a branch that sets visibility or text for one type should also
     * set the views the others rely on. A null bean changes nothing.
     */
    public void bindBean(BusinessStatementBean bean) {
        if (bean == null){
            return;
        }
        // With these resets, a type that matches no branch, such as 0 or 8, shows an empty title,
        // amount and first value with the waybill row visible, while the counterpart label, date
        // and name below are still set.
        waybillLayout.setVisibility(View.VISIBLE);
        flowTitleBackText.setVisibility(View.GONE);
        flowTitleText.setText("");
        flowMoneyText.setText("");
        oneMsgText.setText("");

        // When type -1 has a status other than 1 or 2, no header view is set beyond the reset above.
        if (bean.getBusinessType() == -1) {
            if (bean.getTransactionStatus() == 1) {
                flowTitleText.setText("提现");
                // The sign is chosen by the branch, not by the value: outgoing types prefix "- ¥ "
                // and use blue, incoming types prefix "+ ¥ " and use color_e02020, and the amount
                // goes to formatAmount as it is.
                flowMoneyText.setText("- ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
                flowMoneyText.setTextColor(context.getResources().getColor(R.color.blue));
                // Shows only the last four characters of the account number. For example,
                // "6222000012345678" becomes "5678", displayed as bankName（5678）. If the number is
                // null or shorter than four characters, the text stays empty.
                if (bean.getBankAccountNo()!=null&&bean.getBankAccountNo().length()>=4){
                    String s = bean.getBankAccountNo().substring(bean.getBankAccountNo().length()-4,bean.getBankAccountNo().length());
                    oneMsgText.setText(bean.getBankName()+"（" + s + "）");
                }
                typeIcon.setBackgroundResource(R.mipmap.seller_icon_mine_wallet_water_withdraw);
                oneText.setText("银行账号");
                waybillLayout.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.GONE);
            }else if (bean.getTransactionStatus() == 2) {
                flowTitleText.setText("退款");
                flowMoneyText.setText("+ ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
                flowMoneyText.setTextColor(context.getResources().getColor(R.color.color_e02020));
                typeIcon.setBackgroundResource(R.mipmap.seller_icon_account_entry);
                // A refund shows the business serial number rather than the order number, labelled
                // "流水号", matching the type 20 branch.
                oneMsgText.setText(bean.getBusinessSerialNo());
                oneText.setText("流水号");
                waybillLayout.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.GONE);
            }

        }else if (bean.getBusinessType() == -2) {
            // This branch sets no icon and no row visibility, so the icon and status row stay as an
            // earlier bind left them.
            flowTitleText.setText("转账支出");
            flowMoneyText.setText("- ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.blue));
            oneMsgText.setText(bean.getOrderNo());
            oneText.setText("运单号");
        }else if (bean.getBusinessType() == -3) {
            flowTitleText.setText("支付运费");
            flowMoneyText.setText("- ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.blue));
            typeIcon.setBackgroundResource(R.mipmap.seller_icon_count_waybill);
            oneMsgText.setText(bean.getOrderNo());
            oneText.setText("运单号");
            statusLayout.setVisibility(View.VISIBLE);
            waybillLayout.setVisibility(View.VISIBLE);
        }else if (bean.getBusinessType() == -4) {
            // This branch sets no icon.
            flowTitleText.setText("授信垫付油费");
            flowMoneyText.setText("- ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.blue));
            oneMsgText.setText(bean.getOrderNo());
            oneText.setText("运单号");
        }else if (bean.getBusinessType() == -5) {
            flowTitleText.setText("授信还款");
            flowMoneyText.setText("- ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.blue));
            oneText.setText("运单号");
            typeIcon.setBackgroundResource(R.mipmap.seller_icon_credit_pay);
            oneMsgText.setText(bean.getOrderNo());
            statusLayout.setVisibility(View.VISIBLE);
            waybillLayout.setVisibility(View.VISIBLE);
        }else if (bean.getBusinessType() == -6) {
            // Types -6, -9, 2, 4, 5, 6 and 7, like -4, set neither an icon nor row visibility, so
            // the icon and status row stay as an earlier bind left them and the waybill row stays
            // visible from the reset.
            flowTitleText.setText("油卡充值");
            flowMoneyText.setText("- ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.blue));
            oneMsgText.setText(bean.getOrderNo());
            oneText.setText("运单号");
        }else if (bean.getBusinessType() == -7) {
            // Sets an icon but no row visibility, so the status row keeps its earlier state.
            flowTitleText.setText("支付油费");
            flowMoneyText.setText("- ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.blue));
            typeIcon.setBackgroundResource(R.mipmap.seller_icon_credit_pay);
            oneMsgText.setText(bean.getOrderNo());
            oneText.setText("运单号");
        }else if ( bean.getBusinessType() == -8||bean.getBusinessType() == -17) {
            flowTitleText.setText("支出运输服务费");
            flowMoneyText.setText("- ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            typeIcon.setBackgroundResource(R.mipmap.seller_icon_count_waybill);
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.blue));
            oneMsgText.setText(bean.getOrderNo());
            oneText.setText("运单号");
            statusLayout.setVisibility(View.VISIBLE);
            waybillLayout.setVisibility(View.VISIBLE);
            // The equals check is case-sensitive, so "rebate" does not show the badge; the isEmpty
            // test keeps a null account type out of the equals call.
            if (!TextUtils.isEmpty(bean.getPartyAccountType())&&bean.getPartyAccountType().equals("REBATE")){
                flowTitleBackText.setVisibility(View.VISIBLE);
            }else {
                flowTitleBackText.setVisibility(View.GONE);
            }

        }else if (bean.getBusinessType() == -9) {
            flowTitleText.setText("油费撤销");
            flowMoneyText.setText("- ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.blue));
            oneMsgText.setText(bean.getOrderNo());
            oneText.setText("运单号");
        }else if (bean.getBusinessType() == 1) {
            flowTitleText.setText("充值");
            flowMoneyText.setText("+ ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.color_e02020));
            typeIcon.setBackgroundResource(R.mipmap.seller_icon_invest_money);
            oneMsgText.setText(bean.getOrderNo());
            // This party name is replaced by the opposite-type chain below whenever the opposite
            // type is 1, 2, 3, 4 or 6, because that chain runs after the branch.
            twoText.setText(bean.getPartyName());
            statusLayout.setVisibility(View.GONE);
            // The first value is filled with the order number even though this row is hidden here.
            waybillLayout.setVisibility(View.GONE);
            oneText.setText("可用余额");
        }else if (bean.getBusinessType() == 2) {
            flowTitleText.setText("转账转入");
            flowMoneyText.setText("+ ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.color_e02020));
            oneMsgText.setText(bean.getOrderNo());
            oneText.setText("运单号");
        }else if (bean.getBusinessType() == 3) {
            flowTitleText.setText("收入运费");
            flowMoneyText.setText("+ ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.color_e02020));
            typeIcon.setBackgroundResource(R.mipmap.seller_icon_invest_money);
            oneMsgText.setText(bean.getOrderNo());
            // The status row is hidden first and shown again only for a rebate entry, which also
            // fills twoMsgText; that view is written again from the same getter at the end of
            // bindBean.
            statusLayout.setVisibility(View.GONE);
            waybillLayout.setVisibility(View.GONE);
            oneText.setText("运单号");
            if (!TextUtils.isEmpty(bean.getPartyAccountType()) && bean.getPartyAccountType().equals("REBATE")) {
                flowTitleBackText.setVisibility(View.VISIBLE);
                twoMsgText.setText(bean.getOppositeName());
                statusLayout.setVisibility(View.VISIBLE);

            } else {
                flowTitleBackText.setVisibility(View.GONE);
                statusLayout.setVisibility(View.GONE);
            }
        }else if (bean.getBusinessType() == 4) {
            flowTitleText.setText("收入油费");
            flowMoneyText.setText("+ ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.color_e02020));
            oneMsgText.setText(bean.getOrderNo());
            oneText.setText("运单号");
        }else if (bean.getBusinessType() == 5) {
            flowTitleText.setText("还款收取");
            flowMoneyText.setText("+ ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.color_e02020));
            oneMsgText.setText(bean.getOrderNo());
            oneText.setText("运单号");
        }else if (bean.getBusinessType() == 6) {
            flowTitleText.setText("代收税费");
            flowMoneyText.setText("+ ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.color_e02020));
            oneMsgText.setText(bean.getOrderNo());
            oneText.setText("运单号");
        }else if (bean.getBusinessType() == 7) {
            flowTitleText.setText("油费回退");
            flowMoneyText.setText("+ ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.color_e02020));
            oneMsgText.setText(bean.getOrderNo());
            oneText.setText("运单号");
        }else if (bean.getBusinessType() == 20) {
            flowTitleText.setText("退款");
            flowMoneyText.setText("+ ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.color_e02020));
            typeIcon.setBackgroundResource(R.mipmap.seller_icon_account_entry);
            oneMsgText.setText(bean.getBusinessSerialNo());
            oneText.setText("流水号");
            statusLayout.setVisibility(View.GONE);
            waybillLayout.setVisibility(View.VISIBLE);
        }else if (bean.getBusinessType() == 12) {
                flowTitleText.setText("运费退款");
                // This first setVisibility is overridden by the if/else below, which hides the row
                // when the order number is null or empty; this branch leaves the status row
                // untouched.
                waybillLayout.setVisibility(View.VISIBLE);
                typeIcon.setBackgroundResource(R.mipmap.seller_icon_invest_money);
                flowMoneyText.setText("+ ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
                flowMoneyText.setTextColor(context.getResources().getColor(R.color.color_e02020));

            if(!TextUtils.isEmpty(bean.getOrderNo())){
                oneMsgText.setText(bean.getOrderNo());
                oneText.setText("运单号");
                waybillLayout.setVisibility(View.VISIBLE);
            }else {
                waybillLayout.setVisibility(View.GONE);
            }
        }else if (bean.getBusinessType() == 13) {
            flowTitleText.setText("油费退款");
            statusLayout.setVisibility(View.VISIBLE);
            typeIcon.setBackgroundResource(R.mipmap.seller_icon_invest_money);
            flowMoneyText.setText("+ ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.color_e02020));

            // When the order number is empty, the first value stays "" from the reset and oneText
            // keeps whatever label an earlier bind set, while the row itself is hidden.
            if(!TextUtils.isEmpty(bean.getOrderNo())){
                oneMsgText.setText(bean.getOrderNo());
                oneText.setText("运单号");
                waybillLayout.setVisibility(View.VISIBLE);
            }else {
                waybillLayout.setVisibility(View.GONE);
            }
        }else if (bean.getBusinessType() == 14) {
            flowTitleText.setText("服务费退款");
            statusLayout.setVisibility(View.VISIBLE);
            typeIcon.setBackgroundResource(R.mipmap.seller_icon_invest_money);
            flowMoneyText.setText("+ ¥ " + NumberUtil.formatAmount(bean.getTransactionAmount()));
            flowMoneyText.setTextColor(context.getResources().getColor(R.color.color_e02020));

            // Same rules as type 13: status row always shown, waybill row shown only when an order
            // number is present.
            if(!TextUtils.isEmpty(bean.getOrderNo())){
                oneMsgText.setText(bean.getOrderNo());
                oneText.setText("运单号");
                waybillLayout.setVisibility(View.VISIBLE);
            }else {
                waybillLayout.setVisibility(View.GONE);
            }
        }


        // Opposite types 3 and 6 both read "承运人"; for any other value, such as 0 or 5, twoText
        // keeps its previous text, which for business type 1 is the party name set in its branch.
        if (bean.getOppositeType() == 1) {
            twoText.setText("货主");
        }else if (bean.getOppositeType() == 2) {
            twoText.setText("联盟");
        }else if (bean.getOppositeType() == 3) {
            twoText.setText("承运人");
        }else if (bean.getOppositeType() == 4) {
            twoText.setText("公司");
        }else if (bean.getOppositeType() == 6) {
            twoText.setText("承运人");
        }


        // The date and counterpart name are set for every non-null bean whatever branch ran, so
        // these two views never show text left from an earlier bind.
        dayText.setText(DateUtil.formatDate(bean.getCreateTime()));
        twoMsgText.setText(bean.getOppositeName());


    }
}
