/*
 * Shows a modal dialog built from the no-permission layout, with a title, content text, a confirm
 * button and a cancel button. showNoPermissionDialog must run first, because it inflates the view,
 * finds the text views and creates the DiyDialog that every setter and showDialog use. The confirm
 * button always closes the dialog after calling the optional listener. The cancel button's effect
 * depends on mIsVerify and on whether a cancel listener is set.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zdialoglib.DiyDialog;

import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.inteface.OnCloseClickListener;

public class NormalDialog {
    private final Context mContext;
    private View view;
    private TextView mTvEnsure;
    private TextView mTvContent;
    private DiyDialog diyDialog;
    private TextView mTvTitle;
    private OnEnsureClickListener onEnsureClickListener;
    private TextView mTvCancle;
    private OnCloseClickListener onCancelClickListener;
    /**
     * When true, the cancel button only notifies the cancel listener and never closes the dialog
     * itself.
     */
    private boolean mIsVerify;

    public NormalDialog(Context context) {
        this.mContext = context;
    }

    public NormalDialog(Context context, boolean isVerify) {
        this.mContext = context;
        this.mIsVerify = isVerify;
    }

    /**
     * Inflates the view and creates the DiyDialog only on the first call, then reuses both, so
     * later calls just re-show the same dialog and keep text set earlier.
     */
    public NormalDialog showNoPermissionDialog() {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.popdialog_layout_no_permission_notify, null);
            View mLlBgPermissionNo = view.findViewById(R.id.linearlayout_permission_no);
            mLlBgPermissionNo.setBackground(DrawableUtil.getDrawable(15, Color.WHITE, 0, 0));
            mTvEnsure = (TextView) view.findViewById(R.id.tv_no_permission_pop_sure);
            mTvContent = (TextView) view.findViewById(R.id.tv_no_permission_pop_content);
            mTvTitle = (TextView) view.findViewById(R.id.tv_no_permission_pop_title);
            mTvCancle = (TextView) view.findViewById(R.id.tv_dialog_cancle);

        }
        if (diyDialog == null) {
            diyDialog = new DiyDialog(mContext, view);
            diyDialog.setDiyDialogWidth(75);
            diyDialog.setDimAmount(0.5f);
            // By default neither the back key nor a touch outside dismisses the dialog;
            // setCanOutViewClose can change this once the dialog exists.
            diyDialog.setCancelable(false);
            diyDialog.setCanceledOnTouchOutside(false);

        }

        if (!diyDialog.isShowing()) {
            diyDialog.showDiyDialog();
        }
        // The click handlers are set again on every call. They read the listener fields when
        // clicked, so listeners set after showing still take effect.
        mTvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEnsureClickListener != null) {
                    onEnsureClickListener.onEnsureClick();
                }
                // Closes even when no ensure listener is set.
                diyDialog.closeDiyDialog();
            }
        });
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a cancel listener is set, it runs in both modes and the dialog stays open, so
                // the listener must close it, for example through closeDialog. Without a listener,
                // the dialog closes only when mIsVerify is false.
                if (mIsVerify) {
                    if (onCancelClickListener != null) {
                        onCancelClickListener.onCancel();
                    }
                } else {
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

    public NormalDialog closeDialog() {
        if (diyDialog != null && diyDialog.isShowing()) {

            diyDialog.closeDiyDialog();
        } else {
            // Runs when the dialog was never built or is already hidden, and shows a toast instead
            // of closing anything.
            ToastUtil.shortToast(mContext, "哎呀关不掉");
        }
        return this;
    }

    public NormalDialog showDialog() {
        // Requires an earlier showNoPermissionDialog call, since diyDialog is only created there.
        if (!diyDialog.isShowing()) {
            diyDialog.showDiyDialog();
        }
        return this;
    }

    /**
     * Null or empty text leaves the current text unchanged. Like every view setter here, this
     * requires showNoPermissionDialog to have inflated the views.
     */
    public NormalDialog setTvContentText(String content) {
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        }
        return this;

    }

    public NormalDialog setShowTitle(boolean show) {
        if (show) {
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        return this;

    }

    public NormalDialog setShowCancel(boolean show) {
        if (show) {
            mTvCancle.setVisibility(View.VISIBLE);
        } else {
            mTvCancle.setVisibility(View.GONE);
        }
        return this;

    }

    public NormalDialog setShowEnsure(boolean show) {
        if (show) {
            mTvEnsure.setVisibility(View.VISIBLE);
        } else {
            mTvEnsure.setVisibility(View.GONE);
        }
        return this;

    }

    public NormalDialog setCancel(String content) {
        if (!TextUtils.isEmpty(content)) {
            mTvCancle.setText(content);
        }
        return this;

    }

    public NormalDialog setTitle(String content) {
        if (!TextUtils.isEmpty(content)) {
            mTvTitle.setText(content);
        }
        return this;

    }

    public NormalDialog setTvSureText(String content) {
        if (!TextUtils.isEmpty(content)) {
            mTvEnsure.setText(content);
        }
        return this;

    }

    /**
     * Does nothing before showNoPermissionDialog has created the dialog. The one flag sets both
     * back-key and outside-touch dismissal.
     */
    public NormalDialog setCanOutViewClose(boolean isCan) {
        if (diyDialog != null) {
            diyDialog.setCancelable(isCan);
            diyDialog.setCanceledOnTouchOutside(isCan);
        }
        return this;

    }

    public NormalDialog setOnEnsureClickListener(OnEnsureClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
        return this;
    }

    public NormalDialog setOnCancelClickListener(OnCloseClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        return this;
    }

    public interface OnEnsureClickListener {
        void onEnsureClick();
    }
}
