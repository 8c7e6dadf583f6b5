/*
 * Shows a verification popup where the user types a code into one of two PasswordInputView fields,
 * chosen by setPivPasswdMaxLength(4 or 6), above a send button that turns into a countdown.
 * Callers chain setters to fill texts, pick the field, attach listeners and call startCountDown.
 * When the timer ends or stopCountDown runs, the button reverts to a clickable resend state with
 * the mBtnResId background. Close dismisses the window unless it was built in verify mode, and
 * dismissing stops the timer, clears both fields and removes the window from ZPopupWindowUtil's
 * shared instance.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zpopupwindowlib.ZPopupWindowUtil;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import com.zendara.android.commonlib.zview.PasswordInputView;
import com.zendara.android.popdialoglib.inteface.OnCloseClickListener;

public class GetSmsCodePopupWindow extends ZPopupWindow implements View.OnClickListener {
    private OnViewClickListener onViewClickListener;
    private Button btnCountDown;
    private TextView tvPhone, tvMsg, tvTitle, mTvPayPwd;
    private PasswordInputView pivPasswd4, pivPasswd6;
    private RelativeLayout rlClose, mRlPayPwd;
    LinearLayout llPassWord;
    private Context context;
    /**
     * Latest countdown started; while it is still null, stopCountDown applies the resend state
     * itself.
     */
    private CountDownTimer timer;
    /**
     * Background put on the send button when a countdown finishes or the success view is shown;
     * setBtnColor only changes this id, not the background already on screen.
     */
    private int mBtnResId = R.drawable.popdialog_bg_g_s_fa6400_e_fa3a00_c_5_a;
    private OnCloseClickListener onCancelClickListener;
    /**
     * Set only by the two-argument constructor; it is false by default, so close dismisses.
     */
    private boolean mIsVerify;

    public GetSmsCodePopupWindow(Context context) {
        super(context);
        this.context = context;
        // Screen height less 80dp; the verify constructor instead subtracts the status bar and
        // 46dp.
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.dp2px(context, 80));
    }

    public GetSmsCodePopupWindow(Context context, boolean isVerify) {
        super(context);
        setHeight(DensityUtil.getScreenH(context)-DensityUtil.getStatusHeight(context)-
                DensityUtil.dp2px(context,46));
        this.context = context;
        mIsVerify = isVerify;

    }

    @Override
    protected View generateCustomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_getsmscode, null);
        // The send button starts with the same grey DrawableUtil background that startCountDown
        // applies.
        view.findViewById(R.id.btn_count_down)
                .setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#b7b7b7")
                        , 0, 0));

        btnCountDown = view.findViewById(R.id.btn_count_down);
        btnCountDown.setOnClickListener(this);
        view.findViewById(R.id.rl_close).setOnClickListener(this);

        tvPhone = view.findViewById(R.id.tv_phone);
        tvMsg = view.findViewById(R.id.tv_msg);
        tvTitle = view.findViewById(R.id.tv_title);
        pivPasswd6 = view.findViewById(R.id.piv_passwd_6);
        pivPasswd4 = view.findViewById(R.id.piv_passwd_4);
        llPassWord = view.findViewById(R.id.ll_password);
        rlClose = view.findViewById(R.id.rl_close);
        mRlPayPwd = view.findViewById(R.id.rl_pay_pwd);
        mTvPayPwd = view.findViewById(R.id.tv_pay_pwd);

        String str = context.getResources().getString(R.string.popdialog_pay_with_pwd);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // Colors the resource text from index 5 to its end; for example, an 8-char string gets
        // chars 5 to 7 colored. Shorter strings stay uncolored, and a string of exactly 5 chars
        // gets an empty span.
        if (str.length() >= 5) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_0066ff))
                    , 5, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvPayPwd.setText(spannableStringBuilder);
        mTvPayPwd.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick())
            return;
        int id = v.getId();
        if (id == R.id.btn_count_down) {
            // Clears both fields, visible or not, before the listener runs, so a resent code
            // starts from empty input.
            if (pivPasswd4 != null) {
                pivPasswd4.setText("");
            }
            if (pivPasswd6 != null) {
                pivPasswd6.setText("");
            }
            if (onViewClickListener != null) {
                onViewClickListener.onBtnCountDownClick(v);
            }

        } else if (id == R.id.rl_close) {
            // In verify mode close does not dismiss. It calls onCancelClickListener, if one is set.
            if (mIsVerify) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancel();
                }
            } else {
                // Outside verify mode close just dismisses, which also resets the timer and the
                // fields.
                dismiss();

            }
        } else if (id == R.id.tv_pay_pwd) {
            // The pay-password link reports through the separate onBtnClickListener, not
            // onViewClickListener.
            if (onBtnClickListener != null)
                onBtnClickListener.onBtnCode();

        }
    }

    /**
     * Takes a View visibility constant such as View.GONE for the pay-password link.
     */
    public GetSmsCodePopupWindow setBottomVisible(int visible) {
        if (mTvPayPwd != null) {
            mTvPayPwd.setVisibility(visible);
        }

        return this;
    }

    public GetSmsCodePopupWindow setOnBtnClickListener(onBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    public GetSmsCodePopupWindow setTvPhoneText(String text) {
        if (!TextUtils.isEmpty(text))
            tvPhone.setText(text);
        return this;
    }

    public GetSmsCodePopupWindow setTvPhoneTextColor(int color) {
        if (tvPhone != null) {
            tvPhone.setTextColor(color);
        }
        return this;
    }

    public GetSmsCodePopupWindow setBtnColor(int resId) {
        mBtnResId = resId;
        return this;
    }

    public GetSmsCodePopupWindow setTvMsgText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (tvMsg != null) {
                tvMsg.setText(text);
            }
        }
        return this;
    }

    public GetSmsCodePopupWindow setTvTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
        }
        return this;
    }

    /**
     * Only 4 and 6 switch fields; any other value leaves the current visibility as it is. Call
     * this before setPasswordInputListener and showSoftInput, which act on whichever field is
     * visible at that moment.
     */
    public GetSmsCodePopupWindow setPivPasswdMaxLength(int maxLength) {
        if (maxLength == 6) {
            pivPasswd6.setVisibility(View.VISIBLE);
            pivPasswd4.setVisibility(View.GONE);

        } else if (maxLength == 4) {
            pivPasswd4.setVisibility(View.VISIBLE);
            pivPasswd6.setVisibility(View.GONE);
        }

        return this;
    }

    public GetSmsCodePopupWindow setLineColor(int color) {
        if (pivPasswd4 != null) {
            pivPasswd4.setInputBorderColor(color);
        }
        if (pivPasswd6 != null) {
            pivPasswd6.setInputBorderColor(color);
        }
        return this;
    }

    /**
     * 修改手机号成功显示
     *
     * @return 链式
     */
    public GetSmsCodePopupWindow setChangePhoneSuccessView(String phone) {
        tvTitle.setText(context.getResources().getString(R.string.popdialog_update_success));
        tvTitle.getPaint().setFakeBoldText(true);
        // Hides close and the code fields, leaving the send button as the only action. Its text
        // changes to the popdialog_ensure string, but its click still goes to onBtnCountDownClick
        // and clears the hidden fields.
        rlClose.setVisibility(View.GONE);
        tvMsg.setText(context.getResources().getString(R.string.popdialog_update_success_tip));
        tvPhone.setText(phone);
        llPassWord.setVisibility(View.GONE);
        btnCountDown.setText(context.getResources().getString(R.string.popdialog_ensure));
        // Uses the current mBtnResId, so setBtnColor has to come before this call to take effect.
        btnCountDown.setBackground(context.getResources().getDrawable(mBtnResId));


        return this;
    }

    public GetSmsCodePopupWindow showSoftInput() {
        PasswordInputView pivPasswd;
        // Picks the 6-digit field only when it is visible, otherwise the 4-digit one.
        if (pivPasswd6 != null && pivPasswd6.getVisibility() == View.VISIBLE) {
            pivPasswd = pivPasswd6;
        } else {
            pivPasswd = pivPasswd4;
        }
        SoftInputUtil.getSoftInputUtil().showSoftInput(context, pivPasswd);
        return this;
    }

    public GetSmsCodePopupWindow closeSoftInput() {
        PasswordInputView pivPasswd;
        if (pivPasswd6 != null && pivPasswd6.getVisibility() == View.VISIBLE) {
            pivPasswd = pivPasswd6;
        } else {
            pivPasswd = pivPasswd4;
        }
        SoftInputUtil.getSoftInputUtil().closeSoftInput(context, pivPasswd);
        return this;
    }

    @Override
    public void dismiss() {
        // Runs after the window closes; stopCountDown calls onFinish, so a reopened window starts
        // with a clickable resend button.
        super.dismiss();
        stopCountDown();
        pivPasswd4.setText("");
        pivPasswd6.setText("");
        ZPopupWindowUtil.getInstance().removeZPopupWindow(this);
    }

    public GetSmsCodePopupWindow startCountDown() {
        btnCountDown.setClickable(false);

        btnCountDown.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#b7b7b7")
                , 0, 0));

        // Runs for 60 s with a tick every second; the label shows whole seconds left by integer
        // division, so 59999 ms shows "59秒".
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnCountDown.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                btnCountDown.setText("重新发送");
                btnCountDown.setClickable(true);
                Drawable drawable = getContentView().getContext().getResources().getDrawable(mBtnResId);
                btnCountDown.setBackground(drawable);
            }
        }.start();

        return this;
    }

    /**
     * Same as the no-argument version, but lasting minutes × 60 s, computed in int; for example, 2
     * gives a 120000 ms timer.
     */
    public GetSmsCodePopupWindow startCountDown(int minutes) {
        btnCountDown.setClickable(false);

        btnCountDown.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#b7b7b7")
                , 0, 0));

        timer = new CountDownTimer(minutes * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnCountDown.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                btnCountDown.setText("重新发送");
                btnCountDown.setClickable(true);
                btnCountDown.setBackground(context.getResources().getDrawable(mBtnResId));
            }
        }.start();

        return this;
    }


    public GetSmsCodePopupWindow stopCountDown() {
        if (timer != null) {
            // Calls onFinish directly because CountDownTimer.cancel does not run it, then cancels
            // so no later tick overwrites the resend text.
            timer.onFinish();
            timer.cancel();
        } else {
            // No timer has started yet, so this applies the same resend state that onFinish would.
            btnCountDown.setText("重新发送");
            btnCountDown.setClickable(true);
            btnCountDown.setBackground(context.getResources().getDrawable(mBtnResId));
        }
        return this;
    }

    /**
     * Attaches only to the field that is visible now, and the other field keeps any listener it
     * had; switching length afterwards needs another call.
     */
    public GetSmsCodePopupWindow setPasswordInputListener(PasswordInputView.InputListener listener) {
        if (pivPasswd6 != null && pivPasswd6.getVisibility() == View.VISIBLE) {
            pivPasswd6.setInputListener(listener);
        } else {
            pivPasswd4.setInputListener(listener);
        }

        return this;
    }

    public GetSmsCodePopupWindow setOnViewClickListener(OnViewClickListener l) {
        this.onViewClickListener = l;
        return this;
    }

    public GetSmsCodePopupWindow setOnCancelClickListener(OnCloseClickListener l) {
        this.onCancelClickListener = l;
        return this;
    }

    public interface OnViewClickListener {
        void onBtnCountDownClick(View btn);
    }

    /**
     * Serves only the pay-password link.
     */
    private onBtnClickListener onBtnClickListener;

    public interface onBtnClickListener {
        void onBtnCode();

    }

}
