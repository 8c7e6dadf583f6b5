/*
 * Shows a full-height popup with two password fields and a confirm button, and passes both typed
 * values to a caller-supplied listener when the button is tapped. generateCustomView inflates the
 * layout, keeps the views in fields, and attaches text watchers, completion listeners and
 * editor-action handling to both inputs. Every edit recolours the edited field's border and calls
 * setBtnBg, which enables the button only while both fields hold text. The format checks (length 8
 * to 20 and at least one of six RegularExpressionUtil patterns) only show toasts and never block
 * the button. The title, the error line and the listeners are set through chained setters that
 * return this.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.RegularExpressionUtil;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.zview.PasswordInputView;

/**
 * Acts as the click listener for both the close icon and the confirm button, and as the
 * editor-action listener for both password inputs.
 */
public class SetPwdPopupWindow extends ZPopupWindow implements View.OnClickListener, TextView.OnEditorActionListener {
    private TextView tvTitle;
    private TextView tvError;
    private Button btnSure;
    private PasswordInputView etPwd;
    private PasswordInputView etPwdRepeat;
    private OnSetPwdClickView onSetPwdClickView;
    /**
     * Applied to the confirm button once both fields are non-empty; the disabled look is a grey
     * rounded drawable built in code instead.
     */
    private int mBtnRes = R.drawable.popdialog_bg_s_0066ff_c_5_a;
    private OnPopCancelClickListener onCancelClickListener;

    public SetPwdPopupWindow(Context context) {
        super(context);
        // The height is screen height minus status bar minus 46dp; e.g. a 1920px screen with a
        // 60px status bar at density 3 (46dp = 138px) gives 1722px.
        setHeight(DensityUtil.getScreenH(context)-DensityUtil.getStatusHeight(context)-DensityUtil.dp2px(context,46));
    }

    @Override
    protected View generateCustomView(final Context context) {

        // The view fields stay null until this runs, so setTitle, setError and the text getters
        // depend on the view having been generated.
        View view = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_set_pwd, null);


        //1、登录按钮设置背景
        view.findViewById(R.id.btn_set_pwd_login).setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#b7b7b7"),0,0));

        //2、关闭按钮监听
        view.findViewById(R.id.iv_set_pwd_close).setOnClickListener(this);

        //3、错误信息
        tvError = (TextView) view.findViewById(R.id.tv_set_pwd_error);

        //4、title
        tvTitle = (TextView) view.findViewById(R.id.tv_set_pwd_title);

        //5、登录按钮
        btnSure = (Button) view.findViewById(R.id.btn_set_pwd_login);

        //6、设置密码输入框
        etPwd = (PasswordInputView) view.findViewById(R.id.et_set_pwd_input);

        //7、开始x坐标
        etPwd.setHintStartX(100);

        //8、最大的输入长度
        etPwd.setMaxLength(20);

        //9、设置确认密码输入框
        etPwdRepeat = (PasswordInputView) view.findViewById(R.id.et_set_pwd_repeat);

        //10、开始x坐标
        etPwdRepeat.setHintStartX(65);

        //11、最大的输入长度
        etPwdRepeat.setMaxLength(20);

        //监听输入完成
        etPwdRepeat.setOnEditorActionListener(this);


        //12、添加输入文本变化监听
        etPwdRepeat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every change to the repeat field; its own text comes from the
                // Editable while the other field is read directly, so setBtnBg always sees both
                // current values.
                String passWordRepeat = s.toString();
                String passWordText = getEtPwdText();
                // A non-empty field gets a blue border and an empty one goes back to black.
                if (!TextUtils.isEmpty(passWordRepeat)) {
                    etPwdRepeat.setBorderColor(context.getResources().getColor(R.color.color_0066ff));
                    etPwdRepeat.setInputBorderColor(context.getResources().getColor(R.color.color_0066ff));

                    //判断密码格式是否正确
                    if (passWordRepeat.length() > 7) {

                        // Reached only at 8 or more characters; each keystroke past that point
                        // that matches none of the six patterns shows the toast again, so typing
                        // an invalid 10-character value raises three toasts.
                        boolean result1 = RegularExpressionUtil.isCharNo(passWordRepeat);
                        boolean result2 = RegularExpressionUtil.isNoSpecial(passWordRepeat);
                        boolean result3 = RegularExpressionUtil.isCharSpecial(passWordRepeat);
                        boolean result4 = RegularExpressionUtil.isSpecialNoChar(passWordRepeat);
                        boolean result5 = RegularExpressionUtil.isSpecialNoChar2(passWordRepeat);
                        boolean result6 = RegularExpressionUtil.isNoCharSpecial(passWordRepeat);
                        if (result2 || result1 || result3|| result4 || result5|| result6) {
                        } else {
                            ToastUtil.shortToast(context,"密码需由8-20位字母、数字、特殊字符三种组合组成");
                        }
                    }

                } else {
                    etPwdRepeat.setBorderColor(context.getResources().getColor(R.color.color_000000));
                    etPwdRepeat.setInputBorderColor(context.getResources().getColor(R.color.color_000000));
                }

