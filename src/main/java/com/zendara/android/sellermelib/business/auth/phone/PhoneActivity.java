/*
 * Screen for replacing the admin phone number. It shows the current number, checks the new number,
 * asks PhonePresenter to send a verification code, and then has the entered code checked. Sending
 * a code starts a countdown on the get-code button at once, and a failed send cancels it through
 * getCodeError. A successful check opens ManageModifyActivity with the new number and closes this
 * screen, while a rejected code only shows a toast.
 */
package com.zendara.android.sellermelib.business.auth.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.utils.CountDownTimerUtils;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.auth.modify.ManageModifyActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.PHONE_ACTIVITY)
public class PhoneActivity
        extends SellerBasePActivity<IPhoneView, PhonePresenter<IPhoneView>>
        implements IPhoneView {
    private TextView tv_old_phone, tv_get_code, tv_confirm, tv_error_msg_title, tv_error_msg;
    private EditText et_phone, et_phone_code;
    private Context mContext;
    /**
     * Runs the countdown shown on tv_get_code; it starts on each accepted get-code click and is
     * cancelled when the send fails.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected PhonePresenter<IPhoneView> initPresenter() {
        return new PhonePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_auth_phone);

        mContext = PhoneActivity.this;
        tv_old_phone = findViewById(R.id.tv_old_phone);
        et_phone = findViewById(R.id.et_phone);
        tv_get_code = findViewById(R.id.tv_get_code);
        et_phone_code = findViewById(R.id.et_phone_code);
        tv_error_msg_title = findViewById(R.id.tv_error_msg_title);
        tv_error_msg = findViewById(R.id.tv_error_msg);
        tv_confirm = findViewById(R.id.tv_confirm);

        countDownTimerUtils = new CountDownTimerUtils(tv_get_code);
        initData();
        initListener();
    }

    private void initData() {
        // The current number comes from the cached user info.
        tv_old_phone.setText(UserUtil.getUserInfo().getTelephone());


        // When the cached audit status equals 2, the error title and message from the cached
        // company data are shown; for any other value both keep the visibility set in the layout.
        if (UserCompanyUtil.getUserCompany().changeAdminAuditStatus == 2) {
            tv_error_msg_title.setVisibility(View.VISIBLE);
            tv_error_msg.setVisibility(View.VISIBLE);
            tv_error_msg.setText(UserCompanyUtil.getUserCompany().changeAdminAuditMsg);
        }
    }

    private void initListener() {
        tv_get_code.setOnClickListener(view -> {
            // Both click handlers read the field again and trim it, so input made only of spaces
            // counts as empty and is rejected before the format check.
            if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                ToastUtil.shortToast(mContext, "请输入手机号");
                return;
            }
            if (!StringUtil.isValidChinesePhone(et_phone.getText().toString().trim())) {
                ToastUtil.shortToast(mContext, "请输入正确的手机号");
                return;
            }
            basePresenter.changeAdminCode(et_phone.getText().toString().trim());
            // The countdown starts right after the request is sent, before any reply arrives;
            // getCodeError cancels it if the send fails.
            countDownTimerUtils.start();
        });

        tv_confirm.setOnClickListener(view -> {
            if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                ToastUtil.shortToast(mContext, "请输入手机号");
                return;
            }
            if (!StringUtil.isValidChinesePhone(et_phone.getText().toString().trim())) {
                ToastUtil.shortToast(mContext, "请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(et_phone_code.getText().toString().trim())) {
                ToastUtil.shortToast(mContext, "请输入验证码");
                return;
            }

            // Arguments go in the order code, then phone, matching PhonePresenter.checkAdminCode.
            basePresenter.checkAdminCode(et_phone_code.getText().toString().trim(),
                    et_phone.getText().toString().trim());
        });
    }

    @Override
    public void getCodeError() {
        // Stops the countdown started by the get-code click when the send fails or the reply is
        // false.
        countDownTimerUtils.cancel();
    }

    @Override
    public void getCodeSuccess() {
        ToastUtil.shortToast(mContext, "验证码发送成功");
    }

    @Override
    public void checkCodeReturn(Boolean aBoolean) {
        // On a true result, the new number is read from the field as it is now and passed as the
        // phone extra. This screen then finishes, so back navigation skips it.
        if (aBoolean) {
            Intent intent = new Intent(PhoneActivity.this,
                    ManageModifyActivity.class);
            intent.putExtra("phone", et_phone.getText().toString().trim());
            startActivity(intent);
            finish();
        } else {
            ToastUtil.shortToast(mContext, "验证码错误");
        }
    }
}
