/*
 * Shows one payment application's detail and lets the user start paying it. onCreate reads the
 * launch extras, then asks the presenter for oil-apply info. The presenter follows with the detail
 * request, whose result arrives in showDetail. showDetail caches the billing id, discount and oil
 * amount, and setView fills every section of the screen. The pay button runs a quota check for all
 * selected ids, and requestResult either shows a blocking dialog or opens one of two payment
 * screens with code 10002. A 10001 result from that screen is passed back to this screen's caller,
 * and the screen closes.
 */
package com.zendara.android.sellermelib.business.payapply.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.PayApplyDetailBean;
import com.zendara.android.sellercommonlib.bean.QuotaVerifyBean;
import com.zendara.android.sellercommonlib.databinding.SellerActivityPayApplyDetailBinding;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.payapply.pay.ApplyPayOilActivity;
import com.zendara.android.sellermelib.business.payapply.sure.ApplyPayActivity;

import java.util.ArrayList;
import java.util.Objects;

public class PayApplyDetailActivity extends SellerBasePActivity<IPayApplyDetailView,PayApplyDetailPresenter<IPayApplyDetailView>> implements IPayApplyDetailView,View.OnClickListener {

    private SellerActivityPayApplyDetailBinding binding;
    private String mOrderId;
    private String mType;
    /**
     * Ids passed under the "id" extra. The whole list goes to the quota check and is forwarded to
     * the payment screens.
     */
    private ArrayList<String> mIds;
    /**
     * Set only when mIds holds exactly one entry. It is the id used to load the detail.
     */
    private String mId;
    private String mCompanyId;
    /**
     * Billing company id from the loaded detail. This value, not the incoming companyId extra, is
     * what the payment screens receive as "companyId".
     */
    private String mBillingCid;
    /**
     * Copy of the detail's amountTax after formatting with a pattern, set in setView. It stays
     * null until a detail with that field arrives.
     */
    private String mAmountTax;
    private String mDiscountAmount;
    /**
     * Pay amount of the first oil-apply entry, handed over by the presenter. It is null when that
     * lookup returned no entries.
     */
    private String mOilpayAmount;
    /**
     * Parcelable received under "result" and handed to ApplyPayActivity under the same key.
     */
    private Parcelable mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.seller_activity_pay_apply_detail);
        initData();
        // Loading happens in two steps: oil-apply info for mOrderId first, then the detail for
        // mId. initData must run before this so both ids are set.
        basePresenter.requestOilApplyInfo(this,mOrderId,mId);
        // The pay button starts the quota check, whose outcome lands in requestResult.
        binding.btnApplyPay.setOnClickListener(this);
    }

    @Override
    protected PayApplyDetailPresenter<IPayApplyDetailView> initPresenter() {
        return new PayApplyDetailPresenter<>();
    }

    /**
     * Reads the launch extras. With no intent, every field stays null.
     */
    private void initData() {
        Intent intent=getIntent();
        if(intent!=null){
            mType=intent.getStringExtra("type");
            mIds=intent.getStringArrayListExtra("id");
            mCompanyId=intent.getStringExtra("companyId");
            // This is equivalent to size()==1. With several ids mId stays null, while mIds is
            // still used for verification and forwarding.
            if(mIds!=null&&mIds.size()>0&&mIds.size()==1){
                mId=mIds.get(0);
            }
            mOrderId=intent.getStringExtra("orderId");
            mResult = intent.getParcelableExtra("result");
        }

    }
    @Override
    public void showDetail(PayApplyDetailBean bean, String payMoney) {
        // payMoney may be null, in which case requestResult sends the oil count and amount as "0".
        mOilpayAmount = payMoney;
        // Only non-empty values overwrite the cached fields, so an empty field keeps any earlier
        // value.
        if(!TextUtils.isEmpty(bean.billingCid)){
            mBillingCid = bean.billingCid;
        }
        if(!TextUtils.isEmpty(bean.discountAmount)){
            mDiscountAmount = bean.discountAmount;
        }
        setView(bean);
    }

    @Override
    public void requestResult(QuotaVerifyBean bean) {
        if(bean!=null){
            // When every selected payee is over quota, only a dialog is shown. Otherwise the flow
            // moves to a payment screen.
            if(bean.isAllBeyondQuotaFlag()){
                // The ensure handler is empty, so the dialog only informs the user.
                NormalDialog normalDialog = new NormalDialog(this).setOnEnsureClickListener(() -> {

                }).showNoPermissionDialog();
                String allAmountLimitTemp = "个承运人，当月收款已超限额，";
                String allAmountLimitTemp2 = "条支付申请合计";
                String allAmountLimitTemp3 = "元将会支付失败。";
                String allAmountLimitStr = "等"+allAmountLimitTemp;
                String otherAmountLimitStr = allAmountLimitStr;
                // The leading "等" is dropped when the quota list has ten or fewer entries; a null
                // list or more than ten keeps it. Example: objCount 3 with 3 entries, 5
                // applications and total 1200 gives "3个承运人，当月收款已超限额，5条支付申请合计1200元将会支付失败。".
                if (bean!=null&&bean.getQuotaObjList()!=null&&
                        bean.getQuotaObjList().size()<=10){
                    otherAmountLimitStr = allAmountLimitTemp;
                }
                normalDialog.setTvContentText(bean.getObjCount()+otherAmountLimitStr+
                        bean.getOrderApplyCount()+allAmountLimitTemp2+bean.getTotalAmount()+allAmountLimitTemp3);
                normalDialog.setShowTitle(false);
            }else {
                // Type "1" opens the oil payment screen, which gets no discount, result or oil
                // fields. Any other type opens ApplyPayActivity.
                if(mType.equals("1")){
                    Intent intent=new Intent(PayApplyDetailActivity.this,ApplyPayOilActivity.class);
                    intent.putExtra("companyId",mBillingCid);
                    intent.putExtra("amountTax",mAmountTax);
                    // applyCount is the constant "1" on both paths.
                    intent.putExtra("applyCount","1");
                    intent.putExtra("id",mIds);
                    intent.putExtra("type",mType);
                    // Request code 10002 is matched in onActivityResult.
                    startActivityForResult(intent, 10002);
                }else {
                    Intent intent=new Intent(PayApplyDetailActivity.this,ApplyPayActivity.class);
                    intent.putExtra("companyId",mBillingCid);
                    intent.putExtra("amountTax",mAmountTax);
                    intent.putExtra("applyCount","1");
                    intent.putExtra("id",mIds);
                    intent.putExtra("type",mType);
                    intent.putExtra("discount",mDiscountAmount);
                    intent.putExtra("result",mResult);
                    // The oil fields reflect the amount fetched before the detail: count "1" with
                    // that amount when it is present, otherwise count and amount both "0".
                    if(!TextUtils.isEmpty(mOilpayAmount)){
                        intent.putExtra("oilCount","1");
                        intent.putExtra("oilAmount", mOilpayAmount);
                    }else {
                        intent.putExtra("oilCount","0");
                        intent.putExtra("oilAmount","0");
                    }
                    startActivityForResult(intent,10002);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply_pay) {
            // Verification covers every id in mIds, not just mId.
            basePresenter.requestVerify(PayApplyDetailActivity.this,mIds);
        }
    }


    private void setView(PayApplyDetailBean bean) {
        // planType 4 picks its own title background; every other value uses the default one.
        if (bean.planType == 4) {
            binding.tvApplyBillTitle.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
        } else {
            binding.tvApplyBillTitle.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
        }
        if(!TextUtils.isEmpty(bean.orderNo)){
            binding.tvApplyBillItemNum.setText(bean.orderNo);
        }
        // These defaults serve status "6" and unknown codes. Case "6" only sets the same color and
        // background again, so it also shows this label.
        String state="已完成";
        int color= R.color.color_e02020;
        int bg=R.drawable.seller_bg_s_f8d1d1_c_2_a;
        // The state badge is shown and styled only when orderStatus is non-empty. Otherwise it
        // keeps its layout state.
        if(!TextUtils.isEmpty(bean.orderStatus)){
            binding.tvApplyBillItemState.setVisibility(View.VISIBLE);
            switch (bean.orderStatus){
                case "1":
                    state="待接单";
                    color=R.color.color_37a800;
                    bg=R.drawable.seller_bg_s_daf1cf_c_2_a;
                    break;
                case "2":
                    state="待提货";
                    color=R.color.color_00a19c;
                    bg=R.drawable.seller_bg_s_d4f2f1_c_2_a;
                    break;
                case "3":
                    state="待卸货";
                    color=R.color.color_008edd;
                    bg=R.drawable.seller_bg_s_d6edfa_c_2_a;
                    break;
                case "4":
                    state="待签收";
                    color=R.color.color_746cc6;
                    bg=R.drawable.seller_bg_s_e9e8f8_c_2_a;
                    break;
                case "5":
                    state="已签收";
                    color=R.color.color_d0569e;
                    bg=R.drawable.seller_bg_s_fae7f2_c_2_a;
                    break;
                case "6":
                    color=R.color.color_e02020;
                    bg=R.drawable.seller_bg_s_f8d1d1_c_2_a;
                    break;
                case "7":
                    state="已取消";
                    color=R.color.color_7e7e7e;
                    bg=R.drawable.seller_bg_s_ececec_c_2_a;
                    break;
                default:
                    break;
            }
            binding.tvApplyBillItemState.setText(state);
            binding.tvApplyBillItemState.setTextColor(getResources().getColor(color));
            binding.tvApplyBillItemState.setBackground(getResources().getDrawable(bg));
        }
        if(!TextUtils.isEmpty(bean.status)){
            // Unknown codes leave the result text unchanged. Code "5" appends the remark in
            // parentheses, for example remark X gives "付款失败(X)".
            switch (bean.status){
                case "1":
                    binding.tvApplyResult.setText("申请中");
                    break;
                case "2":
                    binding.tvApplyResult.setText("已驳回");
                    break;
                case "3":
                    binding.tvApplyResult.setText("处理中");
                    break;
                case "4":
                    binding.tvApplyResult.setText("成功付款");
                    break;
                case "5":
                    binding.tvApplyResult.setText("付款失败("+bean.remark+")");
                    break;
                default:
                    break;
            }
        }
        if(!TextUtils.isEmpty(bean.invoiceStatus)) {
            binding.tvApplyBillItemInvoiceState.setVisibility(View.VISIBLE);
            switch (bean.invoiceStatus) {
                case "1":
                    binding.tvApplyBillItemInvoiceState.setText("待开票");
                    binding.tvApplyBillItemInvoiceState.setTextColor(getResources().getColor(R.color.color_999999));
                    break;
                case "2":
                    binding.tvApplyBillItemInvoiceState.setText("已开票");
                    binding.tvApplyBillItemInvoiceState.setTextColor(Color.BLACK);
                    break;
                case "3":
                    binding.tvApplyBillItemInvoiceState.setText("开票中");
                    binding.tvApplyBillItemInvoiceState.setTextColor(getResources().getColor(R.color.color_0066ff));
                    break;
                default:
                    break;
            }
        }
        // The plan number row shows only when planNo is present.
        if (!TextUtils.isEmpty(bean.planNo)) {
            binding.rlDetailPlanNo.setVisibility(View.VISIBLE);
            binding.tvApplyPlanNo.setText(bean.planNo);
        } else {
            binding.rlDetailPlanNo.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(bean.type)){
            switch (bean.type){
                case "1":
                    binding.tvApplyFareType.setText("油费");
                    break;
                case "2":
                    binding.tvApplyFareType.setText("预付运费");
                    break;
                case "3":
                    binding.tvApplyFareType.setText("运费");
                    break;
                case "5":
                    binding.tvApplyFareType.setText("大易宝服务费");
                    break;
                case "9":
                    binding.tvApplyFareType.setText("运输服务费");
                    break;
                case "20":
                    binding.tvApplyFareType.setText("司机优先运费");
                    break;
                default:
                    break;
            }
        }
        String amount;
        if(!TextUtils.isEmpty(bean.amount)){
            // Each amount is formatted with the pattern first and then put into the yuan string
            // template.
            amount = StringUtil.getFormat("#,###,##0.00", bean.amount);
            amount=String.format(getResources().getString(R.string.seller_pay_apply_amount_yuan),amount);
            binding.tvApplyPayAmount.setText(amount);
        }
        if(!TextUtils.isEmpty(bean.amountTax)){
          // The formatted string, not the raw value, is kept and later sent as the "amountTax"
          // extra.
          mAmountTax=StringUtil.getFormat("#,###,##0.00",bean.amountTax);
            amount=String.format(getResources().getString(R.string.seller_pay_apply_amount_yuan),mAmountTax);
            binding.tvApplyRealPayAmount.setText(amount);
        }
        if(!TextUtils.isEmpty(bean.settleType)){
            switch (bean.settleType){
                case "1":
                    binding.tvApplySettlement.setText("联盟");
                    break;
                case "2":
                    // Settlement to a carrier also retitles the driver and plate labels.
                    binding.tvApplySettlement.setText("承运人");
                    binding.tvApplyDriverTitle.setText("承运人信息：");
                    binding.tvApplyCarTitle.setText("承运人牌照号：");
                    break;
                case "3":
                    binding.tvApplySettlement.setText("大易");
                    break;
                case "4":
                    binding.tvApplySettlement.setText(getString(R.string.seller_driver_fenrun));
                    break;
                default:
                    break;
            }
        }
        // The broker row hides when brokerName is empty. brokerTel is still set into its view
        // either way.
        if(!TextUtils.isEmpty(bean.brokerName)){
            binding.rlBroker.setVisibility(View.VISIBLE);
            binding.tvApplyBrokerName.setText(bean.brokerName);
        }else {
            binding.rlBroker.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(bean.brokerTel)){
            binding.tvApplyBrokerTel.setText(bean.brokerTel);
        }
        if(!TextUtils.isEmpty(bean.driverName)){
            binding.tvApplyDriverName.setText(bean.driverName);
        }
        if(!TextUtils.isEmpty(bean.driverTel)){
            binding.tvApplyDriverTel.setText(bean.driverTel);
        }

        if(!TextUtils.isEmpty(bean.vehicleNo)){
            binding.tvApplyCarMsg.setText(bean.vehicleNo);
        }
        // With a payee, the bank and card rows show only when their own fields are set.
        if(!TextUtils.isEmpty(bean.payee)){
            binding.rlApplyAccount.setVisibility(View.VISIBLE);
            binding.tvApplyAccountUser.setText(bean.payee);
            if(!TextUtils.isEmpty(bean.payeeBank)){
                binding.tvApplyAccountBank.setText(bean.payeeBank);
                binding.tvApplyAccountBank.setVisibility(View.VISIBLE);
            }else {
                binding.tvApplyAccountBank.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(bean.payeeAccount)){
                binding.tvApplyAccountCardNo.setText(bean.payeeAccount);
                binding.tvApplyAccountCardNo.setVisibility(View.VISIBLE);
            }else {
                binding.tvApplyAccountCardNo.setVisibility(View.GONE);
            }
        }else {
            // Without a payee, the bank and card rows are hidden. Settle types 1 and 2 reuse the
            // payee line for a wallet note, type 3 hides the whole account block, and other types
            // leave it as it was.
            binding.tvApplyAccountBank.setVisibility(View.GONE);
            binding.tvApplyAccountCardNo.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(bean.settleType)){
               switch (bean.settleType){
                   case "1":
                       binding.tvApplyAccountUser.setText("支付到联盟钱包，联盟自己可以绑卡提现");
                       break;
                   case "2":
                       binding.tvApplyAccountUser.setText("支付到承运人钱包，承运人自己可以绑卡提现");
                       break;
                   case "3":
                       binding.rlApplyAccount.setVisibility(View.GONE);
                       break;
                   default:
                       break;
               }
            }
        }
       if(!TextUtils.isEmpty(bean.billingCname)){
          binding.tvApplyDrawer.setText(bean.billingCname);
       }
       if(!TextUtils.isEmpty(bean.invoiceCname)){
          binding.tvApplyDrawee.setText(bean.invoiceCname);
       }
       // quotaFlag alone decides whether the payment-failure reason line shows.
       if(bean.quotaFlag){
          binding.tvPayFailReason.setVisibility(View.VISIBLE);
       }else{
          binding.tvPayFailReason.setVisibility(View.GONE);
       }
       // A null status returns before the risk block, leaving the pay button and the warning row
       // as they were.
       if (Objects.isNull(bean.riskControlStatus)) {
          return;
       }
       // Statuses 1 and 3 differ only in their icon: both hide the pay button and always show a
       // warning whose text depends on payEnableStatus. Statuses 0 and 2 hide the icon, show a
       // warning only when payment is disabled, and leave the button untouched.
       switch (bean.riskControlStatus) {
          case 1:
              binding.ivApplyDetailRisk.setImageResource(R.mipmap.icon_seller_risk);
              binding.ivApplyDetailRisk.setVisibility(View.VISIBLE);
              binding.btnApplyPay.setVisibility(View.GONE);
              if (!bean.payEnableStatus) {
                  binding.tvApplyBillWarm.setText("运单不符合支付条件，禁止付款");
              } else {
                  binding.tvApplyBillWarm.setText("磅单待平台确认/磅单平台确认驳回，审核通过前无法支付");
              }
              binding.rlApplyBillWarm.setVisibility(View.VISIBLE);
              break;
          case 3:
              binding.ivApplyDetailRisk.setImageResource(R.mipmap.icon_seller_risk_reset);
              binding.ivApplyDetailRisk.setVisibility(View.VISIBLE);
              binding.btnApplyPay.setVisibility(View.GONE);
              if (!bean.payEnableStatus) {
                  binding.tvApplyBillWarm.setText("运单不符合支付条件，禁止付款");
              } else {
                  binding.tvApplyBillWarm.setText("磅单待平台确认/磅单平台确认驳回，审核通过前无法支付");
              }
              binding.rlApplyBillWarm.setVisibility(View.VISIBLE);
              break;
          case 0:
          case 2:
              binding.ivApplyDetailRisk.setVisibility(View.GONE);
              if (!bean.payEnableStatus) {
                  binding.tvApplyBillWarm.setText("运单不符合支付条件，禁止付款");
                  binding.rlApplyBillWarm.setVisibility(View.VISIBLE);
              } else {
                  binding.rlApplyBillWarm.setVisibility(View.GONE);
              }
              break;
          default:
              break;
       }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 10001 from a screen opened with code 10002 is forwarded. This screen then
        // returns 10001 to its own caller and closes; any other result keeps it open.
        if(resultCode==10001&&requestCode==10002){
            setResult(10001);
            finish();
        }
    }
}
