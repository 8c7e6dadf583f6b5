/*
 * Shows a confirmation screen for a pay application and runs the payment as a chain of presenter
 * calls and view callbacks. Intent extras read in initData fill the account, amount, rebate and
 * driver summary views. Pressing confirm queries the account balance, and if it covers the real
 * amount the presenter checks whether a pay password is set. The flow then goes on through a
 * password popup or an SMS code popup, and both end in requestVerify. A successful verification
 * opens the success screen, and that screen's result closes this one as well.
 */
package com.zendara.android.sellermelib.business.payapply.pay.sure;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.zview.PasswordInputView;
import com.zendara.android.popdialoglib.GetSmsCodePopupWindow;
import com.zendara.android.popdialoglib.InputPassWordPopupWindow;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.QuotaVerifyBean;
import com.zendara.android.sellercommonlib.databinding.SellerActivityApplyPaySureBinding;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.payapply.pay.sure.driver.DriverOverActivity;
import com.zendara.android.sellermelib.business.payapply.success.ApplyPaySuccessActivity;

import java.util.ArrayList;

public class ApplyPaySureActivity extends SellerBasePActivity<IApplyPaySureView, ApplyPaySurePresenter<IApplyPaySureView>>
        implements IApplyPaySureView, View.OnClickListener {

    private SellerActivityApplyPaySureBinding binding;
    /**
     * Filled asynchronously by showPhone; requestPayCode sends whatever this holds, which is null
     * until the phone request has answered.
     */
    private String mPhone;
    /**
     * Created on the first successful code send and reused afterwards; it stays null until then,
     * which is why onCodeError and showResult check it.
     */
    private GetSmsCodePopupWindow codePopupWindow;
    private String mAmount, mAccountName, mRealAmount, companyId;
    /**
     * rebateBalance is counted toward the available balance only when mType is 9.
     */
    private double mBack = 0, rebateBalance = 0;
    private QuotaVerifyBean mResult;
    private String mResultString="";
    /**
     * Ids passed unchanged to every requestVerify call, whether by password or by SMS code.
     */
    private ArrayList<String> mId;
    /**
     * mType 9 marks a rebate application, which shows the rebate row and adds rebateBalance in the
     * balance check; applyType is only forwarded to requestVerify.
     */
    private int mType, applyType;
    private boolean mIsBack;
    /**
     * Fee value printed in the rebate note; when an intent is present, its extra replaces this -1,
     * with 0 as the fallback.
     */
    private double mService=-1;
    /**
     * Picks the bank label and is sent as the payment type in both the balance query and
     * verification.
     */
    private int mBankType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.seller_activity_apply_pay_sure);
        // initData must run before initView, because initView reads every field that initData
        // fills from the intent.
        initData();
        initView();
        setListener();
    }

    @Override
    protected ApplyPaySurePresenter<IApplyPaySureView> initPresenter() {
        return new ApplyPaySurePresenter<>();
    }

    private void initData() {
        // The phone request is asynchronous and is started before the extras are read; its answer
        // arrives later through showPhone.
        basePresenter.requestPhoneData();
        Intent intent = getIntent();
        if (intent != null) {
            mAccountName=intent.getStringExtra("accountName");
            companyId = intent.getStringExtra("companyId");
            mAmount = intent.getStringExtra("amount");
            mRealAmount = intent.getStringExtra("realAmount");
            mId = intent.getStringArrayListExtra("id");
            mType = intent.getIntExtra("type", 0);
            applyType = intent.getIntExtra("applyType", 0);
            mBack = intent.getDoubleExtra("back", 0);
            rebateBalance = intent.getDoubleExtra("rebateBalance", 0);
            mResult = intent.getParcelableExtra("result");
            mBankType = intent.getIntExtra("bankType", 0);
            mService = intent.getDoubleExtra("service",0);
            mIsBack = intent.getBooleanExtra("isBack", false);
        }
    }

    private void initView() {
        binding.btnApplyPayCancel.setBackground(DrawableUtil.getDrawable(5, Color.WHITE, 0, 0));
        String mBank="";
        // Maps the bank type codes 1, 4, 6, 8 and 9 to display labels; any other code leaves the
        // label empty.
        switch (mBankType){
            case 1:
                mBank="中信银行";
                break;
            case 4:
                mBank="工商银行";
                break;
            case 6:
                mBank="光大银行";
                break;
            case 8:
                mBank="平台账户";
                break;
            case 9:
                mBank="平安银行";
                break;
            default:
                break;
        }
        // With an unknown bank type the text ends in " - " followed by nothing.
        binding.tvApplyPaySureAccount.setText(mAccountName+" - "+mBank);
        // An amount that already contains a comma is treated as formatted and shown as is; any
        // other amount is first run through the grouping pattern with two decimals.
        if (mRealAmount.contains(",")) {
            binding.tvApplyPaySureMoney.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yuan), mRealAmount));
        } else {
            binding.tvApplyPaySureMoney.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yuan), StringUtil.getFormat("#,###,##0.00", mRealAmount)));
        }
        // The rebate row and note appear only when both isBack is true and mType is 9; the note
        // inserts mService by string concatenation, so 0.5 shows as "0.5".
        if (mIsBack) {
            binding.tvApplyPaySureWay.setText(getString(R.string.seller_capital_account_pay) + " + 返现账户支付");
            if (mType == 9) {
                binding.tvUseBackNote.setVisibility(View.VISIBLE);
                binding.rlApplyPaySureBack.setVisibility(View.VISIBLE);
                binding.tvApplyPaySureBack.setText(mAccountName);
                binding.tvUseBackNote.setText(String.format(getResources().getString(R.string.seller_pay_use_back_note), mService + ""));
            } else {
                binding.tvUseBackNote.setVisibility(View.GONE);
                binding.rlApplyPaySureBack.setVisibility(View.GONE);
            }
        } else {
            binding.tvUseBackNote.setVisibility(View.GONE);
            binding.rlApplyPaySureBack.setVisibility(View.GONE);
        }

        // With no result extra, the driver sections keep whatever visibility the layout gives
        // them.
        if (mResult != null) {
            // A non-empty quota list shows the driver, application and amount totals, and makes
            // the row open the driver detail screen.
            if (mResult.getQuotaObjList() != null && mResult.getQuotaObjList().size() > 0) {//有司机
                ArrayList driverList = mResult.getQuotaObjList();
                binding.tvDriverOver.setText(mResult.getObjCount() + "人");
                binding.tvDriverOverApply.setText(mResult.getOrderApplyCount() + "条");
                binding.tvDriverApplyAmount.setText(mResult.getTotalAmount() + "元");
                binding.rlDriverOver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ApplyPaySureActivity.this, DriverOverActivity.class);
                        // The raw list is passed on under the "driver_over" key.
                        intent.putExtra("driver_over", driverList);
                        startActivity(intent);
                    }
                });
                binding.llDriverOverNote.setVisibility(View.VISIBLE);
                binding.llDriverOverMsg.setVisibility(View.VISIBLE);
            } else {
                binding.llDriverOverMsg.setVisibility(View.GONE);
                binding.llDriverOverNote.setVisibility(View.GONE);
            }
        }

    }

    private void setListener() {
        binding.btnApplyPaySure.setOnClickListener(this);
        binding.btnApplyPayCancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm records an analytics point and then starts the balance query; if companyId is
        // null, nothing further happens.
        if (id == R.id.btn_apply_pay_sure) {
            umengBuriedPoint(ConstantsUtil.SIGN_PAGE_SIGN_CONFIRM);
            if (companyId != null) {
                // Long.parseLong throws if companyId is not numeric; the 1 is the type argument of
                // the balance query.
                basePresenter.shipperAccount(this, Long.parseLong(companyId), 1,mBankType);
            }
        } else if (id == R.id.btn_apply_pay_cancel) {
            finish();
        }
    }

    /**
     * A new password popup is built on each call; finishing input sends requestVerify with type 2,
     * where the SMS path uses 1.
     */
    private void showPwdPop() {
        InputPassWordPopupWindow inputPwdPop =
                new InputPassWordPopupWindow(this, 2, false);
        inputPwdPop.setTvPopTitle("密码支付");
        inputPwdPop.setTvMsg(getResources().getString(R.string.popdialog_input_pay_pwd));
        inputPwdPop.setTvNote("如果您忘记密码，请联系货主管理员在账户安全模块重置");
        inputPwdPop.setBottomVisible(View.VISIBLE);
        inputPwdPop.setInputListener(new InputPassWordPopupWindow.InputListener() {
            @Override
            public void onInputCompleted(String passwd) {
                basePresenter.requestVerify(mId, passwd, applyType, 2,mBankType,mIsBack);
            }
        });
        inputPwdPop.setOnBtnClickListener(new InputPassWordPopupWindow.onBtnClickListener() {
            @Override
            public void onBtnCode() {
                // The code button switches to SMS verification by asking for a code, which leads
                // to getCode and the code popup.
                basePresenter.requestPayCode(mPhone);//拿验证码
            }
        });

        inputPwdPop.setOnForgetClickListener(new InputPassWordPopupWindow.OnForgetClickListener() {
            @Override
            public void onForgetClick() {
               showDialog();
            }
        });
        inputPwdPop.showBottom();
    }

    @Override
    public void showPhone(String phone) {
        mPhone = phone;
    }

    @Override
    public void showResult(int status) {
        Intent intent = new Intent(this, ApplyPaySuccessActivity.class);
        intent.putExtra("time", status);
        startActivityForResult(intent, 10002);//把本页结束掉
        // The code popup is dismissed only if an SMS path ever created it.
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
        if (codePopupWindow != null) {
            codePopupWindow.showSoftInput();
        }
    }

    @Override
    public void hasPwdBack(boolean isSet, int type) {
        if (isSet) {
            showPwdPop();
        } else {
            if (type == 1) {
                basePresenter.requestPayCode(mPhone);
            } else {
                showDialog();
            }
        }
    }

    @Override
    public void shipperAccountResult(Double res) {
        // When mRealAmount is null the required amount stays 0, so any non-negative balance
        // passes.
        double aa = 0;
        if (mRealAmount != null) {
            // Grouping commas must be removed first, because Double.parseDouble rejects them.
            if (mRealAmount.contains(",")) {
                aa = Double.parseDouble(mRealAmount.replaceAll(",", ""));
            } else {
                aa = Double.parseDouble(mRealAmount);
            }
        }
        double bb;
        if (mType == 9) {//返现申请
            bb= NumberUtil.add(rebateBalance,res);
        } else {
            bb=res;
        }
        // A balance exactly equal to the amount is enough to continue.
        if (bb >= aa) {
            basePresenter.isPayPasswordHasSet(1);
        } else {
            showToast("账户余额不足，无法支付");
        }
    }

    private void showInputeCodePop() {
        // The popup's look and text are set once; later calls reuse the same window, including the
        // masked phone number captured the first time.
        if (codePopupWindow == null) {
            codePopupWindow = new GetSmsCodePopupWindow(this);
            codePopupWindow.setBtnColor(R.drawable.seller_bg_s_0066ff_c_5_a);
            codePopupWindow.setLineColor(R.color.color_0066ff);
            codePopupWindow.setTvPhoneTextColor(R.color.color_0066ff);
            codePopupWindow.setTvMsgText("六位数字验证码已发送至");
            codePopupWindow.setTvPhoneText(StringUtil.phoneDesensitization(mPhone));
            codePopupWindow.setTvTitleText("输入验证码");
            codePopupWindow.setPivPasswdMaxLength(6);
            codePopupWindow.setBottomVisible(View.VISIBLE);
        }
        // Listeners are set again on every call, replacing the ones from the previous call.
        codePopupWindow.setOnBtnClickListener(new GetSmsCodePopupWindow.onBtnClickListener() {
            @Override
            public void onBtnCode() {
                // This button checks the password state again with type 2, which leads either to
                // the password popup or to the notice dialog.
                basePresenter.isPayPasswordHasSet(2);
            }
        });
        codePopupWindow.startCountDown().
                showSoftInput().setPasswordInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String passwd) {
                // The keyboard is closed before verifying; on failure, onCodeError opens it again.
                codePopupWindow.closeSoftInput();
                // Type 1 marks verification by SMS code rather than by password.
                basePresenter.requestVerify(mId, passwd, applyType, 1, mBankType, mIsBack);
            }
        }).setOnViewClickListener(new GetSmsCodePopupWindow.OnViewClickListener() {
            @Override
            public void onBtnCountDownClick(View view) {
                basePresenter.requestPayCode(mPhone);//重新获取支付验证码
            }
        }).showBottom();
    }

    private void showDialog() {
        NormalDialog dialog = new NormalDialog(this);
        dialog.showNoPermissionDialog();
        dialog.setShowTitle(false);
        dialog.setTvContentText(getResources().getString(R.string.seller_pay_dialog_msg));
        dialog.setTvSureText(getResources().getString(R.string.seller_know));
        dialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                // Confirming the notice only closes any progress dialog still showing.
                closeProDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 10002 is the request code sent in showResult and 10001 is the
        // success screen's result, which this screen passes up before finishing.
        if (resultCode == 10001 && requestCode == 10002) {
            setResult(10001);
            finish();
        }
    }
}
