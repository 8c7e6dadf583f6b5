/*
 * Shows a single payment record. On creation it inflates the data-bound layout, reads the record
 * id from the launching intent and asks the presenter to load it. The presenter later calls
 * setPaymentData, which maps the record's codes to labels, colors and row visibility. The binding
 * must exist before that callback, because every field is written through it. Rows that are only
 * ever shown, never hidden, keep their layout-defined visibility when the matching data is absent.
 */
package com.zendara.android.sellermelib.business.paymenthistory.paymentdetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.PaymentRecordDetailBean;
import com.zendara.android.sellercommonlib.databinding.SellerActivityPaymentRecordDetailBinding;
import com.zendara.android.sellermelib.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Objects;

/**
 * 付款详情
 */
public class PaymentRecordDetailActivity extends
        SellerBasePActivity<IPaymentDetailView, PaymentDetailPresenter<IPaymentDetailView>>
        implements IPaymentDetailView {

    private SellerActivityPaymentRecordDetailBinding binding;
    private Intent launchIntent;
    private String mId;


    @Override
    protected PaymentDetailPresenter<IPaymentDetailView> initPresenter() {
        return new PaymentDetailPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before loadData because setPaymentData writes every value through it.
        binding = DataBindingUtil.setContentView(this, R.layout.seller_activity_payment_record_detail);
        loadData();
    }

    public void loadData() {
        launchIntent = getIntent();
        // An absent "id" extra yields null, which is passed to the presenter as is.
        mId = launchIntent.getStringExtra("id");
        basePresenter.paymentRecordDetail(this, mId);
    }


    @Override
    public void setPaymentData(PaymentRecordDetailBean bean) {
        // Plan type 4 picks one badge background and also skips the plate formatting further down;
        // all other plan types share the other background.
        if (bean.getPlanType()==4) {
            binding.tvOne.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
        } else {
            binding.tvOne.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));

        }
        binding.tvWbNum.setText(bean.getOrderNo());
        String payState = "";
        int payStateColor = Color.BLACK;
        // Status codes 1 to 7 map to labels. Only 2 (rejected) and 4 (paid) get their own color,
        // and any other code leaves an empty label in black.
        switch (bean.getStatus()) {
            case "1":
                payState = "申请中";
                break;
            case "2":
                payState = "已驳回";
                payStateColor = getResources().getColor(R.color.color_e02020);
                break;
            case "3":
                payState = "处理中";
                break;
            case "4":
                payState = "支付成功";
                payStateColor = getResources().getColor(R.color.color_0066ff);
                break;
            case "5":
                payState = "付款失败";
                break;
            case "6":
                payState = "审核中";
                break;
            case "7":
                payState = "已冲正";
                break;
        }
        binding.tvPayState.setText(payState);
        binding.tvPayState.setTextColor(payStateColor);
        // The plan-number row is only ever made visible here, so without a plan number it keeps
        // its layout default.
        if (!TextUtils.isEmpty(bean.getPlanNo())) {
            binding.llPlanNum.setVisibility(View.VISIBLE);
            binding.tvPlanNum.setText(bean.getPlanNo());//计划单编号
        }
        // Mode 3 is an offline payment labelled with the goods name and has no receiving-account
        // row. Otherwise mode 8 means platform account, a draft number means commercial draft, and
        // anything else means fund account.
        if (bean.getPayModeType() == 3) {
            String type = "线下支付（" + bean.getGoodsName() + "）";
            binding.tvPayWayType.setText(type);//支付方式
            binding.llReceiveAccount.setVisibility(View.GONE);
        } else {
            binding.llReceiveAccount.setVisibility(View.VISIBLE);
            if (bean.getPayModeType() == 8) {
                binding.tvPayWayType.setText("平台账户");
            } else if (!TextUtils.isEmpty(bean.getDraftNo())) {
                binding.tvPayWayType.setText("商业汇票");//支付方式
            } else {
                binding.tvPayWayType.setText("资金账户");//支付方式
            }
        }
        // Groups thousands and keeps exactly two decimals, rounding half-even by default, so
        // 1234567.891 becomes 1,234,567.89 and 0.5 becomes 0.50.
        DecimalFormat format = new DecimalFormat("#,##0.00");
        String amountA = format.format(new BigDecimal(bean.getAmount()));
        binding.tvPayApply.setText(amountA + "元");//实际付款
        String amountAm = format.format(new BigDecimal(bean.getAmountTax()));
        binding.tvPayMoney.setText(amountAm + "元");//付款金额（含税）
        // Only payment-type codes 1, 2, 3, 5, 9 and 20 set a label; any other code leaves the text
        // view unchanged.
        switch (bean.getType()) {
            case "1":
                binding.tvFreightType.setText("油费");//付款类型
                break;
            case "2":
                binding.tvFreightType.setText("预付运费");//付款类型
                break;
            case "3":
                binding.tvFreightType.setText("运费");//付款类型
                break;
            case "5":
                binding.tvFreightType.setText("大易宝服务费");//付款类型
                break;
            case "9":
                binding.tvFreightType.setText("运输服务费");//付款类型
                break;
            case "20":
                binding.tvFreightType.setText("司机优先运费");//付款类型
                break;
        }
        // Settle type picks the payee label, and only type 4 shows the profit-share status row.
        // Any unlisted type falls to the carrier case, which also retitles the driver and plate
        // labels.
        if ("1".equals(bean.getSettleType())) {
            binding.tvPayWho.setText("联盟");
            binding.llFenrunPayStatus.setVisibility(View.GONE);
        } else if ("3".equals(bean.getSettleType())) {
            binding.tvPayWho.setText("大易");
            binding.llFenrunPayStatus.setVisibility(View.GONE);
        } else if ("4".equals(bean.getSettleType())) {
            binding.tvPayWho.setText(getResources().getString(R.string.seller_driver_fenrun));
            String brokerStr = "";
            // Broker status 4 appends the broker share only when the share DTO exists, its setter
            // is 1, its mode is positive and the amount is non-empty.
            switch (bean.getBrokerPayStatus()) {
                case 1:
                    brokerStr = "向联盟付款申请中";
                    break;
                case 2:
                    brokerStr = "向联盟付款驳回";
                    break;
                case 3:
                    brokerStr = "向联盟付款中";
                    break;
                case 4:
                    brokerStr = "向联盟付款成功";
                    if (    bean.getOrderProfitShareDTO()!=null
                            && bean.getOrderProfitShareDTO().getProfitShareSetter() == 1
                            && bean.getOrderProfitShareDTO().getProfitShareMode() > 0
                            && !TextUtils.isEmpty(bean.getOrderProfitShareDTO().getBrokerProfitShareAmount())) {
                        brokerStr = "向联盟付款成功" + bean.getOrderProfitShareDTO().getBrokerProfitShareAmount() + "元"; //联盟
                    }
                    break;
                case 5:
                    brokerStr = "向联盟付款失败";
                    break;
                case 6:
                    brokerStr = "向联盟付款审核中";
                    break;
            }
            String driverStr = "";
            // Each driver text starts with a separator and a line break, so it follows the broker
            // text on a new line. Status 4 appends the driver share under the same four conditions
            // as the broker share.
            switch (bean.getDirverPayStatus()) {
                case 1:
                    driverStr = "、\n向承运人付款申请中";
                    break;
                case 2:
                    driverStr = "、\n向承运人付款驳回";
                    break;
                case 3:
                    driverStr = "、\n向承运人付款中";
                    break;
                case 4:
                    driverStr = "、\n向承运人付款成功";
                    if (    bean.getOrderProfitShareDTO()!=null
                            && bean.getOrderProfitShareDTO().getProfitShareSetter() == 1
                            && bean.getOrderProfitShareDTO().getProfitShareMode() > 0                   //分润方案
                            && !TextUtils.isEmpty(bean.getOrderProfitShareDTO().getDriverProfitShareAmount())) {//司机分润
                        driverStr = driverStr + bean.getOrderProfitShareDTO().getDriverProfitShareAmount() + "元";
                    }
                    break;
                case 5:
                    driverStr = "、\n向承运人付款失败";
                    break;
                case 6:
                    driverStr = "、\n向承运人付款审核中";
                    break;
            }
            // Example: broker status 4 with a share of 100 and driver status 3 give 向联盟付款成功100元、
            // followed by a new line with 向承运人付款中.
            binding.tvFenrunPayStatus.setText(brokerStr + driverStr);
            binding.llFenrunPayStatus.setVisibility(View.VISIBLE);
        } else {
            binding.tvPayWho.setText("承运人");
            binding.tvDriverMsgTitle.setText("承运人信息：");
            binding.tvCarMsgTitle.setText("承运人牌照号：");
            binding.llFenrunPayStatus.setVisibility(View.GONE);
        }
        // The broker row appears only when there is a broker name, and the broker phone is set
        // along with it.
        if (!TextUtils.isEmpty(bean.getBrokerName())) {
            binding.llVehicleMsg.setVisibility(View.VISIBLE);
            binding.tvVehicleMsg.setText(bean.getBrokerName());//联盟信息
            binding.tvVehiclePhone.setText(bean.getBrokerTel());//联盟电话号码
        }
        binding.tvDriverMsg.setText(bean.getDriverName());//承运人信息
        binding.tvDriverPhone.setText(bean.getDriverTel());//承运人电话号码
        String oldNum = bean.getVehicleNo();
        // Outside plan type 4, a dot is inserted after the first two characters, so AB12345
        // becomes AB·12345. Plan type 4, null plates and plates shorter than two characters show
        // the raw value.
        if (bean.getPlanType() != 4 && oldNum != null && oldNum.length() >= 2) {
            String num = oldNum.substring(0, 2) + "·" + oldNum.substring(2);
            binding.tvCarMsg.setText(num);//承运人牌照信息
        } else {
            binding.tvCarMsg.setText(oldNum);
        }
        if (!TextUtils.isEmpty(bean.getPayeeAccount())) {
            binding.tvReceiveAccount.setText(bean.getPayee());//收款账户
            // Adds a space after each run of four digits unless it ends the string, so
            // 1234567812345678 becomes 1234 5678 1234 5678.
            String num = bean.getPayeeAccount().replaceAll("\\d{4}(?!$)", "$0 ");//银行卡号增加空格
            binding.tvBankNum.setText(num);
            binding.tvBankNum.setVisibility(View.VISIBLE);
        } else {
            // Without an account number, the text describes a wallet payout: to the broker for
            // settle type 1 and to the carrier otherwise.
            if ("1".equals(bean.getSettleType())) {
                binding.tvReceiveAccount.setText("支付到联盟钱包，联盟自己可以绑卡提现");//收款账户
            } else {
                binding.tvReceiveAccount.setText("支付到承运人钱包，承运人自己可以绑卡提现");//收款账户
            }
        }
        binding.tvReceivePeople.setText(bean.getInvoiceCname());//收票方
        binding.tvSendPeople.setText(bean.getBillingCname());//开票方
        // Pay time shows only when it is positive and the status is not 6 (in review); otherwise
        // the row is hidden.
        if (bean.getPayTime() > 0 && !bean.getStatus().equals("6")) {//审核中不显示付款时间
            String time = DateUtil.getTimeLineFormat(bean.getPayTime());
            binding.tvPayTime.setText(time);
            binding.llPayDetailTime.setVisibility(View.VISIBLE);
        } else {
            binding.llPayDetailTime.setVisibility(View.GONE);
        }
        binding.tvFlowNum.setText(bean.getBizSerialNo());//流水号
        // Objects.isNull requires API level 24 (N), so on older devices the co-settlement row is
        // left as laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A non-null, non-zero co-settle id or a non-empty co-settle name shows "name/phone",
            // and both branches render the same text.
            if (!Objects.isNull(bean.getCoSettleId()) && bean.getCoSettleId() != 0) {
                binding.tvPayUnion.setText(bean.getCoSettleName() + "/" + bean.getCoSettleTel());
                binding.llPayUnion.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(bean.getCoSettleName())) {
                binding.tvPayUnion.setText(bean.getCoSettleName() + "/" + bean.getCoSettleTel());
                binding.llPayUnion.setVisibility(View.VISIBLE);
            } else {
                binding.llPayUnion.setVisibility(View.GONE);
            }
        }
    }
}
