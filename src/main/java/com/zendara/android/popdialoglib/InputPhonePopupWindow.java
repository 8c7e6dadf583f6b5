/*
 * Shows a phone-number entry popup, sized to the screen below the status bar, whose code button is
 * enabled once the number has exactly 11 characters after spaces are removed and, while the
 * agreement row is visible, the agreement box is checked. generateCustomView inflates the layout,
 * keeps its views in fields, and wires text watchers and a checkbox listener that restyle the
 * button and underline using the resources held in mLineRes and mBtnRes. Taps go through onClick,
 * which passes them to whichever callbacks the caller registered with the fluent setters. The
 * setters that touch views use fields that are only assigned in generateCustomView, so that method
 * must have run first.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.popdialoglib.inteface.OnCloseClickListener;

public class InputPhonePopupWindow extends ZPopupWindow implements View.OnClickListener {

    private Button btnCode;
    private EditText etPhone;
    private TextView mTvLoginPwd;
    private TextView mTvProtocol;
    private TextView mTvAgree;
    private ConstraintLayout rlProtocol;
    private CheckBox cbAgree;
    private View lineView;
    private TextView mTvTitle;
    private TextView mTvMsg;
    private TextView mTvPhone;

    /**
     * Underline colour and button drawable used when the input is valid. The setters only store
     * new ids, so a change shows only after the next edit or checkbox toggle.
     */
    private int mLineRes = R.color.color_0066ff;
    private int mBtnRes = R.drawable.popdialog_bg_s_0066ff_c_5_a;
    private onBtnClickListener onBtnClickListener;
    private OnInputPhoneClickView onInputPhoneClickView;
    private OnInputPhonePrivacyClickView onInputPhonePrivacyClickView;
    private OnInputPwdClickView onInputPwdClickView;
    /**
     * Defaults to false, so the close control dismisses unless a constructor or setVerify sets it.
     */
    private boolean mIsVerify = false;
    private OnCloseClickListener onCancelClickListener;

    public InputPhonePopupWindow(Context context) {
        super(context);
        /*设置PopupWindow布局*/
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.getStatusHeight(context) - DensityUtil.dp2px(context, 46));
    }

    /**
     * Same height rule as the one-argument constructor, with the verify flag set at construction.
     */
    public InputPhonePopupWindow(Context context, boolean isVerify) {
        super(context);
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.getStatusHeight(context) - DensityUtil.dp2px(context, 46));
        mIsVerify = isVerify;
    }

    public InputPhonePopupWindow setVerify(boolean isVerify) {
        mIsVerify = isVerify;
        return this;
    }


    @Override
    protected View generateCustomView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_input_phone, null);
        view.findViewById(R.id.btn_code).setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#b7b7b7"), 0, 0));
        view.findViewById(R.id.rl_close).setOnClickListener(this);
        lineView = view.findViewById(R.id.view_line);
        cbAgree = view.findViewById(R.id.cb_agree);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvMsg = view.findViewById(R.id.tv_msg);
        mTvPhone = view.findViewById(R.id.tv_phone);
        rlProtocol = view.findViewById(R.id.rl_protocol);
        mTvAgree = view.findViewById(R.id.tv_agreement);
        mTvProtocol = view.findViewById(R.id.tv_protocol);
        mTvAgree.setOnClickListener(this);
        btnCode = view.findViewById(R.id.btn_code);
        mTvLoginPwd = view.findViewById(R.id.tv_login_pwd);
        String strPwd = context.getResources().getString(R.string.popdialog_login_pwd);
        SpannableStringBuilder spannable = new SpannableStringBuilder(strPwd);
        // Colours from index 5 to the end. A 9-character string colours indices 5 to 8, and a
        // string of exactly 5 characters gives an empty span.
        if (strPwd.length() >= 5) {
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_0066ff)), 5, strPwd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvLoginPwd.setText(spannable);
        mTvLoginPwd.setOnClickListener(this);
        etPhone = view.findViewById(R.id.et_phone);
        // The helper watcher gets the field, button, underline and context, and is registered
        // before the anonymous watcher below, which applies its own styling on each change.
        PhoneNumberTextWatcher phoneNumberTextWatcher = new PhoneNumberTextWatcher(etPhone, btnCode, lineView, context);
        etPhone.addTextChangedListener(phoneNumberTextWatcher);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty trimmed field or empty new text greys the button. Any non-empty text
                // makes it clickable and enabled without checking length or agreement;
                // afterTextChanged settles those.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim()) || TextUtils.isEmpty(s.toString())) {
                    btnCode.setTextColor(Color.parseColor("#ffffff"));
                    btnCode.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#b7b7b7"), 0, 0));
                    lineView.setBackgroundColor(context.getResources().getColor(R.color.color_000000));
                    btnCode.setClickable(false);
                } else {
                    btnCode.setTextColor(Color.parseColor("#ffffff"));
                    lineView.setBackgroundColor(context.getResources().getColor(mLineRes));
                    btnCode.setBackground(context.getResources().getDrawable(mBtnRes));
                    btnCode.setClickable(true);
                    btnCode.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged runs after onTextChanged for the same edit, so its enabled
                // state is the final one. For example, "123 4567 8901" becomes "12345678901" (11
                // characters) and passes, while "123 4567" becomes 7 characters and fails.
                String phone = editable.toString().trim().replaceAll(" ", "");
                lineView.setBackgroundColor(context.getResources().getColor(TextUtils.isEmpty(phone) ? R.color.color_000000 : mLineRes));
                // The agreement box is required only while the protocol row is visible. When the
                // row is hidden or gone, the length check alone decides.
                if (rlProtocol.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(phone) || phone.length() != 11 || !cbAgree.isChecked()) {
                        btnCode.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#b7b7b7"), 0, 0));
                        btnCode.setEnabled(false);
                    } else {
                        btnCode.setBackgroundResource(mBtnRes);
                        btnCode.setEnabled(true);
                    }

                } else {
                    if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                        btnCode.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#b7b7b7"), 0, 0));
                        btnCode.setEnabled(false);
                    } else {
                        btnCode.setBackgroundResource(mBtnRes);
                        btnCode.setEnabled(true);
                    }
                }
            }
        });
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Applies the same 11-character rule when the box toggles. This listener requires
                // the box to be checked whatever the protocol row's visibility is.
                String phone = getEtPhoneText();
                if (!TextUtils.isEmpty(phone) && phone.length() == 11 && b) {
                    btnCode.setBackgroundResource(mBtnRes);
                    btnCode.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                    btnCode.setClickable(true);
                    btnCode.setEnabled(true);
                } else {
                    btnCode.setTextColor(Color.parseColor("#ffffff"));
                    btnCode.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#b7b7b7"), 0, 0));
                    btnCode.setClickable(false);
                }
            }
        });
        btnCode.setOnClickListener(this);
        btnCode.setEnabled(false);
        return view;
    }


    @Override
    public void onClick(View v) {
        // Taps that ClickUtil.isFastClick flags are dropped before any callback runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rl_close) {
            // In verify mode closing is handed to onCancelClickListener instead of dismissing.
            if (mIsVerify) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancel();
                }
            } else {
                dismiss();
            }
        } else if (id == R.id.btn_code) {
            if (onBtnClickListener != null) {
                // Passes the spaceless number from getEtPhoneText, not the raw field text.
                onBtnClickListener.onBtnCode(getEtPhoneText());
            }
        } else if (id == R.id.tv_login_pwd) {
            if (onInputPwdClickView != null) {
                onInputPwdClickView.onPwdClick();
            }
        } else if (id == R.id.tv_agreement) {
            if (onInputPhoneClickView != null) {
                onInputPhoneClickView.onTvProtocolClick();
            }
        }
    }

    /**
     * 设置标题文本内容
     *
     * @param msg 内容文本
     * @return 当前对象
     */
    public InputPhonePopupWindow setTvTitle(String msg) {
        // A null or empty title leaves the layout's existing text in place; setTvMsg and
        // setTvPhone follow the same rule.
        if (!TextUtils.isEmpty(msg)) {
            mTvTitle.setText(msg);
        }
        return this;
    }

    public InputPhonePopupWindow setTvMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mTvMsg.setText(msg);
        }
        return this;
    }

    public InputPhonePopupWindow setCheckBg(int resource) {
        // Resolves the drawable through the content view's resources, so the content view must
        // already exist.
        cbAgree.setBackground(getContentView().getResources().getDrawable(resource));
        return this;
    }

    public InputPhonePopupWindow setTvPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            mTvPhone.setText(phone);
        }
        return this;
    }

    /**
     * Makes two fixed ranges of des clickable. Both are drawn in the colour resource without an
     * underline, and each reports a different number to onInputPhonePrivacyClickView.
     */
    public InputPhonePopupWindow setProtocolText(final String des, final int resource) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(des);

        ClickableSpan usePrivacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (onInputPhonePrivacyClickView != null) {
                    // Characters 7 to 15 report 1.
                    onInputPhonePrivacyClickView.onTvPrivacyClick(1);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContentView().getContext().getResources().getColor(resource));
                //下划线为‘false’可以去掉文字中的下划线
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan protocol = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (onInputPhonePrivacyClickView != null) {
                    // Characters 17 to 26 report 3.
                    onInputPhonePrivacyClickView.onTvPrivacyClick(3);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContentView().getContext().getResources().getColor(resource));
                //下划线为‘false’可以去掉文字中的下划线
                ds.setUnderlineText(false);
            }
        };
        // The offsets are fixed, so des must be at least 27 characters long or setSpan throws.
        // Character 16 falls outside both links.
        spannable.setSpan(usePrivacy, 7, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置点击span的范围
        spannable.setSpan(protocol, 17, 27, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置点击span的范围

        //设置textview的highlight颜色为透明,覆盖之前的颜色
        mTvProtocol.setHighlightColor(Color.TRANSPARENT);
        mTvProtocol.setText(spannable);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans are drawn but
        // do not respond.
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public InputPhonePopupWindow setLineColor(int colorRes) {
        mLineRes = colorRes;
        return this;
    }

    public InputPhonePopupWindow setBtnRes(int resource) {
        mBtnRes = resource;
        return this;
    }

    /**
     * Expects a View visibility constant. It decides whether afterTextChanged requires the
     * agreement box on the next edit.
     */
    public InputPhonePopupWindow setProtocolVisibile(int visibile) {
        rlProtocol.setVisibility(visibile);
        return this;
    }

    public String getEtPhoneText() {
        // Trimming and then removing every space turns formatted input such as "123 4567 8901"
        // into 11 characters. The length checks and onBtnCode use this value.
        return etPhone.getText().toString().trim().replaceAll(" ", "");
    }

    public InputPhonePopupWindow setBottomViewVisible(int visible) {
        // The null check lets this be called before the view is generated without throwing; the
        // call then has no effect.
        if (mTvLoginPwd != null) {
            mTvLoginPwd.setVisibility(visible);
        }
        return this;
    }


    public InputPhonePopupWindow setOnBtnClickListener(InputPhonePopupWindow.onBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    public InputPhonePopupWindow setOnInputPhoneClickView(OnInputPhoneClickView onInputPhoneClickView) {
        this.onInputPhoneClickView = onInputPhoneClickView;
        return this;
    }

    public InputPhonePopupWindow setOnInputPhonePrivacyClickView(OnInputPhonePrivacyClickView onInputPhonePrivacyClickView) {
        this.onInputPhonePrivacyClickView = onInputPhonePrivacyClickView;
        return this;
    }


    public InputPhonePopupWindow setOnInputPwdClickView(OnInputPwdClickView onInputPwdClickView) {
        this.onInputPwdClickView = onInputPwdClickView;
        return this;
    }

    public InputPhonePopupWindow setOnCancelClickListener(OnCloseClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        return this;
    }

    /**
     * Called with the spaceless number when the code button is tapped.
     */
    public interface onBtnClickListener {
        void onBtnCode(String phone);
    }

    /**
     * Called when the agreement text view is tapped.
     */
    public interface OnInputPhoneClickView {
        void onTvProtocolClick();
    }

    public interface OnInputPhonePrivacyClickView {
        /**
         * Receives 1 or 3 from the two spans built in setProtocolText.
         */
        void onTvPrivacyClick(int position);
    }

    /**
     * Called when the password-login text is tapped.
     */
    public interface OnInputPwdClickView {
        void onPwdClick();
    }
}
