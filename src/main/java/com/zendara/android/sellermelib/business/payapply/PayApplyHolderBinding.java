/*
 * Binds one PayApplyBean into a payment-application list row. The constructor looks up every child
 * view by id once and keeps them in fields. onBind then turns the bean's code fields into label
 * text, text colours, backgrounds and visibility, mostly through string switches. The settlement
 * type decides whether the carrier row and the settlement-party row show. The risk-control status
 * and payEnableStatus together decide whether the warning row shows and what it says.
 */
package com.zendara.android.sellermelib.business.payapply;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.PayApplyBean;
import com.zendara.android.sellermelib.R;

import java.util.Objects;

/**
 * Holder for a single row; the adapter base supplies itemView and calls onBind with the row's
 * bean.
 */
public class PayApplyHolderBinding extends BaseBindingViewHolder<View, PayApplyBean> {

    /**
     * Resolves every view once here so that onBind, which runs each time the row is reused, only
     * sets values.
     */
    public PayApplyHolderBinding(View itemView) {
        super(itemView);
        mPlanNo = itemView.findViewById(R.id.tv_bill_item_num);
        mPlanState = itemView.findViewById(R.id.tv_bill_item_state);
        mDrawerState = itemView.findViewById(R.id.tv_bill_item_drawer_state);
        mPayAmount = itemView.findViewById(R.id.tv_pay_amount);
        mPayRealAmount = itemView.findViewById(R.id.tv_pay_real_amount);
        mTvFeeType = itemView.findViewById(R.id.tv_fee_type);
        mTvSettlement = itemView.findViewById(R.id.tv_settlement);
        mTvBrokerName = itemView.findViewById(R.id.tv_broker_name);
        mTvBrokerTel = itemView.findViewById(R.id.tv_broker_tel);

        mTvCarMsg = itemView.findViewById(R.id.tv_car_name);
        mTvDrawerMsg = itemView.findViewById(R.id.tv_drawer);
        mTvBrokerTitle = itemView.findViewById(R.id.tv_broker_title);

        // 车船号
        mRlCar = itemView.findViewById(R.id.rl_car);
        // 联盟信息
        mRlBrokerMsg = itemView.findViewById(R.id.rl_broker_msg);

        mLlCk = itemView.findViewById(R.id.ll_ck);
        mLlItem = itemView.findViewById(R.id.ll_item);

        mCheck = itemView.findViewById(R.id.cb_apply_item);
        mTvShipTite = itemView.findViewById(R.id.tv_car_title);

        // 申请单号   运单号
        mTvPlanTitle = itemView.findViewById(R.id.tv_bill_title);

        mTvPayResult = itemView.findViewById(R.id.tv_apply_pay_result);
        mRlWarm = itemView.findViewById(R.id.rl_apply_item_warm);
        mTvWarm = itemView.findViewById(R.id.tv_apply_item_warm);

        // Label for the credit flag; onBind fills it on every bind with one of two string
        // resources.
        tvFinancingPayResult=itemView.findViewById(R.id.tv_financing_pay_result);
    }

    private TextView mPlanNo;// 运单号

    private TextView mPlanState;// 订单状态

    private TextView mDrawerState;// 开票状态

    private TextView mPayAmount;// 申请付款金额

    private TextView mPayRealAmount;// 实际付款金额

    private TextView mTvFeeType;// 款项名称

    private TextView mTvSettlement;// 结算方

    private TextView mTvBrokerName;// 联盟/承运人名称

    private TextView mTvBrokerTel;// 联盟/承运人电话

    private TextView mTvCarMsg;// 承运人车船号

    private TextView mTvDrawerMsg;// 开票人信息

    private TextView mTvBrokerTitle;// 承运方/联盟

    // 车船号
    private RelativeLayout mRlCar;

    // 联盟信息
    private RelativeLayout mRlBrokerMsg;

    /**
     * Container that onBind makes visible in both risk-control branches.
     */
    private LinearLayout mLlCk;

    private LinearLayout mLlItem;

    private CheckBox mCheck;// 选择框

    // 车船号  船号
    private TextView mTvShipTite;


    // 申请单号   运单号
    private TextView mTvPlanTitle;

    // 付款结果
    private TextView mTvPayResult;

    /**
     * Warning row; its visibility and the text of mTvWarm are chosen together at the end of
     * onBind.
     */
    private RelativeLayout mRlWarm;
    private TextView mTvWarm;
    private TextView tvFinancingPayResult;

