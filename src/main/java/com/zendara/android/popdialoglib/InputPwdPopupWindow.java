/*
 * Shows a bottom popup for logging in with a phone number and password, with an agreement checkbox
 * and protocol links. generateCustomView inflates the layout and wires the text watchers, the
 * checkbox listener and the click handlers. Every input change funnels into setBtnBg, which
 * recolors the login button and the phone underline and makes the button clickable only when the
 * form is complete. Taps go through onClick, which maps each view id to a dismiss, an in-app web
 * page opened through ARouterUtil, or one of the callbacks registered through the fluent setters.
 * The password field's enter key runs a length and character-mix check that only shows a toast and
 * hides the keyboard.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.RegularExpressionUtil;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import com.zendara.android.commonlib.utils.ToastUtil;

import java.util.HashMap;

/**
 * 底部弹框⁃输入账号、密码，选择隐私 PopupWindow
 */
public class InputPwdPopupWindow extends ZPopupWindow implements View.OnClickListener, TextView.OnEditorActionListener {
    private CheckBox cbAgree;
    private EditText etPhone;
    private ClearEditText etPwd;
    private TextView mTvPhone, mTvProtocol, mTvPlatform;
    private Button btnLogin;
    private OnInputPwdLoginClickView onInputPwdLoginClickView;
    private OnInputCodeLoginClickView onInputCodeLoginClickView;
    private OnInputForgetPwdClickView onInputForgetPwdClickView;
    private OnInputPhonePrivacyClickView onInputPhonePrivacyClickView;
    /**
     * Kept for the resource lookups done later by the text watchers and setBtnBg.
     */
    private Context context;
    private View linePhone;
    /**
     * Color and drawable used by setBtnBg for the ready state; the incomplete state uses a grey
     * drawable built in code instead.
     */
    private final int mLineRes = R.color.color_0066ff;
    private final int mBtnRes = R.drawable.popdialog_bg_s_0066ff_c_5_a;

    public InputPwdPopupWindow(Context context) {
        super(context);
        this.context = context;
        // Fills the screen below the status bar except a 46dp strip; for example a 2000px screen
        // with a 60px status bar at density 3 gives 2000 - 60 - 138 = 1802px.
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.getStatusHeight(context) - DensityUtil.dp2px(context, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_input_pwd, null);
        // Starts with the same grey drawable that setBtnBg uses for an incomplete form, so the
        // button looks inactive before any input.
        contentView.findViewById(R.id.btn_input_pwd_login)
                .setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#b7b7b7"), 0, 0));

        contentView.findViewById(R.id.rl_input_pwd_close).setOnClickListener(this);
        cbAgree = (CheckBox) contentView.findViewById(R.id.cb_input_pwd_agree);

        mTvPhone = (TextView) contentView.findViewById(R.id.tv_input_pwd_phone);
        linePhone = contentView.findViewById(R.id.view_input_pwd_line);

        mTvProtocol = (TextView) contentView.findViewById(R.id.tv_input_pwd_protocol);

        mTvPlatform = (TextView) contentView.findViewById(R.id.tv_input_platform_protocol);
        mTvPlatform.setOnClickListener(this);

        this.btnLogin = (Button) contentView.findViewById(R.id.btn_input_pwd_login);

        TextView tvLoginCode = (TextView) contentView.findViewById(R.id.tv_login_code);
        String loginCode = context.getResources().getString(R.string.popdialog_login_with_code);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(loginCode);
        // Colors from index 5 to the end of the text; the length guard keeps setSpan from getting
        // a start past the end, and shorter text is shown uncolored.
        if (loginCode.length() >= 5) {
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.color_0066ff)),
                    5,
                    loginCode.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvLoginCode.setText(spannableStringBuilder);
        tvLoginCode.setOnClickListener(this);

