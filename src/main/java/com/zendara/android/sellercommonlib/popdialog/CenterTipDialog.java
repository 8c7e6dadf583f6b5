/*
 * Builds and shows a centred tip dialog with a title, two content lines and ensure/cancel buttons,
 * then lets callers adjust it through chained setters. showNoPermissionDialog() must run first: it
 * inflates the view once, wraps it in a DiyDialog and binds both buttons. Every setter and
 * showDialog() works on the views and the dialog it creates. The ensure button always reports to
 * its listener and then closes the dialog. What the cancel button does depends on the verify flag
 * given to the constructor.
 */
package com.zendara.android.sellercommonlib.popdialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zdialoglib.DiyDialog;

import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.inteface.OnCloseClickListener;
import com.zendara.android.sellercommonlib.R;

public class CenterTipDialog {
    private final Context mContext;
    /**
     * Set only by the two-argument constructor and false otherwise; when true, the cancel button
     * never closes the dialog by itself.
     */
    private boolean mIsVerify;
    private OnCloseClickListener onCancelClickListener;
    private OnEnsureClickListener onEnsureClickListener;
    private View view;
    private DiyDialog diyDialog = null;
    private TextView mTvCancle;
    private TextView mTvEnsure;
    private TextView mTvContent;
    private TextView tv_content_two;
    private TextView mTvTitle;

    public CenterTipDialog(Context context) {
        this.mContext = context;
    }

    public CenterTipDialog(Context context, boolean verify) {
        this.mContext = context;
        this.mIsVerify = verify;
    }

    /**
     * Creates the view and the dialog on the first call and reuses them later, so calling it again
     * re-shows the same dialog with its earlier text and visibility.
     */
    public CenterTipDialog showNoPermissionDialog() {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.popdialog_layout_center_tip, null);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearlayout_permission_no);
            // Gives the container a white background drawable built in code, replacing whatever
            // the layout set.
            linearLayout.setBackground(DrawableUtil.getDrawable(15, Color.WHITE, 0, 0));
            mTvEnsure = (TextView) view.findViewById(R.id.tv_no_permission_pop_sure);
            mTvContent = (TextView) view.findViewById(R.id.tv_no_permission_pop_content);
            tv_content_two = (TextView) view.findViewById(R.id.tv_content_two);
            mTvTitle = (TextView) view.findViewById(R.id.tv_no_permission_pop_title);
            mTvCancle = (TextView) view.findViewById(R.id.tv_dialog_cancle);
        }
        if (diyDialog == null) {
            diyDialog = new DiyDialog(mContext, view);
            diyDialog.setDiyDialogWidth(75);
            diyDialog.setDimAmount(0.5f);
            // With both flags false, neither the back key nor a touch outside closes the dialog;
            // only the buttons, closeDialog() or setCanOutViewClose(true) change that.
            diyDialog.setCancelable(false);
            diyDialog.setCanceledOnTouchOutside(false);
        }
        // The check avoids showing an already visible dialog a second time on a repeated call.
        if (!diyDialog.isShowing()) {
            diyDialog.showDiyDialog();
        }
        // The click handlers are attached again on every call. They read the listener fields only
        // at click time, so listeners set after showing still take effect.
        mTvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEnsureClickListener != null) {
                    onEnsureClickListener.onEnsureClick();
                }
                // Closes even without a listener, after any callback has run.
                diyDialog.closeDiyDialog();
            }
        });
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In verify mode the dialog stays open and only the listener is told, so the
                // listener must call closeDialog() itself if it should close.
                if (mIsVerify) {
                    if (onCancelClickListener != null) {
                        onCancelClickListener.onCancel();
                    }
                } else {
                    // Outside verify mode, a set listener replaces the default close, so the
                    // dialog stays open unless the listener closes it; with no listener the button
                    // just closes it.
                    if (onCancelClickListener != null) {
                        onCancelClickListener.onCancel();
                    } else {
                        diyDialog.closeDiyDialog();
                    }

                }

            }
        });
        return this;
    }

    /**
     * When there is no dialog yet, or it is already hidden, a short toast is shown instead of
     * closing.
     */
    public CenterTipDialog closeDialog() {
        if (diyDialog != null && diyDialog.isShowing()) {
            diyDialog.closeDiyDialog();
        } else {
            ToastUtil.shortToast(mContext, "哎呀关不掉");
        }
        return this;
    }

    /**
     * Depends on showNoPermissionDialog() having created diyDialog; this method never creates it.
     */
    public CenterTipDialog showDialog() {
        if (!diyDialog.isShowing()) {
            diyDialog.showDiyDialog();
        }
        return this;
    }

    /**
     * Like the other view setters, this needs the views bound by showNoPermissionDialog(). GONE
     * also frees the title's space in the layout.
     */
    public CenterTipDialog setShowTitle(boolean isShow) {
        if (isShow) {
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        return this;
    }

    public CenterTipDialog setShowContentTwo(boolean isShow) {
        if (isShow) {
            tv_content_two.setVisibility(View.VISIBLE);
        } else {
            tv_content_two.setVisibility(View.GONE);
        }
        return this;
    }

    public CenterTipDialog setShowCancel(boolean isShow) {
        if (isShow) {
            mTvCancle.setVisibility(View.VISIBLE);
        } else {
            mTvCancle.setVisibility(View.GONE);
        }
        return this;
    }

    public CenterTipDialog setShowEnsure(boolean isShow) {
        if (isShow) {
            mTvEnsure.setVisibility(View.VISIBLE);
        } else {
            mTvEnsure.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Null or empty text is ignored and keeps the current label, so these setters cannot clear a
     * field.
     */
    public CenterTipDialog setCancelText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTvCancle.setText(text);
        }
        return this;
    }

    public CenterTipDialog setTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTvTitle.setText(text);
        }
        return this;
    }

    public CenterTipDialog setTvContentText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTvContent.setText(text);
        }
        return this;
    }

    public CenterTipDialog setTvContentTwoText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_content_two.setText(text);
        }
        return this;
    }

    public CenterTipDialog setTvSureText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTvEnsure.setText(text);
        }
        return this;
    }

    /**
     * Does nothing before the dialog exists. A later showNoPermissionDialog() does not reset these
     * flags, because it applies its defaults only when it creates the dialog.
     */
    public CenterTipDialog setCanOutViewClose(boolean isClose) {
        if (diyDialog != null) {
            diyDialog.setCancelable(isClose);
            diyDialog.setCanceledOnTouchOutside(isClose);
        }
        return this;
    }

    public CenterTipDialog setOnEnsureClickListener(OnEnsureClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
        return this;
    }

    public CenterTipDialog setOnCancelClickListener(OnCloseClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        return this;
    }

    public interface OnEnsureClickListener {
        void onEnsureClick();
    }
}