    /**
     * Returns at once on a null bean and otherwise leaves every view as it was. Many later steps
     * run only when a field is non-empty, so such views keep whatever they showed before.
     */
    @Override
    public void onBind(PayApplyBean item) {
        if (null == item) {
            return;
        }
        // planType 4 gives the title badge one bordered background; every other planType,
        // including 0, gives the other.
        if (item.planType==4){
            mTvPlanTitle.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
        }else{
            mTvPlanTitle.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
        }

        // The chosen resource string depends only on the boolean, so this label is rewritten on
        // every bind.
        if (item.isUsePinganCredit){
            tvFinancingPayResult.setText(itemView.getContext().getString(R.string.seller_financing_text));
        }else{
            tvFinancingPayResult.setText(itemView.getContext().getString(R.string.seller_no_financing_text));
        }

        // The checkbox state comes from the bean, so the bean's checked flag holds the selection
        // rather than the view.
        mCheck.setChecked(item.checked);
        //申请付款金额
        if (!TextUtils.isEmpty(item.amount)) {
            // The pattern groups thousands and keeps two decimals: for example amount "1234567.5"
            // becomes "1,234,567.50", and "0" becomes "0.00".
            String money = StringUtil.getFormat("#,###,##0.00", item.amount);
            // The formatted number is the single argument of the amount string resource.
            money = String.format(itemView.getContext().getResources().getString(R.string.seller_pay_apply_amount_yuan),money);
            mPayAmount.setText(money);
        }
        // 实际付款金额
        if (!TextUtils.isEmpty(item.amountTax)) {
            String amountTax = StringUtil.getFormat("#,###,##0.00", item.amountTax);
            amountTax = String.format(itemView.getContext().getResources().getString(R.string.seller_pay_apply_amount_yuan),amountTax);
            mPayRealAmount.setText(amountTax);
        }

        // 订单号
        if (!TextUtils.isEmpty(item.orderNo)) {
            mPlanNo.setText(item.orderNo);
        }

        // 运单状态
        if (!TextUtils.isEmpty(item.orderStatus)) {
            mPlanState.setVisibility(View.VISIBLE);
            switch (item.orderStatus) {
                case "6":
                    mPlanState.setText("已完成");
                    mPlanState.setTextColor(itemView.getContext().getResources().getColor(R.color.color_e02020));
                    mPlanState.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.seller_bg_s_f8d1d1_c_2_a));
                    break;
                case "7":
                    mPlanState.setText("已取消");
                    mPlanState.setTextColor(itemView.getContext().getResources().getColor(R.color.color_7e7e7e));
                    mPlanState.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.seller_bg_s_ececec_c_2_a));
                    break;
                case "1":
                    mPlanState.setText("待接单");
                    mPlanState.setTextColor(itemView.getContext().getResources().getColor(R.color.color_37a800));
                    mPlanState.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.seller_bg_s_daf1cf_c_2_a));
                    break;
                case "2":
                    mPlanState.setText("待提货");
                    mPlanState.setTextColor(itemView.getContext().getResources().getColor(R.color.color_00a19c));
                    mPlanState.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.seller_bg_s_d4f2f1_c_2_a));
                    break;
                case "3":
                    mPlanState.setText("待卸货");
                    mPlanState.setTextColor(itemView.getContext().getResources().getColor(R.color.color_008edd));
                    mPlanState.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.seller_bg_s_d6edfa_c_2_a));
                    break;
                case "4":
                    mPlanState.setText("待签收");
                    mPlanState.setTextColor(itemView.getContext().getResources().getColor(R.color.color_746cc6));
                    mPlanState.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.seller_bg_s_e9e8f8_c_2_a));
                    break;
                case "5":
                    mPlanState.setText("已签收");
                    mPlanState.setTextColor(itemView.getContext().getResources().getColor(R.color.color_d0569e));
                    mPlanState.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.seller_bg_s_fae7f2_c_2_a));
                    break;
                default:

                    break;
            }
        }
        // 开票状态
        if (!TextUtils.isEmpty(item.invoiceStatus)) {
            // Invoice codes "1" to "3" set the text and colour. Code "2" uses Color.BLACK rather
            // than a colour resource.
            mDrawerState.setVisibility(View.VISIBLE);
            switch (item.invoiceStatus) {
                case "1":
                    mDrawerState.setText("待开票");
                    mDrawerState.setTextColor(itemView.getContext().getResources().getColor(R.color.color_999999));
                    break;
                case "2":
                    mDrawerState.setText("已开票");
                    mDrawerState.setTextColor(Color.BLACK);
                    break;
                case "3":
                    mDrawerState.setText("开票中");
                    mDrawerState.setTextColor(itemView.getContext().getResources().getColor(R.color.color_0066ff));
                    break;
                default:

                    break;
            }
        }

        // 结算方角色
        if (!TextUtils.isEmpty(item.settleType)) {
            // "1" shows the party row and hides the car row. "2" shows the party row, and the car
            // row only when vehicleNo is non-empty. "3" and "4" hide both rows. There is no
            // default branch, so other codes leave all of them untouched.
            switch (item.settleType) {
                case "1":// 联盟
                    mRlBrokerMsg.setVisibility(View.VISIBLE);
                    mTvSettlement.setText("联盟");
                    mTvBrokerTitle.setText("联盟信息：");
                    mRlCar.setVisibility(View.GONE);
                    break;
                case "2":// 承运人
                    mRlBrokerMsg.setVisibility(View.VISIBLE);
                    mTvSettlement.setText("承运人");
                    mTvBrokerTitle.setText("承运人信息：");
                    // With an empty vehicleNo the car row keeps whatever visibility it had.
                    if (!TextUtils.isEmpty(item.vehicleNo)) {
                        mRlCar.setVisibility(View.VISIBLE);
                        mTvShipTite.setText("承运人牌照号：");
                        mTvCarMsg.setText(item.vehicleNo);
                    }
                    break;
                case "3":// 大易
                    mTvSettlement.setText("大易");
                    mRlCar.setVisibility(View.GONE);
                    mRlBrokerMsg.setVisibility(View.GONE);
                    break;

                case "4":// 司机分润
                    // Unlike the neighbouring cases, this label comes from a string resource
                    // rather than a literal.
                    mTvSettlement.setText(itemView.getResources().getString(R.string.seller_driver_fenrun));
                    mRlCar.setVisibility(View.GONE);
                    mRlBrokerMsg.setVisibility(View.GONE);
                    break;
            }
        }

        // 联盟或承运商名字
        String name = "";
        if (!TextUtils.isEmpty(item.settleName)) {
            mTvBrokerName.setText(item.settleName + " " + item.settleTel);
            name = item.settleName;
        }
        // 联盟或承运商Tel
        if (!TextUtils.isEmpty(item.settleTel)) {
            mTvBrokerTel.setText(item.settleTel);
            name = name + " " + item.settleTel;
        }
        // This final assignment decides what mTvBrokerName shows, whatever was set just above.
        mTvBrokerName.setText(name);

        // 款项名称
        switch (item.type) {
            case "1":
                mTvFeeType.setText("油费");
                break;
            case "2":
                mTvFeeType.setText("预付运费");
                break;
            case "3":
                mTvFeeType.setText("运费");
                break;
            case "5":
                mTvFeeType.setText("大易宝服务费");
                break;
            case "9":
                mTvFeeType.setText("运输服务费");
                break;
            case "20":
                mTvFeeType.setText("司机优先运费");
                break;
        }

        // 开票人信息
        if (!TextUtils.isEmpty(item.billingCname)) {
            mTvDrawerMsg.setText(item.billingCname);
        }

        // 状态
        if (!TextUtils.isEmpty(item.status)) {
            // Payment result codes "1" to "5". Code "5" appends the remark in brackets, so a
            // remark "X" shows as "付款失败(X)".
            switch (item.status) {
                case "1":
                    mTvPayResult.setText("申请中");
                    break;
                case "2":
                    mTvPayResult.setText("已驳回");
                    break;
                case "3":
                    mTvPayResult.setText("处理中");
                    break;
                case "4":
                    mTvPayResult.setText("成功付款");
                    break;
                case "5":
                    mTvPayResult.setText("付款失败(" + item.remark + ")");
                    break;
            }
        }

        // 风控状态
        if (!Objects.isNull(item.riskControlStatus) && (item.riskControlStatus == 3 || item.riskControlStatus == 1)) {
            mLlCk.setVisibility(View.VISIBLE);
            if (!item.payEnableStatus) {
                mTvWarm.setText("运单不符合支付条件，禁止付款");
            } else {
                mTvWarm.setText("磅单待平台确认/磅单平台确认驳回，审核通过前无法支付");
            }
            mRlWarm.setVisibility(View.VISIBLE);
        } else {
            mLlCk.setVisibility(View.VISIBLE);
            if (!item.payEnableStatus) {
                mTvWarm.setText("运单不符合支付条件，禁止付款");
                mRlWarm.setVisibility(View.VISIBLE);
            }else {
                mRlWarm.setVisibility(View.GONE);
            }
        }
    }
}