        etPhone = (EditText) contentView.findViewById(R.id.et_input_pwd_phone);
        SpannableString spannableHintPhone = new SpannableString(context.getResources().getString(R.string.popdialog_login_pwd_phone));
        // An 18dp size applied as a span on the hint text only, so typed digits keep the field's
        // own text size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);
        spannableHintPhone.setSpan(ass, 0, spannableHintPhone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etPhone.setHint(spannableHintPhone);
        etPwd = (ClearEditText) contentView.findViewById(R.id.et_input_pwd_pwd);

        // Added before the anonymous watcher below, so it runs first on each change to the phone
        // text.
        PhoneNumberTextWatcher phoneNumberTextWatcher = new PhoneNumberTextWatcher(etPhone, btnLogin, linePhone, context);
        etPhone.addTextChangedListener(phoneNumberTextWatcher);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates the whole form on every keystroke in the phone field.
                setBtnBg();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneText = s.toString().trim().replaceAll(" ", "");
                getEtPwdText();

                // This runs after setBtnBg in onTextChanged, so any non-empty phone text leaves
                // the underline blue even when setBtnBg has just turned it black for an incomplete
                // form; empty text turns it black.
                if (!TextUtils.isEmpty(phoneText)) {
                    linePhone.setBackgroundColor(context.getResources().getColor(R.color.color_0066ff));
                } else {
                    linePhone.setBackgroundColor(context.getResources().getColor(R.color.color_000000));
                }
            }
        });

        etPwd.setOnEditorActionListener(this);
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Password edits re-evaluate the form the same way as phone edits.
                setBtnBg();
            }
        });
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking or clearing the agreement box also re-evaluates the form, so the button
                // reacts without further typing.
                setBtnBg();
            }
        });


        btnLogin.setOnClickListener(this);
        // Starts disabled; setBtnBg enables it once the form is complete, and afterwards the
        // incomplete state only clears the clickable flag.
        btnLogin.setEnabled(false);

        contentView.findViewById(R.id.tv_input_pwd_forget_pwd).setOnClickListener(this);

        return contentView;
    }

    public InputPwdPopupWindow setCheckBg(int drawable) {
        // Replaces the checkbox background with the given drawable resource id and returns this
        // for chaining.
        cbAgree.setBackground(getContentView().getResources().getDrawable(drawable));
        return this;
    }

    /**
     * The two links use fixed character offsets (7 to 16 and 17 to 27), so str must be at least 27
     * characters long or setSpan throws IndexOutOfBoundsException; color is a color resource id
     * resolved each time the span is drawn.
     */
    public InputPwdPopupWindow setProtocolText(String str, final int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The first link reports type 1 and the second reports type 3, matching the
                // interface's documented values; nothing is called when no privacy listener is
                // set.
                if(onInputPhonePrivacyClickView != null){
                    onInputPhonePrivacyClickView.onTvPrivacyClick(1);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContentView().getContext().getResources().getColor(color));
                // Colors the link with the caller's resource and removes the default underline
                // that ClickableSpan draws.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(onInputPhonePrivacyClickView != null){
                    onInputPhonePrivacyClickView.onTvPrivacyClick(3);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContentView().getContext().getResources().getColor(color));
                ds.setUnderlineText(false);
            }
        };

        builder.setSpan(clickableSpan1,
                7,
                16,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        builder.setSpan(clickableSpan2,
                17,
                27,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // A transparent highlight keeps the tapped link from flashing a background color.
        mTvProtocol.setHighlightColor(0);
        mTvProtocol.setText(builder);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public String getEtPhoneText() {
        // Removes all spaces, so "123 4567 8901" becomes "12345678901", the 11-character form that
        // setBtnBg checks.
        return etPhone.getText().toString().trim().replaceAll(" ", "");
    }

    public String getEtPwdText() {
        return etPwd.getText().toString().trim().replaceAll(" ", "");
    }

    private void setBtnBg() {
        // The form is complete only when the phone text is non-empty and exactly 11 characters
        // once its spaces are removed, the password is non-empty after trimming, and the agreement
        // box is checked; any one failure selects the grey, non-clickable branch.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())
                || getEtPhoneText().length() != 11
                || TextUtils.isEmpty(etPwd.getText().toString().trim())
                || !cbAgree.isChecked()
        ) {
            btnLogin.setTextColor(Color.parseColor("#ffffff"));
            btnLogin.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#b7b7b7"), 0, 0));
            linePhone.setBackgroundColor(context.getResources().getColor(R.color.color_000000));
            btnLogin.setClickable(false);
        } else {
            btnLogin.setTextColor(Color.parseColor("#ffffff"));
            linePhone.setBackgroundColor(context.getResources().getColor(mLineRes));
            btnLogin.setBackground(context.getResources().getDrawable(mBtnRes));
            btnLogin.setClickable(true);
            btnLogin.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtil reports as a fast repeat are ignored, so one tap cannot start two
        // actions.
        if (ClickUtil.isFastClick()) return;
        int vId = v.getId();
        if (vId == R.id.rl_input_pwd_close) {
            dismiss();
        } else if (vId == R.id.tv_input_pwd_protocol) {
            HashMap<String, Object> request = new HashMap<>();
            request.put("webPath", "http://protocol.example/huozhuPrivacyProtocol.html");
            request.put("title", "示例货主用户隐私权保护协议");
            request.put("backName", "返回");

            // Opens the shared web page route, passing the page address, title and back-button
            // label as extras.
            ARouterUtil.getInstance().enterActivity("/commonlib/WebActivity", request);

        } else if (vId == R.id.tv_input_platform_protocol) {
            HashMap<String, Object> request = new HashMap<>();
            request.put("webPath", "http://protocol.example/dyptjygz.html");
            request.put("title", "示例平台交易规则");
            request.put("backName", "返回");

            ARouterUtil.getInstance().enterActivity("/commonlib/WebActivity", request);
        } else if (vId == R.id.tv_login_code) {
            // This callback and the two below are called without a null check, so each listener
            // must be set before the user can tap its view.
            onInputCodeLoginClickView.onCodeLoginClick();
        } else if (vId == R.id.btn_input_pwd_login) {
            onInputPwdLoginClickView.onLoginClick(getEtPhoneText(), getEtPwdText());
        } else if (vId == R.id.tv_input_pwd_forget_pwd) {
            onInputForgetPwdClickView.onForgetPwdClick();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String pwd = v.getText().toString();
        // Only hardware or soft enter key events are handled; IME actions that arrive with a null
        // event return false and get default handling.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {//松开键时执行，避免重复触发
                boolean noSpecial = false;
                boolean charNo = false;
                boolean special = false;
                // Lengths outside 6 to 10 show the hint toast; for example "abc12" (5 characters)
                // fails here, while "abc123" goes on to the pattern checks.
                if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 10) {
                    ToastUtil.shortToast(getContentView().getContext(), "请输入6-10位至少两种组合");
                } else {
                    charNo = RegularExpressionUtil.isCharNo(pwd);
                    noSpecial = RegularExpressionUtil.isNoSpecial(pwd);
                    special = RegularExpressionUtil.isCharSpecial(pwd);
                    // The same toast appears only when all three RegularExpressionUtil checks
                    // return false.
                    if (!noSpecial && !charNo && !special) {
                        ToastUtil.shortToast(getContentView().getContext(), "请输入6-10位至少两种组合");
                    }
                }
                SoftInputUtil.getSoftInputUtil().closeSoftInput(getContentView().getContext(), v);


                return true;
            }
            // The ACTION_DOWN of enter is consumed too, so the default enter handling never runs
            // for this field.
            return true;
        }
        return false;
    }

    /**
     * Each listener setter stores its callback and returns this, so setters can be chained after
     * the constructor.
     */
    public InputPwdPopupWindow setOnInputPwdLoginClickView(OnInputPwdLoginClickView onInputPwdLoginClickView) {
        this.onInputPwdLoginClickView = onInputPwdLoginClickView;
        return this;
    }

    public InputPwdPopupWindow setOnInputCodeLoginClickView(OnInputCodeLoginClickView onInputCodeLoginClickView) {
        this.onInputCodeLoginClickView = onInputCodeLoginClickView;
        return this;
    }

    public InputPwdPopupWindow setOnInputForgetPwdClickView(OnInputForgetPwdClickView onInputForgetPwdClickView) {
        this.onInputForgetPwdClickView = onInputForgetPwdClickView;
        return this;
    }

    public InputPwdPopupWindow setOnInputPhonePrivacyClickView(OnInputPhonePrivacyClickView onInputPhonePrivacyClickView) {
        this.onInputPhonePrivacyClickView = onInputPhonePrivacyClickView;
        return this;
    }

    public interface OnInputPwdLoginClickView {
        void onLoginClick(String phoneNum, String pwd);
    }

    public interface OnInputCodeLoginClickView {
        void onCodeLoginClick();
    }

    public interface OnInputForgetPwdClickView {
        void onForgetPwdClick();
    }

    /**
     * Receives the type of the protocol link tapped in the text built by setProtocolText.
     */
    public interface OnInputPhonePrivacyClickView {
        /**
         * 查看隐私协议
         * @param type 1、客户协议；3、平台协议
         */
        void onTvPrivacyClick(int type);
    }
}
