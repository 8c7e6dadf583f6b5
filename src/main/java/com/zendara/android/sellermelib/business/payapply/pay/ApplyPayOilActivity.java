/*
 * Lets a seller pay selected applications either from an oil quota balance or from one of the
 * company's payment accounts, then sends them on to a confirmation or success screen. onCreate
 * reads the intent extras and fires presenter requests. The presenter answers through the
 * IApplyPayOilView callbacks, which fill shared fields such as mForward, mAmount, mBankType,
 * mAccountNo and mIsOilQuota. The sure button starts a chain of checks: the account check (skipped
 * for quota), then the balance check, then payVerify and its payability report. That chain ends in
 * goToPay, or in password or SMS verification through requestVerify, whose success reaches
 * showResult.
 */
package com.zendara.android.sellermelib.business.payapply.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cc.solrevel.zrecyclerviewlib.RvItemClickListener;

import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.commonlib.bean.PayVerifyBack;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.zview.PasswordInputView;
import com.zendara.android.popdialoglib.GetSmsCodePopupWindow;
import com.zendara.android.popdialoglib.InputPassWordPopupWindow;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AccountBean;
import com.zendara.android.sellercommonlib.bean.AccountInfoBean;
import com.zendara.android.sellercommonlib.bean.CompanyInfoBean;
import com.zendara.android.sellercommonlib.bean.PayCompanyBean;
import com.zendara.android.sellercommonlib.bean.PayOilDetailBean;
import com.zendara.android.sellercommonlib.databinding.SellerActivityApplyPayOilBinding;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.payapply.pay.sure.ApplyPaySureActivity;
import com.zendara.android.sellermelib.business.payapply.success.ApplyPaySuccessActivity;
import com.zendara.android.sellermelib.business.payapply.sure.PayCompanyAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Screen state lives in fields that later presenter callbacks read. The pay chain therefore
 * depends on the detail and account callbacks having arrived before the user taps the sure button.
 */
