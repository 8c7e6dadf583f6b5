/*
 * Shows a bottom dialog asking the user to accept a privacy agreement, with the agreement title
 * placed inside the body text as a tappable link. showPermissionDialog inflates the view and
 * creates the DiyDialog only on its first call and reuses both afterwards, so every setter that
 * touches a view must run after it. The agree button, the cancel button and the link each call one
 * method of OnEnsureClickListener, and none of them closes the dialog. With cancelable and
 * cancel-on-touch-outside set false, this class closes the dialog only in closePermissionDalog.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.zdialoglib.DiyDialog;

import com.zendara.android.commonlib.utils.ClickUtil;

/**
 * Description: 【自定义底部弹框】
 */
public class NormalBottomDialog implements View.OnClickListener {

    private final Context mContext;
    private DiyDialog diyDialog;
    private View view;
    private TextView mTvTitle, mTvTitleBelowImg;
    private ImageView mIvDialog;
    private TextView mBtnEnsure;
    private Button mBtnCancel;
    private TextView mTvContent;
    private OnEnsureClickListener onEnsureClickListener;
    private TextView mTvMsg;

    public NormalBottomDialog(Context context) {
        this.mContext = context;
    }

    public NormalBottomDialog showPermissionDialog() {
        // 初始化 view
        if (view == null) {
            //加载要显示在弹出框中的view
            LayoutInflater inflate = LayoutInflater.from(mContext);
            // This block runs once per instance, so the consent text below is appended only once
            // even if showPermissionDialog is called again.
            view = inflate.inflate(R.layout.popdialog_layout_normal_dialog, null);
            mTvTitle = view.findViewById(R.id.tv_normal_dialog_title);
            mTvTitleBelowImg = view.findViewById(R.id.tv_normal_pop_title);
            mIvDialog = view.findViewById(R.id.iv_normal_pop_icon);
            mBtnEnsure = view.findViewById(R.id.btn_normal_pop_agree);
            mBtnEnsure.setOnClickListener(this);
            mBtnCancel = view.findViewById(R.id.btn_normal_pop_cancel);
            mBtnCancel.setOnClickListener(this);
            mTvContent = view.findViewById(R.id.tv_normal_dialog_content);
            mTvMsg = view.findViewById(R.id.tv_normal_dialog_msg);
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
            // 用户协议
            String userAgreement = "《远航货主用户隐私保护协议》";
            // The clickable span and the color span both cover the whole agreement string. They
            // are carried into spannableBuilder when it is appended, shifted to where the title
            // lands in the body.
            SpannableStringBuilder agreementBuilder = new SpannableStringBuilder();
            agreementBuilder.append(userAgreement);
            agreementBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onEnsureClickListener != null) {
                        onEnsureClickListener.onProtocolClick();
                    }
                }

                // Leaving this empty skips ClickableSpan's default link color and underline, so
                // the ForegroundColorSpan below alone sets how the title looks.
                @Override
                public void updateDrawState(TextPaint ds) {

                }
            }, 0, agreementBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_0066ff)), 0,
                    agreementBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableBuilder.append("感谢您使用远航货主端！我们依据相关法律法规，监管要求和业务需要更新了相关内容，特向您推送本提示：" +
                    " \n")
                    .append("\n在您使用过程中，我们可能会对您的部分信息进行收集，使用，共享和保护，为让您更好的了解我们对您的信息使用和保护，请您在使用前认真阅读完整版的")
                    .append(agreementBuilder)
                    .append("，点击“同意”，即表示您已阅读并同意《远航货主用户隐私保护协议》相关内容，我们将尽全力保护您的信息安全。");
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            // append adds the text after any text the layout already gave the view.
            mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            mTvContent.append(spannableBuilder);
        }
        // 初始化 对话框
        if (diyDialog == null) {
            // 自定义的弹出框（简单使用）
            diyDialog = new DiyDialog(mContext, view);
            // The dialog is built once and kept; only the gravity is set again before each show.
            diyDialog.setDiyDialogWidth(100);
            diyDialog.setDimAmount(0.5f); //灰色透明背景的深度（0.0到1.0）
            diyDialog.setCancelable(false);
            diyDialog.setCanceledOnTouchOutside(false);
        }
        // 展示 对话框
        if (!diyDialog.isShowing()) {
            // Showing is skipped while the dialog is already showing, so repeated calls leave a
            // visible dialog as it is.
            diyDialog.setDiyDialogGravity(DiyDialog.DiyDialogGravity.GRAVITY_BOTTOM);
            diyDialog.showDiyDialog();
        }
        return this;
    }

    public NormalBottomDialog setEnsure(String ensure) {
        mBtnEnsure.setText(ensure);
        return this;
    }

    public NormalBottomDialog setCancel(String cancel) {
        mBtnCancel.setText(cancel);
        return this;
    }

    public NormalBottomDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * color is a color resource id resolved through the context, unlike setTitleBelowImg and
     * setContent, which take a ready color value.
     */
    public NormalBottomDialog setTitle(String title, int color) {
        mTvTitle.setText(title);
        mTvTitle.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    /**
     * TextView.setTextSize(float) reads size in scaled pixels, and the typeface is reset to the
     * default, replacing any typeface set by the layout.
     */
    public NormalBottomDialog setTitleBelowImg(String titleContent, float size, int color) {
        mTvTitleBelowImg.setText(titleContent);
        mTvTitleBelowImg.setTextSize(size);
        mTvTitleBelowImg.setTextColor(color);
        mTvTitleBelowImg.setTypeface(Typeface.DEFAULT);
        return this;
    }

    public NormalBottomDialog setMsg(String msg) {
        mTvMsg.setVisibility(View.VISIBLE);
        mTvMsg.setText(msg);
        return this;
    }

    /**
     * setText replaces the spanned consent text, including the agreement link, with plain content;
     * size is in scaled pixels.
     */
    public NormalBottomDialog setContent(String content, float size, int textColor) {
        mTvContent.setText(content);
        mTvContent.setTextSize(size);
        mTvContent.setTextColor(textColor);
        return this;
    }

    public NormalBottomDialog setImg(int resID) {
        mIvDialog.setImageResource(resID);
        return this;
    }

    /**
     * Before showPermissionDialog, mIvDialog is still null and this call does nothing.
     */
    public NormalBottomDialog setImgVisible(boolean isVisible) {
        if (mIvDialog != null && isVisible) {
            mIvDialog.setVisibility(View.VISIBLE);
        } else if (mIvDialog != null) {
            mIvDialog.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * A click that ClickUtil.isFastClick() flags is dropped before any callback runs; the
     * agreement link does not pass through this check.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_normal_pop_agree) {
            if (onEnsureClickListener != null) {
                onEnsureClickListener.onEnsureClick();
            }
        } else if (id == R.id.btn_normal_pop_cancel) {
            if (onEnsureClickListener != null) {
                onEnsureClickListener.onCancelClick();
            }
        }
    }

    /**
     * Does nothing if the dialog was never shown. The view and dialog are kept, so a later
     * showPermissionDialog shows them again with their earlier texts.
     */
    public void closePermissionDalog() {
        if (diyDialog != null) {
            diyDialog.closeDiyDialog();
        }
    }

    // 设置监听
    public NormalBottomDialog setOnEnsureClickListener(OnEnsureClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
        return this;
    }

    // 自定义接口，用于回调按钮点击事件
    public interface OnEnsureClickListener {
        void onEnsureClick();

        void onCancelClick();

        void onProtocolClick();
    }
}
