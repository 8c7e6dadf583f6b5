/*
 * Shows a password-entry popup whose texts depend on the type given at construction.
 * generateCustomView looks up the views and styles the bottom code link; the constructor's
 * initData then applies the per-type title, message and error visibility and wires the back and
 * input-completed handlers. Chained setters afterwards override single texts and visibilities.
 * Completed input goes to the InputListener, while the code-link and note taps pass a fast-click
 * guard before reaching their own optional listeners.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow2;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.zview.PasswordInputView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class InputPassWordPopupWindow extends ZPopupWindow2 implements View.OnClickListener {
    private TextView tvPopTitle;
    private LinearLayout llPwdMsg;
    private TextView mTvPwdNote;
    private TextView mTvPayCode;
    private final Context context;
    /**
     * type selects the variant in initData. Values 0 to 3 are handled, and any other value leaves
     * the inflated defaults; isError is only consulted for type 2.
     */
    private final int type;
    private final boolean isError;
    private PasswordInputView mPayPassWordView;
    private RelativeLayout mRlRight;
    private InputListener inputListener;
    private onBtnClickListener onBtnClickListener;
    private OnForgetClickListener onForgetClickListener;
    private TextView tvMsg;
    private TextView tvError;

    /**
     * @param type 0、1，2设置支付密码，3重置支付密码
     */
    public InputPassWordPopupWindow(Context context, int type, boolean isError) {
        super(context);
        this.context = context;
        this.type = type;
        this.isError = isError;
        // Height is the screen height less 80dp, e.g. 2400px at density 3 gives 2400 - 240 =
        // 2160px. Unlike InfoFillInPopupWindow, the status bar is not subtracted.
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.dp2px(context, 80));
        // initData reads the views that generateCustomView looks up, so those lookups must have
        // happened by the time the constructor reaches this call.
        initData();
    }

    @Override
    protected View generateCustomView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_pay_pwd_pop, null);
        tvPopTitle = inflate.findViewById(R.id.tv_pay_pwd_pop_title);
        llPwdMsg = inflate.findViewById(R.id.ll_pwd_msg);
        mTvPwdNote = inflate.findViewById(R.id.tv_pwd_note);
        tvMsg = inflate.findViewById(R.id.tv_pwd_msg);
        tvError = inflate.findViewById(R.id.tv_pwd_error);
        mPayPassWordView = inflate.findViewById(R.id.passwordView);
        mRlRight = inflate.findViewById(R.id.rl_right);
        mTvPayCode = inflate.findViewById(R.id.tv_pay_code);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvPayCode.getLayoutParams();
        // The left margin is 34dp and the bottom margin is the navigation bar height plus 40dp,
        // which lifts the link above the navigation bar.
        layoutParams.setMargins(UIUtil.dip2px(context, 34.0), 0, 0,
                DensityUtil.getNavigationBarHeight(context) + UIUtil.dip2px(context, 40.0));
        mTvPayCode.setLayoutParams(layoutParams);
        String tvCode = context.getResources().getString(R.string.popdialog_pay_with_code);
        SpannableStringBuilder ssb = new SpannableStringBuilder(tvCode);
        int length = tvCode.length();
        // Characters from index 5 to the end get the highlight color. The length check keeps the
        // span start inside the string, so a 9-character string colors indices 5 to 8 and a
        // shorter one is shown plain.
        if (length >= 5) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_0066ff));
            ssb.setSpan(colorSpan, 5, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvPayCode.setText(ssb);
        mTvPayCode.setOnClickListener(this);
        mTvPwdNote.setOnClickListener(this);

        return inflate;
    }

    //初始化内容
    private void initData() {
        switch (type) {
            case 0:
                // Type 0 only shows the message block and keeps the inflated title and texts.
                llPwdMsg.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvPopTitle.setText(context.getResources().getString(R.string.popdialog_input_pay_pwd));
                llPwdMsg.setVisibility(View.GONE);
                break;
            case 2://设置支付密码
                tvPopTitle.setText(context.getResources().getString(R.string.popdialog_set_pay_pwd));
                tvMsg.setText(context.getResources().getString(R.string.popdialog_set_pay_pwd_msg));
                llPwdMsg.setVisibility(View.VISIBLE);
                mTvPwdNote.setVisibility(View.VISIBLE);
                // Only type 2 looks at isError; the other types leave the error line as inflated.
                if (isError) {
                    tvError.setVisibility(View.VISIBLE);
                } else {
                    tvError.setVisibility(View.GONE);
                }
                break;
            case 3://重置支付密碼
                tvPopTitle.setText(context.getResources().getString(R.string.popdialog_reset_pay_pwd));
                tvMsg.setText(context.getResources().getString(R.string.popdialog_reset_pay_pwd_msg));
                llPwdMsg.setVisibility(View.VISIBLE);
                // Type 3 hides the note link, so onForgetClickListener cannot fire while the link
                // stays hidden.
                mTvPwdNote.setVisibility(View.GONE);
                break;
        }

        mRlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                dismiss();
            }
        });
        // Completed input is forwarded straight to inputListener, so setInputListener must be
        // called before the user finishes typing.
        mPayPassWordView.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String passWord) {
                //密码输入完成
                inputListener.onInputCompleted(passWord);
            }
        });
    }

    /**
     * Returns the input view found in generateCustomView, for callers that need to act on it
     * directly.
     */
    public PasswordInputView getmPayPassWordView() {
        return mPayPassWordView;
    }


    //设置提醒的内容
    public InputPassWordPopupWindow setTvMsg(String tvMsg) {
        if (!TextUtils.isEmpty(tvMsg)) {
            this.tvMsg.setText(tvMsg);
        }
        return this;
    }

    //设置提示忘记密码
    public InputPassWordPopupWindow setTvNote(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mTvPwdNote.setText(msg);
        }
        return this;
    }

    //设置错误的内容
    public InputPassWordPopupWindow setTvError(String msg) {
        // Non-empty text also forces the error line visible; empty text leaves both the text and
        // the visibility alone.
        if (!TextUtils.isEmpty(msg)) {
            tvError.setText(msg);
            tvError.setVisibility(View.VISIBLE);
        }
        return this;
    }

    //设置提醒的状态
    public InputPassWordPopupWindow setMsgVisible(boolean isVisible) {
        if (isVisible) {
            llPwdMsg.setVisibility(View.VISIBLE);
        } else {
            llPwdMsg.setVisibility(View.GONE);
        }
        return this;
    }

    //设置底部的状态
    public InputPassWordPopupWindow setBottomVisible(int visible) {
        // Takes a View visibility constant such as View.GONE; the null check covers a call made
        // before the views are looked up.
        if (mTvPayCode != null) {
            mTvPayCode.setVisibility(visible);
        }

        return this;
    }

    //设置标题
    public InputPassWordPopupWindow setTvPopTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvPopTitle.setText(title);
        }
        return this;
    }

    //设置密码监听
    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    public void onClick(View v) {
        //按钮的监听
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Only the code link and the note reach here, since the back area has its own handler set
        // in initData. Each listener is optional and is skipped when unset.
        if (v.getId() == R.id.tv_pay_code) {
            if (onBtnClickListener != null) {
                onBtnClickListener.onBtnCode();
            }
        } else if (v.getId() == R.id.tv_pwd_note) {
            if (onForgetClickListener != null) {
                onForgetClickListener.onForgetClick();
            }
        }
    }

    //设置验证码按钮的监听
    public InputPassWordPopupWindow setOnBtnClickListener(InputPassWordPopupWindow.onBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    //设置忘记密码的监听
    public InputPassWordPopupWindow setOnForgetClickListener(OnForgetClickListener onForgetClickListener) {
        this.onForgetClickListener = onForgetClickListener;
        return this;
    }

    public interface InputListener {
        void onInputCompleted(String passWord);
    }

    /**
     * 验证码接口
     */
    public interface onBtnClickListener {
        void onBtnCode();
    }

    /**
     * 忘记密码
     */
    public interface OnForgetClickListener {
        void onForgetClick();
    }
}