                // Runs whether or not the format passed, so the button state depends only on
                // whether the fields are empty.
                setBtnBg(passWordRepeat, passWordText);
            }
        });


        // Both inputs share onEditorAction, which validates whichever TextView fired it.
        etPwd.setOnEditorActionListener(this);

        //13、添加输入文本变化监听
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Mirrors the repeat-field watcher with the roles swapped; the arguments to
                // setBtnBg keep the (repeat, pwd) order.
                String passWordText = s.toString();
                String passWordRepeat = getEtPwdRepeatText();
                if (!TextUtils.isEmpty(passWordText)) {
                    etPwd.setBorderColor(context.getResources().getColor(R.color.color_0066ff));
                    etPwd.setInputBorderColor(context.getResources().getColor(R.color.color_0066ff));

                    //判断密码格式是否正确
                    if (passWordText.length() > 7) {

                        boolean result1 = RegularExpressionUtil.isCharNo(passWordText);
                        boolean result2 = RegularExpressionUtil.isNoSpecial(passWordText);
                        boolean result3 = RegularExpressionUtil.isCharSpecial(passWordText);
                        boolean result4 = RegularExpressionUtil.isSpecialNoChar(passWordText);
                        boolean result5 = RegularExpressionUtil.isSpecialNoChar2(passWordText);
                        boolean result6 = RegularExpressionUtil.isNoCharSpecial(passWordText);

                        if (result2 || result1 || result3|| result4 || result5|| result6) {
                        } else {
                            ToastUtil.shortToast(context,"密码需由8-20位字母、数字、特殊字符三种组合组成");
                        }
                    }

                } else {
                    etPwd.setBorderColor(context.getResources().getColor(R.color.color_000000));
                    etPwd.setInputBorderColor(context.getResources().getColor(R.color.color_000000));
                }

                setBtnBg(passWordRepeat, passWordText);
            }
        });

        // Called when PasswordInputView reports input as complete; it only shows toasts and sends
        // nothing to the listener.
        etPwd.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String inputStr) {

                // Length is checked first and returns early, so a value that is too short gets one
                // toast rather than two.
                if (TextUtils.isEmpty(inputStr) || inputStr.length() < 8 || inputStr.length() > 20) {
                    ToastUtil.shortToast(context,"密码需由8-20位字母、数字、特殊字符三种组合组成");
                    return;
                }

                boolean result0 = RegularExpressionUtil.isCharNo(inputStr);
                boolean result1 = RegularExpressionUtil.isNoSpecial(inputStr);
                boolean result2 = RegularExpressionUtil.isCharSpecial(inputStr);
                boolean result3 = RegularExpressionUtil.isSpecialNoChar(inputStr);
                boolean result4 = RegularExpressionUtil.isSpecialNoChar2(inputStr);
                boolean result5 = RegularExpressionUtil.isNoCharSpecial(inputStr);

                // A match on any single pattern is enough; the empty branch means a valid value
                // causes no action.
                if (result1 || result0 || result2|| result3 || result4|| result5) {
                } else {
                    ToastUtil.shortToast(context, "密码需由8-20位字母、数字、特殊字符三种组合组成");
                }

            }
        });
        // Applies the same completion check to the repeat field.
        etPwdRepeat.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String inputStr) {

                if (TextUtils.isEmpty(inputStr) || inputStr.length() < 8 || inputStr.length() > 20) {
                    ToastUtil.shortToast(context,"密码需由8-20位字母、数字、特殊字符三种组合组成");
                    return;
                }

                boolean result0 = RegularExpressionUtil.isCharNo(inputStr);
                boolean result1 = RegularExpressionUtil.isNoSpecial(inputStr);
                boolean result2 = RegularExpressionUtil.isCharSpecial(inputStr);
                boolean result3 = RegularExpressionUtil.isSpecialNoChar(inputStr);
                boolean result4 = RegularExpressionUtil.isSpecialNoChar2(inputStr);
                boolean result5 = RegularExpressionUtil.isNoCharSpecial(inputStr);

                if (result1 || result0 || result2|| result3 || result4|| result5) {
                } else {
                    ToastUtil.shortToast(context,"密码需由8-20位字母、数字、特殊字符三种组合组成");
                }

            }
        });

        //14、登录按钮监听
        btnSure.setOnClickListener(this);

        //15、登录按钮可否
        btnSure.setEnabled(false);

        // The confirm button starts disabled; only setBtnBg, driven by the text watchers, enables
        // it.
        return view;
    }

    /**
     * Reads the current text live, so it reflects whatever the user has typed at call time.
     */
    public String getEtPwdRepeatText() {
        return etPwdRepeat.getText().toString();
    }

    public String getEtPwdText() {
        return etPwd.getText().toString();
    }

    /**
     * Enables the button only when both strings are non-empty; it neither compares them nor checks
     * their format, so "a" and "b" enable it.
     */
    private void setBtnBg(String passWordRepeat, String passWordText) {

        if (!TextUtils.isEmpty(passWordRepeat) && !TextUtils.isEmpty(passWordText)) {
            btnSure.setBackgroundResource(mBtnRes);
            btnSure.setEnabled(true);
        } else {
            btnSure.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#b7b7b7"),0,0));
            btnSure.setEnabled(false);
        }
    }

    /**
     * A null or empty title is ignored and the existing title stays.
     */
    public SetPwdPopupWindow setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }


    /**
     * The error line shows only when isShow is true and error is non-empty; otherwise it is set to
     * GONE and takes no layout space.
     */
    public SetPwdPopupWindow setError(boolean isShow,String error) {
        if (isShow && !TextUtils.isEmpty(error)) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(error);
        } else {
            tvError.setVisibility(View.GONE);
        }

        return this;
    }


    @Override
    public void onClick(View v) {
        // Taps that fall within ClickUtil's fast-click window are dropped before any action.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_set_pwd_close) {
            // When a cancel listener is set the window is not dismissed here, so the listener must
            // dismiss it if needed.
            if (null != onCancelClickListener) {
                onCancelClickListener.onBtnCancelClick();
            } else {
                dismiss();
            }

        } else if (id == R.id.btn_set_pwd_login) {

            // Called without a null check, so setOnSetPwdClickView must be called before the
            // button can be tapped; the repeat text is passed first.
            onSetPwdClickView.onSetPwdClick(getEtPwdRepeatText(), getEtPwdText());

        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        String text = v.getText().toString();

        // Only Enter key events are handled; editor actions without a KeyEvent fall through to
        // return false and get default handling.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_UP) {

                // The key-down event is consumed so that validation and keyboard hiding happen
                // once, on key up.
                return true;
            } else {

                // Text with a length outside 8 to 20 gets the toast at once; otherwise the six
                // patterns decide.
                if (TextUtils.isEmpty(text) || text.length() < 8 || text.length() > 20) {
                    ToastUtil.shortToast(getContentView().getContext(),"密码需由8-20位字母、数字、特殊字符三种组合组成");
                } else {

                    boolean result0 = RegularExpressionUtil.isCharNo(text);
                    boolean result1 = RegularExpressionUtil.isNoSpecial(text);
                    boolean result2 = RegularExpressionUtil.isCharSpecial(text);
                    boolean result3 = RegularExpressionUtil.isSpecialNoChar(text);
                    boolean result4 = RegularExpressionUtil.isSpecialNoChar2(text);
                    boolean result5 = RegularExpressionUtil.isNoCharSpecial(text);

                    if (result1 || result0 || result2|| result3 || result4|| result5) {

                    } else {
                        ToastUtil.shortToast(getContentView().getContext(), "密码需由8-20位字母、数字、特殊字符三种组合组成");
                    }

                }

                // The keyboard closes after validation whether or not the text passed.
                SoftInputUtil.getSoftInputUtil().closeSoftInput(getContentView().getContext(), v);
                return true;

            }
        }
        return false;
    }

    /**
     * 设置密码监听
     */
    public interface OnSetPwdClickView {
        /**
         * Receives the repeat-field text first and the first field's text second; neither is
         * checked before this call.
         */
        void onSetPwdClick(String pwdRepeat, String pwd);
    }

    public SetPwdPopupWindow setOnSetPwdClickView(OnSetPwdClickView onSetPwdClickView) {
        this.onSetPwdClickView = onSetPwdClickView;
        return this;
    }


    /**
     * 取消监听
     */
    public interface OnPopCancelClickListener {
        void onBtnCancelClick();
    }

    public SetPwdPopupWindow setOnCancelClickListener(OnPopCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        return this;
    }
}
