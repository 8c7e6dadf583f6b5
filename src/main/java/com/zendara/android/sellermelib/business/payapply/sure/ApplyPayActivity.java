/*
 * Runs the payment-apply confirmation screen: it shows the selected payment applications, lets the
 * user pick a paying account, checks the balance and hands off to ApplyPaySureActivity. Intent
 * extras fill the fields first, then requestApplyInfo is sent; applyInfoBack shows the category
 * breakdown and requests account info, whose data showAccountInfoData turns into a selectable
 * account list and feeds to setView. Pressing next starts a chain: shipperAccount, then
 * shipperAccountResult refreshes the balance and calls checkAccount, then accountVerifyBack runs
 * checkMoney, then payVerify, and payVerifyRequestBack either opens the confirm screen or explains
 * which orders cannot be paid. The amount fields, selected account and rebate state are shared by
 * all these steps.
 */
package com.zendara.android.sellermelib.business.payapply.sure;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zendara.android.commonlib.bean.PayVerifyBack;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.NormalNotifyDialog;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AccountBean;
import com.zendara.android.sellercommonlib.bean.AccountInfoBean;
import com.zendara.android.sellercommonlib.bean.CompanyInfoBean;
import com.zendara.android.sellercommonlib.bean.PayApplyInfo;
import com.zendara.android.sellercommonlib.bean.PayApplyStatistic;
import com.zendara.android.sellercommonlib.bean.PayCompanyBean;
import com.zendara.android.sellercommonlib.bean.QuotaVerifyBean;
import com.zendara.android.sellercommonlib.databinding.SellerActivityApplyPayBinding;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.payapply.pay.sure.ApplyPaySureActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ApplyPayActivity extends SellerBasePActivity<IApplyPayView, ApplyPayPresenter<IApplyPayView>> implements IApplyPayView, View.OnClickListener {

    /**
     * Set in onCreate before initData, which reads views from it, so it must be assigned first.
     */
    private SellerActivityApplyPayBinding binding;
    /**
     * Parsed with Long.parseLong for the account requests, so it must hold a decimal long.
     */
    private String mCompanyId;
    /**
     * Payable amount text, which may contain thousands separators; checkMoney strips them in
     * place.
     */
    private String mAmountTax;
    private String mApplyCount;
    /**
     * Payment-apply ids sent to the presenter; replaced by the server's selected ids in
     * applyInfoBack when that list is non-empty.
     */
    private ArrayList<String> mId;
    /**
     * Fee type from the intent; goToPay sets it to 9 when the service row is shown, which also
     * sends later checkMoney calls into the service-fee branch.
     */
    private int mType;
    private String mOilCount;
    private String mOilAmount;
    private String mDiscount;
    /**
     * Largest of the server sum, the tax amount plus the oil amount, and any earlier value, so it
     * only grows; it is the fallback realAmount in goToPay.
     */
    private double mTotalAmount;
    private final ArrayList<PayCompanyBean> mList = new ArrayList<>();
    private String mAccountNo;
    private String mAccountName;
    private int mBankType;

    /**
     * Rebate figure from showAccountInfoData; goToPay forwards it as "back".
     */
    private double mRebateBack;
    /**
     * Balance of the selected account, first from the list, then overwritten by
     * shipperAccountResult before the balance check.
     */
    private double mAmount;
    private double mBack;
    private TextView mApplyNum;
    /**
     * Expansion state of the apply-count detail panel, toggled on each tap.
     */
    private boolean mIsNumClicked;
    private int serviceCount;
    /**
     * True once an account with same set has been selected; the next button refuses to continue
     * while it is false.
     */
    private boolean hasSelect;
    /**
     * Service-fee category total from applyInfoBack; subtracted in the rebate check and forwarded
     * by goToPay.
     */
    private double mServiceMoney;
    /**
     * Rebate account amount, set only when the rebate switch row is shown; added to the balance in
     * checkMoney.
     */
    private double rebateBalance;
    /**
     * Parcelable from the intent, passed through unchanged to the confirm screen.
     */
    private QuotaVerifyBean mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the extras, copies the id list into an array (empty when the extra is absent),
        // requests the apply summary, then wires the click listeners.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.seller_activity_apply_pay);
        initData();
        // The presenter takes a String array, so the list is copied element by element; a missing
        // list gives a zero-length array rather than null.
        String[] mIds=new String[mId != null ? mId.size() : 0];
        if (mId != null && mId.size() > 0) {
            for (int i = 0; i < mId.size(); i++) {
                mIds[i]=mId.get(i);
            }
        }
        basePresenter.requestApplyInfo(this,mIds);
        setListener();

    }

    @Override
    protected ApplyPayPresenter<IApplyPayView> initPresenter() {
        return new ApplyPayPresenter<>();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCompanyId = intent.getStringExtra("companyId");
            mAmountTax = intent.getStringExtra("amountTax");
            mApplyCount = intent.getStringExtra("applyCount");
            // May be null if the caller sent no "id" extra; later code checks for null before
            // using it.
            mId = intent.getStringArrayListExtra("id");
            mType = intent.getIntExtra("type", 0);
            mDiscount = intent.getStringExtra("discount");
            mOilCount = intent.getStringExtra("oilCount");
            mOilAmount = intent.getStringExtra("oilAmount");
            mResult = intent.getParcelableExtra("result");
            serviceCount = intent.getIntExtra("serviceCount", 0);
        }
        // Outside the intent check because binding already exists by this point.
        mApplyNum = binding.tvApplyNum;
    }
    private void setListener() {
        binding.btnApplyPayNext.setOnClickListener(this);
        binding.rlApplyNum.setOnClickListener(this);
        binding.ivApplyService.setOnClickListener(this);
        binding.switchUseBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Next button: fetch a fresh balance for the chosen account, but only if
        // showAccountInfoData found a selectable account.
        if (viewId == R.id.btn_apply_pay_next) {
            if (hasSelect){
                basePresenter.shipperAccount(this,Long.parseLong(mCompanyId),1,mBankType);
            }else {
                showToast("账户异常，请联系客户经理");
            }
        } else if (viewId == R.id.rl_apply_num) {
            // Toggles the arrow icon, the detail panel and the separator line together, so the
            // three always match mIsNumClicked.
            if (!mIsNumClicked) {
                binding.ivApplyNumArrow.setImageResource(R.mipmap.seller_icon_arrow_up_blue);
                binding.llApplyNumDetail.setVisibility(View.VISIBLE);
                binding.lineApplyNum.setVisibility(View.GONE);
                mIsNumClicked = true;
            } else {
                binding.ivApplyNumArrow.setImageResource(R.mipmap.seller_icon_arrow_down_blue);
                binding.llApplyNumDetail.setVisibility(View.GONE);
                binding.lineApplyNum.setVisibility(View.VISIBLE);
                mIsNumClicked = false;
            }
        } else if (viewId == R.id.iv_apply_service) {
            showNotePop("签收后，支付运费时需连同服务费一起支付，已默认将未选择的服务费包含在内。");
        } else if (viewId == R.id.switch_use_back) {
            binding.switchUseBack.setChecked(binding.switchUseBack.isChecked());
        }

    }

    private void checkAccount() {
        // Verifies the currently selected account number and channel; the result comes back
        // through accountVerifyBack.
        basePresenter.getAccountVerify(this,  mAccountNo, mBankType);
    }

    private void showNotePop(String note) {
        // Information-only dialog: the ensure listener does nothing, and the dialog just closes.
        new NormalNotifyDialog(this).setOnEnsureClickListener(new NormalNotifyDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
            }
        }).showNoPermissionDialog().setTvContentText(note).setTitle("服务费合并支付说明");
    }

    /**
     * Compares the rounded payable amount against the available funds and only calls payVerify
     * when they cover it; verify is the pay type from accountVerifyBack.
     */
    private void checkMoney(int verify) {

        // Removes separators from the field itself, so BigDecimal can parse it here and later.
        if (mAmountTax.contains(",")) {
            mAmountTax = mAmountTax.replace(",", "");
        }

        // Service-fee branch, used when the caller sent service fees or the fee type is already 9.
        if (serviceCount > 0 || mType == 9) {
            //所有选择中的运单都包含服务费

            if (binding.switchUseBack.isChecked()) {
                // Example: amountTax "1,200.005" rounds HALF_UP to 1200.01; balance 1000, rebate
                // 300 and service 150 give total 1300, so this check passes, but 1200.01 − 150 =
                // 1050.01 exceeds 1000, so the second check fails.
                double totalAmount = NumberUtil.add(mAmount, rebateBalance);

                // The rebate may cover only the service fee: the rest of the payable amount must
                // come from the account balance alone.
                double toalPay = NumberUtil.sub(new BigDecimal(mAmountTax).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), mServiceMoney);
                if (new BigDecimal(mAmountTax).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > totalAmount) {
                    ToastUtil.shortToast(ApplyPayActivity.this, "账户余额不足，无法支付");
                } else if (toalPay > mAmount) {
                    showToast("账户余额不足，无法支付");
                } else {
                    //-- 小于等于发起支付接口

                    basePresenter.payVerify(this, mId, verify);
                }
            } else {
                // Rebate switch off: the account balance alone must cover the whole rounded
                // amount.
                if (new BigDecimal(mAmountTax).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > mAmount) {
                    ToastUtil.shortToast(ApplyPayActivity.this, "账户余额不足，无法支付");
                } else {
                    //-- 小于等于发起支付接口

                    basePresenter.payVerify(this, mId, verify);
                }
            }
        } else {
            if (new BigDecimal(mAmountTax).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > mAmount) {
                ToastUtil.shortToast(ApplyPayActivity.this, "账户余额不足，无法支付");
            } else {
                //-- 小于等于发起支付接口
                basePresenter.payVerify(this, mId, verify);
            }
        }
    }


    /**
     * Starts the confirm screen; the verified ids and amount are used when present, otherwise the
     * full id list and mTotalAmount.
     */
    private void goToPay(ArrayList<String> ids, String canPayAmount) {
        Intent intent = new Intent(ApplyPayActivity.this, ApplyPaySureActivity.class);
        intent.putExtra("companyId", mCompanyId);
        intent.putExtra("accountName", mAccountName);
        intent.putExtra("rebateBalance", rebateBalance);
        intent.putExtra("amount", "" + mAmount);

        if (!TextUtils.isEmpty(canPayAmount)){
            intent.putExtra("realAmount", canPayAmount);
        }else {
            intent.putExtra("realAmount", "" + mTotalAmount);
        }
        if (ids != null && ids.size() > 0) {
            intent.putExtra("id", ids);
        }else {
            intent.putExtra("id", mId);
        }
        // The service row was shown by applyInfoBack for category 9, so its visibility decides
        // whether the service fee and type 9 are sent.
        if (binding.llApplyService.getVisibility() == View.VISIBLE) {
            mType = 9;
            intent.putExtra("service", mServiceMoney);
        }
        intent.putExtra("type", mType);
        intent.putExtra("applyType", 2);
        intent.putExtra("back",mRebateBack);
        intent.putExtra("result", mResult);
        intent.putExtra("bankType", mBankType);
        intent.putExtra("isBack", binding.switchUseBack.isChecked());
        // The confirm screen's result is handled in onActivityResult under request code 10002.
        startActivityForResult(intent, 10002);
    }

    /**
     * Works out the displayed totals from the tax and oil amounts, both parsed after their commas
     * are removed.
     */
    private void setView(double mRebateBack) {

        double pay;
        if (mAmountTax.contains(",")) {
            pay = Double.valueOf(mAmountTax.replace(",", ""));
        } else {
            pay = Double.valueOf(mAmountTax);
        }

        double oil;
        if (mOilAmount.contains(",")) {
            oil = Double.valueOf(mOilAmount.replace(",", ""));
        } else {
            oil = Double.valueOf(mOilAmount);
        }

        // Example: tax "1,000.50" and oil "200" give 1200.5, which replaces mTotalAmount only if
        // that is smaller.
        if (mTotalAmount < (pay + oil)) {
            mTotalAmount = (pay + oil);
        }

        // The oil row is shown only for a non-empty count other than "0".
        if (!TextUtils.isEmpty(mOilCount) && !mOilCount.equals("0")){
            binding.rlOilApplyNum.setVisibility(View.VISIBLE);
            binding.tvOilApplyNum.setText(mOilCount + "  ");
            binding.tvOilApplyAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), StringUtil.getFormat("#,###,##0.00", "" + oil)));
        }else {
            binding.tvOilApplyNum.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mDiscount)){
            // Example: discount "30.456" rounds to 30.46; with tax 1000.50 the struck-through
            // original total shows 1,030.96.
            double discount = new BigDecimal(mDiscount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (discount > 0){
                binding.llPlatDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscountAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), StringUtil.getFormat("#,###,##0.00", mDiscount)));
                double total = discount + new BigDecimal(mAmountTax).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String format = StringUtil.getFormat("#,###,##0.00", total + "");
                String yStr = String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), format);
                binding.tvRealTotal.setText(yStr);
                binding.tvRealTotal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
            }else {
                binding.llPlatDiscount.setVisibility(View.GONE);
            }
        }else {
            binding.llPlatDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10001 from the confirm screen is passed back to this screen's caller before
        // closing, so the caller sees that payment went through.
        if (resultCode == 10001 && requestCode == 10002) {
            setResult(10001);
            finish();
        }
    }

    @Override
    public void showAccountInfo(ArrayList<com.zendara.android.commonlib.bean.AccountInfoBean> beans, double rebateBalance) {

    }

    @Override
    public void showAccountInfoData(Double rebateBack, AccountInfoBean beans) {
        double balance;
        mList.clear();
        mRebateBack=rebateBack;

        hasSelect=false;
        boolean useBack=false;

        ArrayList<PayCompanyBean> addGroup = new ArrayList<>();
        ArrayList<PayCompanyBean> startGroup = new ArrayList<>();
        ArrayList<PayCompanyBean> pingGroup = new ArrayList<>();
        ArrayList<AccountBean> temp=new ArrayList<>();


        // Merges the accounts of every company into one flat list.
        if (beans.getCompanyInfoList().size()>0){
            for (int i = 0; i < beans.getCompanyInfoList().size(); i++) {
                CompanyInfoBean companyInfoBean=beans.getCompanyInfoList().get(i);
                for (int j = 0; j < companyInfoBean.getAccountList().size(); j++) {
                    temp.add(companyInfoBean.getAccountList().get(j));
                }
            }
        }

        if (temp.size()>0){
            for (int i = 0; i < temp.size(); i++) {
                AccountBean accountBean = temp.get(i);
                PayCompanyBean quotaBean = new PayCompanyBean();
                quotaBean.accountName = accountBean.getAccountName();
                quotaBean.accountNo = accountBean.getAccountNo();
                quotaBean.balance = accountBean.getBalance();
                quotaBean.companyName = accountBean.getAccountName();
                quotaBean.housekeepCardNo = accountBean.getAccountNo();
                quotaBean.id = "" + accountBean.getId();
                quotaBean.bankType=accountBean.getChannel();
                quotaBean.same = true;

                // Channel 6 goes into the first group, 9 into the second, and 4 and 8 into the
                // third; accounts on other channels are left out of the list.
                if (accountBean.getChannel()==4){
                    pingGroup.add(quotaBean);
                }else if (accountBean.getChannel()==6){
                    addGroup.add(quotaBean);
                }else if (accountBean.getChannel()==9){
                    startGroup.add(quotaBean);
                }else if (accountBean.getChannel()==8){
                    // A channel-8 account with status 4 is listed but marked not selectable.
                    if (accountBean.getStatus()==4){
                        quotaBean.same = false;
                    }else {
                        quotaBean.same = true;
                    }
                    pingGroup.add(quotaBean);
                }

                // Runs at most once, and only if at least one account exists. Example: rebate back
                // 50 and rebate amount 80 give 50, so the switch is shown and turned on, provided
                // the service row is already visible.
                if (!useBack){
                    double usableBack = mRebateBack < beans.getRebateAmount() ? mRebateBack : beans.getRebateAmount();
                    if (usableBack > 0 && binding.llApplyService.getVisibility()==View.VISIBLE) {
                        rebateBalance = beans.getRebateAmount();
                        binding.llUseBack.setVisibility(View.VISIBLE);
                        binding.switchUseBack.setChecked(true);
                        binding.tvUseBackTitle.setText("返现账户（可用" + StringUtil.getFormat("#,###,##0.00", beans.getRebateAmount() + "") + "元）");
                        useBack=true;
                    }
                }
            }
        }

        // The group order sets the list order, and the first selectable entry in this order
        // becomes the default.
        mList.addAll(addGroup);
        mList.addAll(startGroup);
        mList.addAll(pingGroup);

        // Picks the first entry with same set; if none qualifies, hasSelect stays false and
        // nothing is checked.
        for (int i = 0; i <mList.size(); i++) {

            if (!hasSelect){
                if (mList.get(i).same) {
                    hasSelect=true;
                    mList.get(i).checked = true;
                    balance = mList.get(i).balance;
                    mAmount =balance;
                    mAccountName = mList.get(i).companyName;
                    mBankType=mList.get(i).bankType;
                    // Channel 8 uses housekeepCardNo; both fields are filled from getAccountNo
                    // above.
                    if (mList.get(i).bankType == 8) {
                        mAccountNo = mList.get(i).housekeepCardNo;
                    } else {
                        mAccountNo = mList.get(i).accountNo;
                    }
                }
            }
        }

        PayCompanyAdapter payCompanyAdapter = new PayCompanyAdapter();
        payCompanyAdapter.setData(mList);
        binding.rvPayCompany.setAdapter(payCompanyAdapter);
        binding.rvPayCompany.setRvItemClickListener((view, p, id) -> {
            // Taps on accounts that cannot be selected are ignored. Otherwise every row is
            // unchecked, so the tapped row is always unchecked at the next test and becomes the
            // single selection.
            if (mList.get(p).same) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).checked = false;
                }
                PayCompanyBean lastBean = mList.get(p);
                if (!lastBean.checked) {
                    lastBean.checked =true;
                    mAmount = lastBean.balance;
                    mAccountName = lastBean.companyName;
                    mBankType=lastBean.bankType;
                    if (lastBean.bankType ==8) {
                        mAccountNo = lastBean.housekeepCardNo;
                    } else {
                        mAccountNo = lastBean.accountNo;
                    }
                }

                payCompanyAdapter.notifyDataSetChanged();
            }
        });

        // Runs after the account list is built, so the totals are refreshed each time account data
        // arrives.
        setView(rebateBack);
    }

    @Override
    public void applyInfoBack(PayApplyInfo item) {
        if (item != null) {
            // Shows the count, takes the server's selected ids, raises mTotalAmount if the server
            // sum is larger and shows the category rows.
            mApplyNum.setText( item.getPayApplyCount()+" ");
            ArrayList<String> selectIds = item.getSelectedPayApplyIds();
            if (selectIds != null && selectIds.size() > 0){
                mId=selectIds;
            }
            String count = item.getPayApplySumAmount();
            // mTotalAmount keeps the larger of its current value and the server sum.
            if (new BigDecimal(count).doubleValue()>mTotalAmount){
                mTotalAmount= new BigDecimal(count).doubleValue();
            }
            binding.tvApplyPayMoney.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), StringUtil.getFormat("#,###,##0.00", mTotalAmount + "")));

            ArrayList<PayApplyStatistic> statistics = item.getPayApplyClarifyStats();

            if (statistics != null && statistics.size() > 0) {
                for (int i = 0; i < statistics.size(); i++) {
                    PayApplyStatistic statistic = statistics.get(i);
                    int categoryId = statistic.getPayCategory();
                    // Each category shows its row and sets its separators from rows already
                    // visible, so the order of the statistics affects which separators appear.
                    switch (categoryId) {
                        case 1:
                            binding.tvApplyOilTitle.setText(String.format(getResources().getString(R.string.seller_pay_apply_oil), statistic.getCount() + ""));
                            binding.tvApplyOil.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(statistic.getPayCategoryAmount()) + ""));
                            binding.llApplyOil.setVisibility(View.VISIBLE);
                            if (binding.llApplyService.getVisibility()==View.VISIBLE){
                                binding.lineApplyService.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 2:
                            binding.tvApplyPrepayTitle.setText(String.format(getResources().getString(R.string.seller_pay_apply_prepay), statistic.getCount() + ""));
                            binding.tvApplyPrepay.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(statistic.getPayCategoryAmount()) + ""));
                            binding.llApplyPrepay.setVisibility(View.VISIBLE);
                            if (binding.llApplyTransport.getVisibility()==View.VISIBLE || binding.llApplyService.getVisibility()==View.VISIBLE || binding.llApplyOil.getVisibility()==View.VISIBLE){
                                binding.lineApplyPrepay.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 3:
                            binding.tvApplyTransportTitle.setText(String.format(getResources().getString(R.string.seller_pay_apply_transport), statistic.getCount() + ""));
                            binding.tvApplyTransport.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(statistic.getPayCategoryAmount()) + ""));
                            binding.llApplyTransport.setVisibility(View.VISIBLE);
                            if (binding.llApplyPrepay.getVisibility()==View.VISIBLE){
                                binding.lineApplyPrepay.setVisibility(View.VISIBLE);
                            }
                            if (binding.llApplyService.getVisibility()==View.VISIBLE || binding.llApplyOil.getVisibility()==View.VISIBLE){
                                binding.lineApplyTransport.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 5:
                            binding.tvApplyInsureTitle.setText(String.format(getResources().getString(R.string.seller_pay_apply_insure), statistic.getCount() + ""));
                            binding.tvApplyInsure.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(statistic.getPayCategoryAmount()) + ""));
                            binding.llApplyInsure.setVisibility(View.VISIBLE);
                            binding.lineApplyOil.setVisibility(View.VISIBLE);
                            break;
                        case 9:
                            binding.tvApplyServiceTitle.setText(String.format(getResources().getString(R.string.seller_pay_apply_service), statistic.getCount() + ""));
                            binding.tvApplyService.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(statistic.getPayCategoryAmount()) + ""));
                            binding.llApplyService.setVisibility(View.VISIBLE);
                            // Keeps the service total for the balance check and the confirm
                            // screen.
                            mServiceMoney = statistic.getPayCategoryAmount();
                            if (binding.llApplyTransport.getVisibility()==View.VISIBLE){
                                binding.lineApplyTransport.setVisibility(View.VISIBLE);
                            }
                            if (binding.llApplyOil.getVisibility()==View.VISIBLE){
                                binding.lineApplyService.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 20:
                            binding.tvApplyDriverFirstTitle.setText(String.format(getResources().getString(R.string.seller_pay_apply_driver_first), statistic.getCount() + ""));
                            binding.tvApplyDriverFirst.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(statistic.getPayCategoryAmount()) + ""));
                            binding.llApplyDriverFirst.setVisibility(View.VISIBLE);
                            binding.lineApplyDriverFirst.setVisibility(View.VISIBLE);
                            break;
                        default:
                            binding.lineApplyTransport.setVisibility(View.GONE);
                            break;
                    }
                }

                // With one category there is nothing to separate, so the separators and the oil
                // row are hidden.
                if (statistics.size()==1){
                    binding.lineApplyTransport.setVisibility(View.GONE);
                    binding.lineApplyService.setVisibility(View.GONE);
                    binding.lineApplyPrepay.setVisibility(View.GONE);
                    binding.llApplyOil.setVisibility(View.GONE);
                }
            }

    }

        // Rebuilt from mId, which may have just been replaced by the server's selected ids.
        String[] mIds=new String[mId != null ? mId.size() : 0];
        if (mId != null && mId.size() > 0) {
            for (int i = 0; i < mId.size(); i++) {
                mIds[i]=mId.get(i);
            }
        }

        // Runs even when item is null, so the account list is still requested.
        basePresenter.accountInfo(this, mIds,Long.parseLong(mCompanyId));
    }


    @Override
    public void accountVerifyBack(boolean forbidden, int payType) {
        if (forbidden){
            showInvoiceNotePop("该账户暂时不能使用，请更换账户支付，具体原因可咨询客户经理");
        }else {
            checkMoney( payType);
        }
    }

    @Override
    public void payVerifyRequestBack(PayVerifyBack verifyBack) {

        if (verifyBack!=null){
            ArrayList<String> ids=verifyBack.getCanPayOrderApplyIds();
            String canPayMoney=verifyBack.getCanPayAmount();
            int noPayCount=verifyBack.getOrderApplyNoPayCount();
            // No unpayable orders means the confirm screen opens at once with the server's payable
            // ids and amount.
            if (noPayCount==0){
                goToPay(ids,canPayMoney);
            }else {
                // Each non-zero counter adds one reason, joined by "/", in a fixed order.
                StringBuilder builder=new StringBuilder();
                int count=verifyBack.getInvicedForbiddenCount();
                if (count>0){
                    builder.append("开票方被禁用");
                }
                count=verifyBack.getDriverMonthIncomeQuotaCount();
                if (count>0||verifyBack.getBrokerIncomeQuotaCount()>0){
                    if (builder.length()>0){
                        builder.append("/");
                    }
                    builder.append("运单超出收款人收款限额");
                }
                count=verifyBack.getPayTimeErrorCount();
                if (count>0){
                    if (builder.length()>0){
                        builder.append("/");
                    }
                    builder.append("距提货时间不足2小时");
                }
                count=verifyBack.getDriverNotReplyCount();
                if (count>0){
                    if (builder.length()>0){
                        builder.append("/");
                    }
                    builder.append("司机未签署合同");
                }
                count=verifyBack.getOrderEnablePayCount();
                if (count>0){
                    if (builder.length()>0){
                        builder.append("/");
                    }
                    builder.append("不满足支付条件");
                }
                count=verifyBack.getBrokerShareAdvanceCount();
                if (count>0){
                    if (builder.length()>0){
                        builder.append("/");
                    }
                    builder.append("联盟尚未完成预付");
                }
                count=verifyBack.getForbinModifyBrokerCount();
                if (count>0){
                    if (builder.length()>0){
                        builder.append("/");
                    }
                    builder.append("运单正在修改结算对象");
                }
                count=verifyBack.getOrderCancelCount();
                if (count>0){
                    if (builder.length()>0){
                        builder.append("/");
                    }
                    builder.append("运单有取消任务");
                }
                count=verifyBack.getLimitServicePayCount();
                if (count>0){
                    if (builder.length()>0){
                        builder.append("/");
                    }
                    builder.append("运费支付申请被驳回");
                }
                count=verifyBack.getPinganCreditCount();
                if (count>0){
                    if (builder.length()>0){
                        builder.append("/");
                    }
                    builder.append("需使用平安账户支付");
                }
                count=verifyBack.getPinganNoAuthCount();
                if (count>0){
                    if (builder.length()>0){
                        builder.append("/");
                    }
                    builder.append("下游未完成平安实名认证");
                }
                count=verifyBack.getBrokerBillingCidIncomeCount();
                if (count>0){
                    if (builder.length()>0){
                        builder.append("/");
                    }
                    builder.append("联盟当月收入超限");
                }
                count=verifyBack.getPinganCreditPayObjectCount();
                if (count>0){
                    if (builder.length()>0){
                        builder.append("/");
                    }
                    builder.append("结算对象不符合要求");
                }
                count=verifyBack.getDriverPayFirstNoPayCount();
                if (count>0){
                    if (builder.length()>0){
                        builder.append("/");
                    }
                    builder.append("需要先支付【费用类型=司机优先运费】的支付申请");
                }
                
                // Fallback reason when some orders cannot be paid but no counter explains why.
                if (builder.length()<=0){
                    builder.append("原因未知，请联系客服");
                }
                int allCount=verifyBack.getOrderApplyAllCount();
                // Example: 5 selected and 2 unpayable gives 3 payable, so the dialog offers to
                // continue; 3 of 3 unpayable leaves only a close button.
                showResultDialog("选择"+allCount+"个运单，其中"+noPayCount+"个运单不可支付\n不可支付原因："+builder.toString(),allCount-noPayCount>0,ids,canPayMoney);
            }
        }else {
            showToast("数据异常，请稍后重试");
        }
    }

    @Override
    public void shipperAccountResult(Double data) {
        // Replaces the list balance with the freshly fetched figure before the account check and
        // balance check.
        mAmount=data;
        checkAccount();
    }

    /**
     * When ask is true there is a cancel button and the ensure button continues to payment;
     * otherwise the single button only closes.
     */
    private void showResultDialog(String note, boolean ask, ArrayList<String> ids, String money) {
        NormalDialog dialog = new NormalDialog(ApplyPayActivity.this).showNoPermissionDialog();
        dialog.setTvContentText(note);
        dialog.setTitle("支付确认");
        dialog.setShowCancel(ask);
        if (ask) {
            dialog.setTvSureText("继续付款").setCancel("关闭");
        }else {
            dialog.setTvSureText("关闭");
        }
        dialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                if (ask) {
                    goToPay(ids,money);
                }
            }
        });
    }

    /**
     * Message-only dialog with no title and no cancel button; it leads to no further action.
     */
    private void showInvoiceNotePop(String note) {
        NormalDialog dialog=new NormalDialog(ApplyPayActivity.this);
        dialog.showNoPermissionDialog();
        dialog.setShowEnsure(true);
        dialog.setShowTitle(false);
        dialog.setTvContentText(note);
        dialog.setShowCancel(false);
    }
}
