/*
 * Fills one row of the payment-application list from a PayApplyBean: the constructor looks up
 * every child view once, and onBind casts the list item and hands it to bindPayApply, which does
 * all the work. bindPayApply sets the plan-type tag background and mirrors the bean's checked flag
 * into the checkbox. It then formats the two amounts and maps the coded string fields (order
 * status, invoice status, settlement type, fee type) to fixed Chinese labels and colors. Most
 * fields are written only when non-empty or when they match a known code, so otherwise the view
 * keeps whatever an earlier bind left in it.
 */
package com.zendara.android.sellermelib.business.payapply;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.PayApplyBean;
import com.zendara.android.sellermelib.R;

/**
 * @函数功能描述：付款申请列表ViewHolder
 */

public class PayApplyHolder extends BaseViewHolder {
    /**
     * 运单号
     */
    private TextView billNum;
    /**
     * 运单状态
     */
    private TextView billState;
    /**
     * 开票状态
     */
    private TextView drawerState;
    /**
     * 付款金额
     */
    private TextView payAmount;
    /**
     * 含税金额
     */
    private TextView payRealAmount;
    /**
     * 付款类型
     */
    private TextView feeType;
    /**
     * 结算方类型
     */
    private TextView settlement;
    /**
     * 结算方名称
     */
    private TextView brokerName;
    /**
     * 结算方联系电话
     */
    private TextView brokerTel;
    /**
     * 车牌号码
     */
    private TextView carName;
    /**
     * 开票主体
     */
    private TextView drawer;
    /**
     * 结算方信息标题
     */
    private TextView brokerTitle;
    /**
     * 车牌号码标题
     */
    private TextView carTitle;
    /**
     * 车牌号码布局
     */
    private RelativeLayout carLayout;
    /**
     * 结算方信息布局
     */
    private RelativeLayout brokerMsgLayout;
    /**
     * 多选框布局
     */
    private LinearLayout checkLayout;
    /**
     * 条目布局
     */
    private LinearLayout itemLayout;
    /**
     * 选择框
     */
    private CheckBox itemCheckBox;
    /**
     * Tag at the head of the row whose background bindPayApply chooses by plan type.
     */
    private final TextView billTitle;

    /**
     * Looks up every child view once so later binds only set content; each id must exist in the
     * inflated row layout, because findViewById returns null for a missing id and the first use of
     * that field in bindPayApply would then throw.
     */
    public PayApplyHolder(View itemView) {
        super(itemView);
        billNum = (TextView) itemView.findViewById(R.id.tv_bill_item_num);
        billState = (TextView) itemView.findViewById(R.id.tv_bill_item_state);
        drawerState = (TextView) itemView.findViewById(R.id.tv_bill_item_drawer_state);
        payAmount = (TextView) itemView.findViewById(R.id.tv_pay_amount);
        payRealAmount = (TextView) itemView.findViewById(R.id.tv_pay_real_amount);
        feeType = (TextView) itemView.findViewById(R.id.tv_fee_type);
        settlement = (TextView) itemView.findViewById(R.id.tv_settlement);
        brokerName = (TextView) itemView.findViewById(R.id.tv_broker_name);
        brokerTel = (TextView) itemView.findViewById(R.id.tv_broker_tel);
        carName = (TextView) itemView.findViewById(R.id.tv_car_name);
        drawer = (TextView) itemView.findViewById(R.id.tv_drawer);
        brokerTitle = (TextView) itemView.findViewById(R.id.tv_broker_title);
        carLayout = (RelativeLayout) itemView.findViewById(R.id.rl_car);
        brokerMsgLayout = (RelativeLayout) itemView.findViewById(R.id.rl_broker_msg);
        checkLayout = (LinearLayout) itemView.findViewById(R.id.ll_ck);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
        itemCheckBox = (CheckBox) itemView.findViewById(R.id.cb_apply_item);
        carTitle = (TextView) itemView.findViewById(R.id.tv_car_title);
        billTitle = (TextView) itemView.findViewById(R.id.tv_bill_title);

    }

    /**
     * Casts the list item to PayApplyBean, so an item of any other type throws ClassCastException
     * here; a null item passes the cast and bindPayApply then ignores it.
     */
    @Override
    public void onBind(Object listData) {
        bindPayApply((PayApplyBean) listData);
    }

