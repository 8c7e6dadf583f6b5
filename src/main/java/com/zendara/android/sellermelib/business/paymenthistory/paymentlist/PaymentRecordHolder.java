/*
 * Fills one row of the payment-record list from a PaymentRecordListBean. onBind casts the item and
 * delegates to bindPaymentRecord, which sets the plan-type tag and maps the status code to a label
 * and color. It also formats the applied and paid amounts, picks a payment-method label, and shows
 * or hides the settlement-party block by settle type. The pay time is shown only in some cases.
 * Most text fields are set on every bind without an emptiness check, so each bind replaces the
 * previous row's text.
 */
package com.zendara.android.sellermelib.business.paymenthistory.paymentlist;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.sellercommonlib.bean.PaymentRecordListBean;
import com.zendara.android.sellermelib.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * @函数功能描述：付款记录列表ViewHolder
 */
public class PaymentRecordHolder extends BaseViewHolder {
    /**
     * 运单号
     */
    private TextView wbNum;
    /**
     * 付款状态
     */
    private TextView payState;
    /**
     * 申请付款
     */
    private TextView payApply;
    /**
     * 实付款
     */
    private TextView payMoney;
    /**
     * 结算方类型
     */
    private TextView payer;
    /**
     * 结算方信息标题
     */
    private TextView payWhoTitle;
    /**
     * 结算方名称
     */
    private TextView payWho;
    /**
     * 联系方式
     */
    private TextView payWhoPhone;
    /**
     * 支付时间
     */
    private TextView payTime;
    /**
     * 流水号
     */
    private TextView flowNum;
    /**
     * 结算方信息布局
     */
    private LinearLayout brokerMsgLayout;
    /**
     * 支付时间布局
     */
    private final LinearLayout payTimeLayout;
    /**
     * 背景随计划类型变化的标识
     */
    private final TextView oneView;
    /**
     * 支付方式
     */
    private TextView payWay;
    /**
     * 支付方式布局
     */
    private LinearLayout payWayLayout;
    /**
     * 根布局
     */
    private View itemView;

    /**
     * Keeps its own reference to the root view alongside the base class, and looks up each child
     * view once.
     */
    public PaymentRecordHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        wbNum = (TextView) itemView.findViewById(R.id.tv_wb_num);
        payState = (TextView) itemView.findViewById(R.id.tv_pay_state);
        payApply = (TextView) itemView.findViewById(R.id.tv_pay_apply);
        payMoney = (TextView) itemView.findViewById(R.id.tv_pay_money);
        payer = (TextView) itemView.findViewById(R.id.tv_payer);
        payWhoTitle = (TextView) itemView.findViewById(R.id.tv_title_pay_who);
        payWho = (TextView) itemView.findViewById(R.id.tv_pay_who);
        payWhoPhone = (TextView) itemView.findViewById(R.id.tv_pay_who_phone);
        payTime = (TextView) itemView.findViewById(R.id.tv_pay_time);
        flowNum = (TextView) itemView.findViewById(R.id.tv_flow_num);
        brokerMsgLayout = (LinearLayout) itemView.findViewById(R.id.ll_broker_msg);
        oneView = (TextView) itemView.findViewById(R.id.tv_one);
        payTimeLayout = (LinearLayout) itemView.findViewById(R.id.ll_pay_time);
        payWay = (TextView) itemView.findViewById(R.id.tv_pay_way);
        payWayLayout = (LinearLayout) itemView.findViewById(R.id.ll_pay_way);
    }

    @Override
    public void onBind(Object listData) {
        bindPaymentRecord((PaymentRecordListBean) listData);
    }

    public void bindPaymentRecord(PaymentRecordListBean bean) {
        // The base onBind runs before the null check, so it receives a null bean too.
        super.onBind(bean);
        if (bean != null) {
            int planType = bean.getPlanType();
            // Plan type 4 selects one background for oneView; any other value gets the other.
            if (planType == 4) {
                oneView.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
            } else {
                oneView.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
            }
            wbNum.setText(bean.getOrderNo());
            //1-申请中 2-已驳回 3-处理中 4-支付成功 5-付款失败 6-审核中 7-已冲正
            switch (bean.getStatus()) {
                case "1": {
                    payState.setText("申请中");
                    payState.setTextColor(Color.BLACK);
                    break;
                }
                case "2": {
                    payState.setText("已驳回");
                    payState.setTextColor(getItemView().getResources().getColor(R.color.color_e02020));
                    break;
                }
                case "3": {
                    payState.setText("处理中");
                    payState.setTextColor(Color.BLACK);
                    break;
                }
                case "4": {
                    payState.setText("支付成功");
                    payState.setTextColor(getItemView().getResources().getColor(R.color.color_0066ff));
                    break;
                }
                case "5": {
                    payState.setText("付款失败");
                    payState.setTextColor(Color.BLACK);
                    break;
                }
                case "6": {
                    payState.setText("审核中");
                    payState.setTextColor(Color.BLACK);
                    break;
                }
                case "7": {
                    payState.setText("已冲正");
                    payState.setTextColor(Color.BLACK);
                    break;
                }
                // An unknown status clears the label text and resets the color to black.
                default:
                    payState.setText("");
                    payState.setTextColor(Color.BLACK);
                    break;
            }
            // The pattern groups thousands and keeps exactly two decimals. For example, an amount
            // of 1234567.5 shows as 1,234,567.50 and 0 shows as 0.00, each followed by the 元
            // suffix.
            DecimalFormat df = new DecimalFormat("#,##0.00");
            String amount = df.format(new BigDecimal(bean.getAmount()));
            payApply.setText(amount + "元");
            String amountTax = df.format(new BigDecimal(bean.getAmountTax()));
            payMoney.setText(amountTax + "元");
            // Pay mode 3 names the goods used in the payment. For every other mode, a non-empty
            // draft number marks a commercial-draft payment; otherwise the fund account is shown.
            if (bean.getPayModeType() == 3) {
                payWay.setText("商品支付（" + bean.getGoodsName() + "）");
            } else {
                if (!TextUtils.isEmpty(bean.getDraftNo())) {
                    payWay.setText("商业汇票");
                } else {
                    payWay.setText("资金账户");
                }
            }
            // The equals calls are made on the literal, so a null settle type falls through to the
            // carrier branch rather than throwing. Type 3 hides the block and leaves its title as
            // it was.
            if ("1".equals(bean.getSettleType())) {
                brokerMsgLayout.setVisibility(View.VISIBLE);
                payer.setText("联盟");
                payWhoTitle.setText("联盟信息：");
            } else {
                if ("3".equals(bean.getSettleType())) {
                    payer.setText("示例平台");
                    brokerMsgLayout.setVisibility(View.GONE);
                } else {
                    brokerMsgLayout.setVisibility(View.VISIBLE);
                    payer.setText("承运人");
                    payWhoTitle.setText("承运人信息：");
                }
            }

            // Written even when the block is hidden for platform settlement.
            payWho.setText(bean.getSettleName());
            payWhoPhone.setText(bean.getSettleTel());
            // Pay time shows only when it is positive and the status is not 6. For example, a
            // record in status 4 with payTime 0 hides the row, and one in status 6 hides it
            // whatever its time.
            if (bean.getPayTime() > 0 && !bean.getStatus().equals("6")) {
                String date = DateUtil.formatDateTime(bean.getPayTime());
                payTime.setText(date);
                payTimeLayout.setVisibility(View.VISIBLE);
            } else {
                payTimeLayout.setVisibility(View.GONE);
            }
            // The serial number is set without an emptiness check, like the other record fields.
            flowNum.setText(bean.getBizSerialNo());

        }
    }
}
