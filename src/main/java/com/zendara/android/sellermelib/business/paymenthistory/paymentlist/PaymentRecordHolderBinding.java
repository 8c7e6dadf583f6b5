/*
 * Fills one payment record row from a PaymentRecordListBean. The constructor looks up the row's
 * child views once and keeps them in final fields. onBind runs for each position the adapter binds
 * and rewrites text, colors, backgrounds and visibility from the bean's plan type, status code,
 * amounts, pay mode, settle type and pay time. Rows are recycled, so any view onBind sets here
 * replaces what an earlier item showed.
 */
package com.zendara.android.sellermelib.business.paymenthistory.paymentlist;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.sellercommonlib.bean.PaymentRecordListBean;
import com.zendara.android.sellermelib.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PaymentRecordHolderBinding extends BaseBindingViewHolder<View, PaymentRecordListBean> {

    /**
     * Kept alongside getItemView() and used to read the driver profit-sharing string resource in
     * the settle type "4" branch.
     */
    private final View itemView;
    private final TextView tv_wb_num;
    private final TextView tv_pay_state;
    private final TextView tv_pay_apply;
    private final TextView tv_pay_money;
    private final TextView tv_payer;
    private final TextView tv_title_pay_who;
    private final TextView tv_pay_who;
    private final TextView tv_pay_who_phone;
    private final TextView tv_pay_time;
    private final TextView tv_flow_num;
    private final LinearLayout ll_broker_msg;
    private final TextView tv_one;
    private final LinearLayout mLlPayTime;
    private final TextView tv_pay_way;
    private final LinearLayout ll_pay_way;

    public PaymentRecordHolderBinding(View itemView) {
        super(itemView);
        this.itemView = itemView;
        tv_wb_num = (TextView) itemView.findViewById(R.id.tv_wb_num);
        tv_pay_state = (TextView) itemView.findViewById(R.id.tv_pay_state);
        tv_pay_apply = (TextView) itemView.findViewById(R.id.tv_pay_apply);
        tv_pay_money = (TextView) itemView.findViewById(R.id.tv_pay_money);
        tv_payer = (TextView) itemView.findViewById(R.id.tv_payer);
        tv_title_pay_who = (TextView) itemView.findViewById(R.id.tv_title_pay_who);
        tv_pay_who = (TextView) itemView.findViewById(R.id.tv_pay_who);
        tv_pay_who_phone =(TextView) itemView.findViewById(R.id.tv_pay_who_phone);
        tv_pay_time = (TextView) itemView.findViewById(R.id.tv_pay_time);
        tv_flow_num = (TextView) itemView.findViewById(R.id.tv_flow_num);
        ll_broker_msg = (LinearLayout) itemView.findViewById(R.id.ll_broker_msg);
        tv_one = (TextView) itemView.findViewById(R.id.tv_one);
        mLlPayTime = (LinearLayout) itemView.findViewById(R.id.ll_pay_time);
        tv_pay_way = (TextView) itemView.findViewById(R.id.tv_pay_way);
        ll_pay_way = (LinearLayout) itemView.findViewById(R.id.ll_pay_way);
    }

    @Override
    public void onBind(PaymentRecordListBean itemBean) {
        super.onBind(itemBean);
     // A null item leaves every view as the previous bind left it.
     if(itemBean!=null) {
         // Plan type 4 gets the blue-bordered background on tv_one, and every other plan type gets
         // the black-bordered one, so a recycled row always has one of the two.
         if (itemBean.getPlanType() == 4) {
             tv_one.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
         } else {
             tv_one.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
         }
         tv_wb_num.setText(itemBean.getOrderNo());
         // Status is a string code. "2" (rejected) is red, "4" (paid) is blue, and the other known
         // codes are black. An unknown code only resets the color to black and keeps the label
         // from the last bind.
         switch (itemBean.getStatus()){
             case "1":
                 tv_pay_state.setText("申请中");
                 tv_pay_state.setTextColor(Color.BLACK);
                 break;
             case "2":
                 tv_pay_state.setText("已驳回");
                 tv_pay_state.setTextColor(getItemView().getResources().getColor(R.color.color_e02020));
                 break;
             case "3":
                 tv_pay_state.setText("处理中");
                 tv_pay_state.setTextColor(Color.BLACK);
                 break;
             case "4":
                 tv_pay_state.setText("支付成功");
                 tv_pay_state.setTextColor(getItemView().getResources().getColor(R.color.color_0066ff));
                 break;
             case "5":
                 tv_pay_state.setText("付款失败");
                 tv_pay_state.setTextColor(Color.BLACK);
                 break;
             case "6":
                 tv_pay_state.setText("审核中");
                 tv_pay_state.setTextColor(Color.BLACK);
                 break;
             case "7":
                 tv_pay_state.setText("已冲正");
                 tv_pay_state.setTextColor(Color.BLACK);
                 break;
             default:
                 tv_pay_state.setTextColor(Color.BLACK);
                 break;
         }
         // The pattern groups thousands and forces two decimals. For example, an amount of 1234.5
         // becomes "1,234.50", shown as "1,234.50元"; 0 becomes "0.00".
         DecimalFormat df = new DecimalFormat("#,##0.00");
         String pay_apply = df.format(new BigDecimal(itemBean.getAmount()));
         tv_pay_apply .setText(pay_apply + "元");
         String pay_money = df.format(new BigDecimal(itemBean.getAmountTax()));
         tv_pay_money .setText(pay_money + "元");
         // Pay mode 3 is offline payment with the goods name in parentheses, and 8 is the platform
         // account. Any other mode is shown as a commercial draft when a draft number is present,
         // otherwise as a fund account.
         if (itemBean.getPayModeType() == 3) {
             tv_pay_way.setText("线下支付（" + itemBean.getGoodsName() + "）");

         } else if (itemBean.getPayModeType() == 8) {
             tv_pay_way.setText("平台账户");
         } else {
             if(!TextUtils.isEmpty(itemBean.getDraftNo())) {
                 tv_pay_way.setText("商业汇票");
             }else {
                 tv_pay_way.setText("资金账户");
             }
         }
         // An empty settle type skips the block, so the payer label, section title and broker
         // section visibility keep their earlier values.
         if(!TextUtils.isEmpty(itemBean.getSettleType())) {
             // Codes "1", "2" and "4" show the broker section with a matching title. Code "3"
             // hides it. "4" shares the carrier title with "2" but takes its payer label from a
             // string resource.
             switch (itemBean.getSettleType()) {
                 case "1":
                     ll_broker_msg.setVisibility(View.VISIBLE);
                     tv_payer.setText("联盟");
                     tv_title_pay_who.setText("联盟信息：");
                     break;
                 case "2":
                     ll_broker_msg.setVisibility(View.VISIBLE);
                     tv_payer.setText("承运人");
                     tv_title_pay_who.setText("承运人信息：");
                     break;
                 case "3":
                     tv_payer.setText("大易");
                     ll_broker_msg.setVisibility(View.GONE);
                     break;
                 case "4":
                     tv_payer.setText(itemView.getResources().getString(R.string.seller_driver_fenrun));
                     ll_broker_msg.setVisibility(View.VISIBLE);
                     tv_title_pay_who.setText("承运人信息：");
                     break;
             }
         }
         // Name and phone are always written, even when the section holding them is hidden by
         // settle type "3".
         tv_pay_who.setText(itemBean.getSettleName());
         tv_pay_who_phone.setText(itemBean.getSettleTel());
         // The pay time row shows only for a positive timestamp on a record whose status is not
         // "6" (under review). For example, status "4" with pay time 0 hides the row.
         if (itemBean.getPayTime() > 0&&!itemBean.getStatus().equals("6")) {
             String payTime = DateUtil.getTimeLineFormat(itemBean.getPayTime());
             tv_pay_time.setText(payTime);
             mLlPayTime.setVisibility(View.VISIBLE);
         } else {
             mLlPayTime.setVisibility(View.GONE);
         }
         tv_flow_num.setText(itemBean.getBizSerialNo());

     }

    }
}