    /**
     * The whole bind is skipped for a null bean. Optional text fields are applied only when
     * non-empty, so on a recycled row an empty field keeps the previous row's text.
     */
    public void bindPayApply(PayApplyBean bean) {
        if (bean != null) {
            int planType = bean.planType;
            // Plan type 4 gets its own tag drawable; every other value, including 0, falls to the
            // second drawable.
            if (planType == 4) {
                billTitle.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
            } else {
                billTitle.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
            }
            boolean checked = bean.checked;
            // The checkbox is set both ways on every bind, so a recycled row never keeps the
            // previous item's tick.
            if (checked) {
                itemCheckBox.setChecked(true);
            } else {
                itemCheckBox.setChecked(false);
            }
            if (!TextUtils.isEmpty(bean.amount)) {
                // The raw amount string is reformatted with a grouped two-decimal pattern, and
                // String.format then inserts it into the seller_pay_apply_amount_yuan string
                // resource.
                String amount = StringUtil.formatNumber("#,###,##0.00", bean.amount);
                amount = String.format(getItemView().getContext().getResources().getString(R.string.seller_pay_apply_amount_yuan), amount);
                payAmount.setText(amount);
            }
            if (!TextUtils.isEmpty(bean.amountTax)) {
                // Same formatting path as the amount, applied to the tax-inclusive figure shown in
                // payRealAmount.
                String amountTax = StringUtil.formatNumber("#,###,##0.00", bean.amountTax);
                amountTax = String.format(getItemView().getContext().getResources().getString(R.string.seller_pay_apply_amount_yuan), amountTax);
                payRealAmount.setText(amountTax);
            }
            if (!TextUtils.isEmpty(bean.orderNo)) {
                billNum.setText(bean.orderNo);
            }
            if (!TextUtils.isEmpty(bean.orderStatus)) {
                // The label is made visible for any non-empty status, even a code outside 1–7;
                // such a code leaves its text, color and background as an earlier bind set them.
                billState.setVisibility(View.VISIBLE);
                // Each known code sets text, text color and background together, so all three
                // always belong to the same status.
                switch (bean.orderStatus) {
                    //1-待接单 2-待提货 3-待卸货 4-待签收 5-已签收 6-已完成 7-已取消
                    case "1": {
                        billState.setText("待接单");
                        billState.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_37a800));
                        billState.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_daf1cf_c_2_a));
                        break;
                    }
                    case "2": {
                        billState.setText("待提货");
                        billState.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_00a19c));
                        billState.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_d4f2f1_c_2_a));
                        break;
                    }
                    case "3": {
                        billState.setText("待卸货");
                        billState.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_008edd));
                        billState.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_d6edfa_c_2_a));
                        break;
                    }
                    case "4": {
                        billState.setText("待签收");
                        billState.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_746cc6));
                        billState.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_e9e8f8_c_2_a));
                        break;
                    }
                    case "5": {
                        billState.setText("已签收");
                        billState.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_d0569e));
                        billState.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_fae7f2_c_2_a));
                        break;
                    }
                    case "6": {
                        billState.setText("已完成");
                        billState.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_e02020));
                        billState.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_f8d1d1_c_2_a));
                        break;
                    }
                    case "7": {
                        billState.setText("已取消");
                        billState.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_7e7e7e));
                        billState.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_ececec_c_2_a));
                        break;
                    }
                    default:
                        break;
                }
            }
            if (!TextUtils.isEmpty(bean.invoiceStatus)) {
                // As with order status, any non-empty invoice status makes the label visible. Only
                // codes 1–3 set its text and color, and this label's background is never changed
                // here.
                drawerState.setVisibility(View.VISIBLE);
                switch (bean.invoiceStatus) {
                    //1-待开票 2-已开票 3-开票中
                    case "1": {
                        drawerState.setText("待开票");
                        drawerState.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_999999));
                        break;
                    }
                    case "2": {
                        drawerState.setText("已开票");
                        drawerState.setTextColor(Color.BLACK);
                        break;
                    }
                    case "3": {
                        drawerState.setText("开票中");
                        drawerState.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_0066ff));
                        break;
                    }
                    default:
                        break;
                }
            }
            if (!TextUtils.isEmpty(bean.settleType)) {
                // Only "1", "2" and "3" touch the settlement views. "1" and "2" show the
                // settlement info block, and "3" hides it.
                switch (bean.settleType) {
                    //1-联盟 2-承运人 3-平台
                    case "1": {
                        // Alliance settlement has no plate row, so the row is hidden in this case.
                        brokerMsgLayout.setVisibility(View.VISIBLE);
                        settlement.setText("联盟");
                        brokerTitle.setText("联盟信息：");
                        carLayout.setVisibility(View.GONE);
                        break;
                    }
                    case "2": {
                        brokerMsgLayout.setVisibility(View.VISIBLE);
                        settlement.setText("承运人");
                        brokerTitle.setText("承运人信息：");
                        // The plate row appears only when vehicleNo is non-empty; with an empty
                        // vehicleNo its visibility stays as an earlier bind left it.
                        if (!TextUtils.isEmpty(bean.vehicleNo)) {
                            carLayout.setVisibility(View.VISIBLE);
                            carTitle.setText("承运人牌照号：");
                            carName.setText(bean.vehicleNo);
                        }

                        break;
                    }
                    case "3": {
                        settlement.setText("示例平台");
                        carLayout.setVisibility(View.GONE);
                        brokerMsgLayout.setVisibility(View.GONE);
                        break;
                    }
                    default:
                        break;
                }

            }

            // Name and phone are written whatever the settleType, even when the block holding them
            // is hidden.
            if (!TextUtils.isEmpty(bean.settleName)) {
                brokerName.setText(bean.settleName);
            }
            if (!TextUtils.isEmpty(bean.settleTel)) {
                brokerTel.setText(bean.settleTel);
            }
            String type = bean.type;
            // Unlike the other coded fields, type is switched on without an emptiness check. A
            // String switch throws NullPointerException on null, so the bean must carry a type.
            // Codes not listed here leave feeType unchanged.
            switch (type) {
                //1-油费 2-预付运费 3-运费 5-保险 9-运输服务费
                case "1": {
                    feeType.setText("油费");
                    break;
                }
                case "2": {
                    feeType.setText("预付运费");
                    break;
                }
                case "3": {
                    feeType.setText("运费");
                    break;
                }
                case "5": {
                    feeType.setText("保险");
                    break;
                }
                case "9": {
                    feeType.setText("运输服务费");
                    break;
                }
                default:
                    break;

            }

            // Invoicing entity name, applied only when non-empty like the other text fields.
            if (!TextUtils.isEmpty(bean.billingCname)) {
                drawer.setText(bean.billingCname);
            }
        }
    }

}
