/*
 * Shows the same no-permission layout as a modal dialog, with a title, content, a confirm button
 * and a cancel button. showNoPermissionDialog lazily inflates the view and creates the DiyDialog,
 * and the setters then change text or visibility on those views. Confirm calls an optional
 * listener and then closes. Cancel always just closes, and no cancel callback is offered.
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

public class NormalNotifyDialog {
    private final Context mContext;
    private View view;
    private TextView mTvEnsure;
    private TextView mTvContent;
    private DiyDialog diyDialog;
    private TextView mTvTitle;
    private OnEnsureClickListener onEnsureClickListener;
    private TextView mTvCancle;

    public NormalNotifyDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Builds the view and dialog only once and reuses them afterwards, so this also serves to show
     * the dialog again.
     */
    public NormalNotifyDialog showNoPermissionDialog() {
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
            diyDialog.setCancelable(false);
            // The dialog cannot be dismissed by the back key or an outside touch, and nothing in
            // this class changes that.
            diyDialog.setCanceledOnTouchOutside(false);
        }

        if (!diyDialog.isShowing()) {
            diyDialog.showDiyDialog();
        }
        // Handlers are attached on every call, and the listener field is read at click time.
        mTvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEnsureClickListener != null) {
                    onEnsureClickListener.onEnsureClick();
                }
                diyDialog.closeDiyDialog();
            }
        });
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel only closes the dialog and calls no callback.
                diyDialog.closeDiyDialog();
            }
        });
        return this;
    }


    /**
     * Null or empty strings are ignored. Like the other view setters, this must follow
     * showNoPermissionDialog, which assigns the text views.
     */
    public NormalNotifyDialog setTvContentText(String content) {
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        }
        return this;

    }

    /**
     * GONE removes the view from layout rather than leaving an empty gap.
     */
    public NormalNotifyDialog setShowTitle(boolean show) {
        if (show) {
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        return this;

    }

    public NormalNotifyDialog setShowCancel(boolean show) {
        if (show) {
            mTvCancle.setVisibility(View.VISIBLE);
        } else {
            mTvCancle.setVisibility(View.GONE);
        }
        return this;

    }

    public NormalNotifyDialog setShowEnsure(boolean show) {
        if (show) {
            mTvEnsure.setVisibility(View.VISIBLE);
        } else {
            mTvEnsure.setVisibility(View.GONE);
        }
        return this;

    }

    public NormalNotifyDialog setCancel(String content) {
        if (!TextUtils.isEmpty(content)) {
            mTvCancle.setText(content);
        }
        return this;

    }

    public NormalNotifyDialog setTitle(String content) {
        if (!TextUtils.isEmpty(content)) {
            mTvTitle.setText(content);
        }
        return this;

    }

    public NormalNotifyDialog setTvSureText(String content) {
        if (!TextUtils.isEmpty(content)) {
            mTvEnsure.setText(content);
        }
        return this;

    }

    public NormalNotifyDialog setOnEnsureClickListener(OnEnsureClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
        return this;
    }

    public interface OnEnsureClickListener {
        void onEnsureClick();
    }
}