public class ApplyPayOilActivity extends
        SellerBasePActivity<IApplyPayOilView, ApplyPayOilPresenter<IApplyPayOilView>> implements
        IApplyPayOilView, View.OnClickListener {

    private SellerActivityApplyPayOilBinding binding;
    private String mId;
    /**
     * Quota left to spend, set in setView as totalAmount minus borrowAmount minus freezeAmount.
     * Only consulted when mIsOilQuota is true.
     */
    private double mForward;
    /**
     * Rebate amount forwarded to the confirmation screen under both "rebateBalance" and "back".
     * Taken from the account info when a channel 8 account exists, or from a tapped row's positive
     * rebateBalance.
     */
    private double mRebateBalance;
    private GetSmsCodePopupWindow codePopupWindow;
    private String mPhone;
    private String mCompanyId;
    /**
     * Amount due as a string. setView may rewrite it with thousands separators, so checkMoney
     * strips commas before parsing it.
     */
    private String mAmountTax;
    private String mApplyCount;
    private int mType;
    private ArrayList<String> mIds;
    /**
     * Balance of the selected account, or the value returned by shipperAccount. checkMoney
     * compares the due amount against it when not in quota mode.
     */
    private double mAmount;
    private String mAccountName;
    private boolean mIsOilQuota;

    /**
     * Accounts shown in the selector, ordered channel 6, then 9, then 4 and 8. The field "same"
     * marks a row as selectable, and "checked" marks the current choice.
     */
    private final ArrayList<PayCompanyBean> mList = new ArrayList<>();
    /**
     * Starts from the "bankType" extra (0 if absent). It is overwritten by the first selectable
     * account and by taps in the selector, and is passed to every verify and pay request.
     */
    private int mBankType;
    private String mAccountNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil
                .setContentView(this, R.layout.seller_activity_apply_pay_oil);
        // initData must run first, because requestQuota uses mId, which initData sets.
        initData();
        basePresenter.requestQuota(this, mId);
        basePresenter.requestAccountDetail(this);
        setListener();
    }

    @Override
    protected ApplyPayOilPresenter<IApplyPayOilView> initPresenter() {
        return new ApplyPayOilPresenter<>();
    }

    private void initData() {
        mId = UserCompanyUtil.getPartyId();
        // The phone arrives later through showPhone and is needed for every SMS code request and
        // for the masked number in the code popup.
        basePresenter.requestPhoneData(this);
        Intent intent = getIntent();
        if (intent != null) {
            mCompanyId = intent.getStringExtra("companyId");
            mAmountTax = intent.getStringExtra("amountTax");
            mApplyCount = intent.getStringExtra("applyCount");
            // Ids of the selected applications, sent with payVerify and requestVerify. "type" and
            // "bankType" fall back to 0 when missing.
            mIds = intent.getStringArrayListExtra("id");
            mType = intent.getIntExtra("type", 0);
            mBankType = intent.getIntExtra("bankType",0);
        }
    }

    private void setListener() {
        binding.btnApplyPayOilSure.setOnClickListener(this);
        binding.btnApplyPayOilCancel.setOnClickListener(this);
    }

    @Override
    public void showPhone(String phone) {
        this.mPhone = phone;
    }

    @Override
    public void showDetail(PayOilDetailBean bean) {
        setView(bean);
    }

    @Override
    public void setAccountInfoData(AccountInfoBean infoBean) {
        // The list is cleared first so a repeated callback rebuilds the selector instead of
        // appending duplicates. Accounts from every company are flattened into one list before
        // being grouped by channel.
        mList.clear();
        ArrayList<PayCompanyBean> channel6List=new ArrayList<>();
        ArrayList<PayCompanyBean> channel9List = new ArrayList<>();
        ArrayList<PayCompanyBean> channel4And8List = new ArrayList<>();
        ArrayList<AccountBean> list = new ArrayList<>();
        if (infoBean.getCompanyInfoList().size() > 0) {
            for (int i = 0; i < infoBean.getCompanyInfoList().size(); i++) {
                CompanyInfoBean companyInfoBean = infoBean.getCompanyInfoList().get(i);
                for (int j = 0; j < companyInfoBean.getAccountList().size(); j++) {
                    list.add(companyInfoBean.getAccountList().get(j));
                }
            }
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                AccountBean bean = list.get(i);
                PayCompanyBean companyBean = new PayCompanyBean();
                companyBean.accountName = bean.getAccountName();
                companyBean.accountNo = bean.getAccountNo();
                companyBean.balance = bean.getBalance();
                companyBean.companyName = bean.getAccountName();
                companyBean.housekeepCardNo = bean.getAccountNo();
                companyBean.id = "" + bean.getId();
                companyBean.bankType = bean.getChannel();
                // A channel 8 account with an empty account number is dropped entirely. Channels
                // other than 4, 6, 8 and 9 are marked selectable but join no list, so they never
                // appear.
                if (bean.getChannel() != 8 || (bean.getChannel() == 8 && !TextUtils.isEmpty(
                        bean.getAccountNo()))) {
                    companyBean.same = true;
                    if (bean.getChannel() == 4) {
                        channel4And8List.add(companyBean);
                    } else if (bean.getChannel() == 6) {
                        channel6List.add(companyBean);
                    } else if (bean.getChannel() == 9) {
                        channel9List.add(companyBean);
                    } else if (bean.getChannel() == 8) {
                        // A channel 8 account with status 4 is still listed but cannot be
                        // selected.
                        if (bean.getStatus() == 4) {
                            companyBean.same = false;
                        } else {
                            companyBean.same = true;
                        }
                        if (!TextUtils.isEmpty(bean.getAccountNo())) {
                            channel4And8List.add(companyBean);
                        }
                    }
                }
                // Checked for every account, even a dropped channel 8 one, so any channel 8
                // account with a positive rebate amount sets mRebateBalance.
                if (bean.getChannel() == 8 && infoBean.getRebateAmount() > 0) {
                    mRebateBalance = infoBean.getRebateAmount();
                }
            }
        }

        mList.addAll(channel6List);
        mList.addAll(channel9List);
        mList.addAll(channel4And8List);
        // Auto-selects the first selectable row in display order and copies its balance, name,
        // channel and account number into the fields that the pay chain uses. If no row is
        // selectable, the values from the intent or defaults stay.
        boolean flag = false;
        for (int i = 0; i < mList.size(); i++) {
            if (!flag) {
                if (mList.get(i).same) {
                    mList.get(i).checked = true;
                    mAmount = mList.get(i).balance;
                    mAccountName = mList.get(i).companyName;
                    mBankType = mList.get(i).bankType;
                    // For channel 8 rows the housekeeping card number is used, which
                    // setAccountInfoData fills from the same account number.
                    if(mList.get(i).bankType == 8){
                        mAccountNo =  mList.get(i).housekeepCardNo;
                    }else{
                        mAccountNo =  mList.get(i).accountNo;
                    }
                    flag = true;
                }
            }
        }
        PayCompanyAdapter adapter = new PayCompanyAdapter();
        adapter.setData(mList);
        binding.rvPayCompany.setAdapter(adapter);
        binding.rvPayCompany.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View view, int position, int id) {
                // Taps on rows that cannot be selected are ignored. After every row is cleared,
                // the tapped row is always unchecked, so the tapped row always becomes the
                // selection and a positive rebateBalance on it replaces mRebateBalance.
                if (mList.get(position).same) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).checked = false;
                    }
                    PayCompanyBean bean = mList.get(position);
                    if (!bean.checked) {
                        bean.checked = true;
                        mAmount = bean.balance;
                        mAccountName = bean.companyName;
                        mBankType = bean.bankType;
                        mRebateBalance = bean.rebateBalance > 0 ? bean.rebateBalance : mRebateBalance;
                        mAccountNo= bean.accountNo;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void showShipperDetail(ShipperDetailBean detail) {
        // Quota mode hides the account selector and shows the quota panel. Only non-quota mode
        // requests the account list, so setAccountInfoData runs only in that mode. The companyId
        // extra must parse as a long here.
        if (detail != null) {
            mIsOilQuota = detail.isOilQuota();
            if (mIsOilQuota) {
                binding.rlOilQuota.setVisibility(View.VISIBLE);
                binding.rvPayCompany.setVisibility(View.GONE);
                binding.tvApplyPayWayTitle.setVisibility(View.GONE);
            }else{
                binding.rlOilQuota.setVisibility(View.GONE);
                binding.rvPayCompany.setVisibility(View.VISIBLE);
                binding.tvApplyPayWayTitle.setVisibility(View.VISIBLE);
                basePresenter.accountInfo(this, Long.parseLong(mCompanyId));
            }
        }else{
            binding.rlOilQuota.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(int success) {
        // Request code 10002 lets onActivityResult pass result 10001 from the success screen back
        // up. The SMS popup is closed if it was opened.
        startActivityForResult(new Intent(this, ApplyPaySuccessActivity.class),
                10002);
        if (codePopupWindow != null) {
            codePopupWindow.dismiss();
        }
    }

    @Override
    public void getCode() {
        ToastUtil.shortToast(this, "发送成功");
        showInputeCodePop();
    }

    @Override
    public void onCodeError() {
        // A wrong code keeps the popup open and reopens the keyboard so the user can retype.
        if (codePopupWindow != null) {
            codePopupWindow.showSoftInput();
        }
    }

    @Override
    public void hasPwdBack(boolean hasPwd, int isBack) {
        // A set password goes to the password popup. Without one, isBack 1 falls back to SMS
        // verification and any other value shows the explanatory dialog. Calls in this screen pass
        // 1.
        if (hasPwd) {
            showPwdPop();
        } else {
            if (isBack == 1) {
                basePresenter.requestPayCode(this, mPhone);
            } else {
                showDialog();
            }
        }
    }

    @Override
    public void accountVerifyBack(boolean isFreeze,int bankType) {
        // A frozen account stops the flow with a notice. Otherwise the balance check runs with the
        // channel the verify call returned.
        if (isFreeze) {
            showInvoiceNotePop("该账户暂时不能使用，请更换账户支付，具体原因可咨询客户经理");
        } else {
            checkMoney(bankType);
        }
    }

    @Override
    public void payVerifyRequestBack(PayVerifyBack back) {
        if (back != null) {
            // An unusable invoicing party blocks payment entirely. Otherwise noCount, the number
            // of applications that cannot be paid, decides between paying straight away and
            // showing a report.
            if (!back.isInvicedUseStatus()) {
                showInvoiceNotePop("当前运单开票方不可用，请更换开票方后再支付。");
            } else {
                ArrayList<String> orderApplyIds = back.getCanPayOrderApplyIds();
                String canPayAmount = back.getCanPayAmount();
                int noCount = back.getOrderApplyNoPayCount();
                if (noCount == 0) {
                    // In quota mode, payment goes through password or SMS verification in this
                    // screen. Otherwise the user moves to the confirmation screen with the payable
                    // ids and amount.
                    if (mIsOilQuota) {
                        basePresenter.isPayPasswordHasSet(1);
                    } else {
                        goToPay(orderApplyIds, canPayAmount);
                    }
                } else {
                    // Each nonzero failure count adds its reason, joined by "/". For example, one
                    // forbidden invoicer and two timing errors give "开票方被禁用/距提货时间不足2小时". If no
                    // count matches, a fallback reason is used.
                    StringBuilder builder = new StringBuilder();
                    if (back.getInvicedForbiddenCount() > 0) {
                        builder.append("开票方被禁用");
                    }
                    if (back.getDriverMonthIncomeQuotaCount() > 0
                            || back.getBrokerIncomeQuotaCount() > 0) {
                        if (builder.length() > 0) {
                            builder.append("/");
                        }
                        builder.append("运单超出收款人收款限额");
                    }
                    if (back.getPayTimeErrorCount() > 0) {
                        if (builder.length() > 0) {
                            builder.append("/");
                        }
                        builder.append("距提货时间不足2小时");
                    }
                    if (back.getDriverNotReplyCount() > 0) {
                        if (builder.length() > 0) {
                            builder.append("/");
                        }
                        builder.append("司机未签署合同");
                    }
                    if (back.getOrderEnablePayCount() > 0) {
                        if (builder.length() > 0) {
                            builder.append("/");
                        }
                        builder.append("不满足支付条件");
                    }
                    if (back.getBrokerShareAdvanceCount() > 0) {
                        if (builder.length() > 0) {
                            builder.append("/");
                        }
                        builder.append("联盟尚未完成预付");
                    }
                    if (back.getForbinModifyBrokerCount() > 0) {
                        if (builder.length() > 0) {
                            builder.append("/");
                        }
                        builder.append("运单正在修改结算对象");
                    }
                    if (back.getOrderCancelCount() > 0) {
                        if (builder.length() > 0) {
                            builder.append("/");
                        }
                        builder.append("运单有取消任务");
                    }
                    if (back.getLimitServicePayCount() > 0) {
                        if (builder.length() > 0) {
                            builder.append("/");
                        }
                        builder.append("运费支付申请被驳回");
                    }
                    if (back.getPinganCreditCount() > 0) {
                        if (builder.length() > 0)
                            builder.append("/");
                        builder.append("需使用平安账户支付");
                    }
                    if (back.getPinganNoAuthCount() > 0) {
                        if (builder.length() > 0)
                            builder.append("/");
                        builder.append("下游未完成平安实名认证");
                    }
                    if (back.getBrokerBillingCidIncomeCount() > 0) {
                        if (builder.length() > 0)
                            builder.append("/");
                        builder.append("联盟当月收入超限");
                    }
                    if (back.getPinganCreditPayObjectCount() > 0) {
                        if (builder.length() > 0)
                            builder.append("/");
                        builder.append("结算对象不符合要求");
                    }
                    if (builder.length() <= 0) {
                        builder.append("原因未知，请联系客服");
                    }
                    // Continuing is offered only when some applications remain payable. For
                    // example, total 5 with noCount 2 leaves 3, so the dialog can go on with the
                    // payable ids and canPayAmount.
                    int total = back.getOrderApplyAllCount();
                    showResultDialog(
                        "选择" + total + "个运单，其中" + noCount + "个运单不可支付\n不可支付原因：" + builder,
                            (total - noCount) > 0, orderApplyIds, canPayAmount);
                }
            }
        } else {
            showToast("数据异常，请稍后重试");
        }
    }

    @Override
    public void shipperAccountResult(Double amount) {
        // In non-quota mode, the freshly fetched balance replaces the selector's balance before
        // the account check runs.
        mAmount = amount;
        checkAccount();
    }

    private void showResultDialog(String s, boolean isBack, final ArrayList<String> orderApplyIds, final String canPayAmount) {
        NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.showNoPermissionDialog();
        normalDialog.setTvContentText(s);
        normalDialog.setTitle("支付确认");
        // With isBack false, the dialog has only a close button and its ensure action does
        // nothing. With isBack true, ensure continues the same way a fully payable result does.
        normalDialog.setShowCancel(isBack);
        if(isBack){
            normalDialog.setTvSureText("继续付款").setCancel("关闭");
        }else{
            normalDialog.setTvSureText("关闭");
        }
        normalDialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                if(isBack){
                    if (mIsOilQuota) {
                        basePresenter.isPayPasswordHasSet(1);
                    } else {
                        goToPay(orderApplyIds,canPayAmount);
                    }
                }
            }
        });
    }

    /**
     * A notice with only an ensure button and no listener, so it just informs the user and leaves
     * the flow stopped.
     */
    private void showInvoiceNotePop(String msg) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.showNoPermissionDialog();
        dialog.setShowEnsure(true);
        dialog.setShowTitle(false);
        dialog.setTvContentText(msg);
        dialog.setShowCancel(false);
    }

    private void showPwdPop() {
        // Password entry sends requestVerify with verify type 2. The code button switches the user
        // to SMS verification, and "forget" shows the explanatory dialog.
        InputPassWordPopupWindow inputPassWordPopupWindow = new InputPassWordPopupWindow(this, 2,
                false);
        inputPassWordPopupWindow.setTvPopTitle("密码支付");
        inputPassWordPopupWindow
                .setTvMsg(getResources().getString(R.string.popdialog_input_pay_pwd));

        inputPassWordPopupWindow.setTvNote("如果您忘记密码，请联系货主管理员在账户安全模块重置");
        inputPassWordPopupWindow.setBottomVisible(0);
        inputPassWordPopupWindow
                .setInputListener(new InputPassWordPopupWindow.InputListener() {
                    @Override
                    public void onInputCompleted(String pwd) {
                        basePresenter.requestVerify(ApplyPayOilActivity.this, mIds, pwd,
                                mType, 2,mBankType);
                    }
                });
        inputPassWordPopupWindow
                .setOnBtnClickListener(new InputPassWordPopupWindow.onBtnClickListener() {
                    @Override
                    public void onBtnCode() {
                        basePresenter.requestPayCode(ApplyPayOilActivity.this, mPhone);
                    }
                });
        inputPassWordPopupWindow
                .setOnForgetClickListener(new InputPassWordPopupWindow.OnForgetClickListener() {
                    @Override
                    public void onForgetClick() {
                        showDialog();
                    }
                });
        inputPassWordPopupWindow.showBottom();
    }

    /**
     * Explains why payment cannot proceed. Acknowledging it closes the progress dialog, which
     * could otherwise remain open.
     */
    private void showDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.showNoPermissionDialog();
        dialog.setShowTitle(false);
        dialog.setTvContentText(
                getResources().getString(R.string.seller_pay_dialog_msg));
        dialog.setTvSureText(getResources().getString(R.string.seller_know));
        dialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                closeProDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_apply_pay_oil_sure) {
            // Non-quota payments first refresh the account balance through shipperAccount, which
            // returns in shipperAccountResult. Quota payments go straight to the balance check.
            if (!mIsOilQuota) {
                basePresenter.shipperAccount(this, Long.parseLong(mCompanyId), 1,mBankType);
            } else {
                checkAccount();
            }
        } else if (id == R.id.btn_apply_pay_oil_cancel) {
            finish();
        }
    }

    /**
     * Quota payments skip the account freeze check, since no account is involved. The others
     * verify the selected account number, which answers in accountVerifyBack.
     */
    private void checkAccount() {
        if(mIsOilQuota){
            checkMoney(mBankType);
        }else{
            basePresenter.getAccountVerify(this, mAccountNo, mBankType);
        }
    }

    private void checkMoney(int bankType) {
        // Commas are removed because setView may have formatted the amount and BigDecimal cannot
        // parse separators. The stripped value stays stored, so setView can format it again later.
        if (mAmountTax.contains(",")) {
            mAmountTax = mAmountTax.replace(",", "");
        }
        // A non-positive balance is rejected first. Otherwise the due amount is rounded half-up to
        // 2 decimals and compared. For example, "1,234.565" becomes 1234.57, which exceeds a
        // balance of 1234.56, so the insufficient-balance toast appears.
        if (mIsOilQuota) {
            if (mForward <= 0) {
                ToastUtil.shortToast(this, "账户余额不足，无法支付");
            } else if ((new BigDecimal(mAmountTax).setScale(2, RoundingMode.HALF_UP))
                    .doubleValue() > mForward) {
                ToastUtil.shortToast(this, "账户余额不足，无法支付");
            } else {
                basePresenter.payVerify(this, mIds,bankType);
            }
        } else {
            if (mAmount <= 0) {
                ToastUtil.shortToast(this, "账户余额不足，无法支付");
            } else if ((new BigDecimal(mAmountTax).setScale(2, RoundingMode.HALF_UP))
                    .doubleValue() > mAmount) {
                ToastUtil.shortToast(this, "账户余额不足，无法支付");
            } else {
                basePresenter.payVerify(this, mIds,bankType);
            }
        }
    }

    private void goToPay(ArrayList<String> orderApplyIds, String canPayAmount) {
        Intent intent = new Intent(this, ApplyPaySureActivity.class);
        intent.putExtra("companyId", mCompanyId);
        intent.putExtra("accountName", mAccountName);
        // The rebate is sent under two keys, "rebateBalance" and "back", with the same value.
        intent.putExtra("rebateBalance", mRebateBalance);
        intent.putExtra("amount", "" + mAmount);
        // canPayAmount from payVerify takes precedence over the full due amount when the server
        // reports only part as payable.
        if(!TextUtils.isEmpty(canPayAmount)){
            intent.putExtra("realAmount", canPayAmount);
        }else{
            intent.putExtra("realAmount", mAmountTax);
        }
        // The "id" extra is either the payable id list or, if that is empty, the party id string,
        // so its type varies between calls.
        if(orderApplyIds != null && orderApplyIds.size() > 0){
            intent.putExtra("id", orderApplyIds);
        }else{
            intent.putExtra("id", mId);
        }
        intent.putExtra("type", mType);
        intent.putExtra("applyType",1);
        intent.putExtra("back", mRebateBalance);
        intent.putExtra("bankType", mBankType);
        // The same request code as the success screen, so a 10001 result from either screen
        // finishes this one.
        startActivityForResult(intent,10002);
    }

    private void setView(PayOilDetailBean bean) {
        // For example, totalAmount 1000, borrowAmount 200 and freezeAmount 50 give mForward 750,
        // shown as "750.00".
        mForward = bean.totalAmount - bean.borrowAmount - bean.freezeAmount;
        // Formats only an unformatted value, such as "1234.5" becoming "1,234.50", so a second
        // call does not reformat it.
        if (!mAmountTax.contains(",")) {
            mAmountTax = StringUtil.getFormat("#,###,##0.00", mAmountTax);
        }
        binding.tvApplyPayMoney.setText(String.format(
                getResources().getString(R.string.seller_pay_apply_amount_yang),
                mAmountTax));
        binding.tvApplyPayOilForward.setText(String.format(
                getResources().getString(R.string.seller_pay_apply_amount_yuan),
                StringUtil.getFormat("#,###,##0.00", "" + mForward)));
        binding.tvApplyNum.setText(mApplyCount);
    }

    private void showInputeCodePop() {
        // Kept in a field so showResult can dismiss it and onCodeError can reopen its keyboard.
        codePopupWindow = new GetSmsCodePopupWindow(this);
        codePopupWindow.setBtnColor(R.drawable.seller_bg_s_0066ff_c_5_a);
        codePopupWindow.setLineColor(R.color.color_0066ff);
        codePopupWindow.setTvPhoneTextColor(R.color.color_0066ff);
        codePopupWindow.setTvMsgText("六位数字验证码已发送至");
        codePopupWindow.setTvPhoneText(StringUtil.phoneDesensitization(mPhone));
        codePopupWindow.setTvTitleText("输入验证码");
        // Six entered digits trigger requestVerify with verify type 1. The countdown button
        // requests a new code.
        codePopupWindow.setPivPasswdMaxLength(6).
                setPasswordInputListener(
                        new PasswordInputView.InputListener() {
                            @Override
                            public void onInputCompleted(String code) {
                                codePopupWindow.closeSoftInput();
                                basePresenter
                                        .requestVerify(ApplyPayOilActivity.this, mIds, code,
                                                mType, 1,mBankType);
                            }
                        }).
                setOnViewClickListener(
                        new GetSmsCodePopupWindow.OnViewClickListener() {
                            @Override
                            public void onBtnCountDownClick(View view) {
                                basePresenter.requestPayCode(ApplyPayOilActivity.this, mPhone);
                            }
                        }).showBottom();
        codePopupWindow.showSoftInput().startCountDown();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the success result from screens started with 10002 is passed on, so the caller also
        // sees 10001 and this screen closes.
        if (resultCode == 10001 && requestCode == 10002) {
            setResult(10001);
            finish();
        }
    }

    @Override
    public void showAccountInfo(ArrayList<com.zendara.android.commonlib.bean.AccountInfoBean> bean) {
    }
}
