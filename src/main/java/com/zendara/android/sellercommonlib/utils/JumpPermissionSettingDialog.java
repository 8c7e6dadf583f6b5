/*
 * Wraps a DiyDialog built from a fixed layout with title, description, cancel and confirm views,
 * and forwards taps on the two buttons to an OnPermissionClick callback. The constructor inflates
 * and wires everything once. show, dismiss and isShowing only delegate to the dialog. show and
 * setOnPermissionClick return this so that calls can be chained. A tap does not close the dialog
 * here; it stays open until dismiss is called.
 */
package com.zendara.android.sellercommonlib.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zdialoglib.DiyDialog;

import com.zendara.android.sellercommonlib.R;

public class JumpPermissionSettingDialog implements View.OnClickListener {

    private final Context context;
    private View view;
    private DiyDialog diyDialog;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnPermissionClick onPermissionClick;


    public JumpPermissionSettingDialog(Context context) {
        this.context = context;
        // Fields are always null inside a fresh constructor, so both setup blocks always run.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.driver_layout_permission_jump_setting_dialog, null);
            tvConfirm = view.findViewById(R.id.tv_confirm);
            tvCancel = view.findViewById(R.id.tv_cancel);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDesc = view.findViewById(R.id.tv_desc);
            // This object is the click listener for both buttons, and onClick tells them apart by
            // view id.
            tvConfirm.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
        }
        if (diyDialog == null) {
            diyDialog = new DiyDialog(context, view);
            diyDialog.setDiyDialogWidth(85);
            diyDialog.setCanceledOnTouchOutside(false);
            diyDialog.setCancelable(false);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_confirm) {
            // With no callback set, taps on either button are ignored.
            if (onPermissionClick != null) {
                onPermissionClick.onConfirm();
            }
        } else if (viewId == R.id.tv_cancel) {
            if (onPermissionClick != null) {
                onPermissionClick.onCancel();
            }
        }
    }

    public void dismiss() {
        if (diyDialog != null) {
            diyDialog.closeDiyDialog();
        }
    }

    public boolean isShowing() {
        // Delegates to DiyDialog; the null branch gives false.
        return diyDialog == null ? false : diyDialog.isShowing();
    }

    public JumpPermissionSettingDialog show() {
        // A second show() while the dialog is already visible does nothing.
        if (diyDialog != null && !diyDialog.isShowing()) {
            diyDialog.showDiyDialog();
        }
        return this;
    }

    public JumpPermissionSettingDialog setOnPermissionClick(OnPermissionClick onPermissionClick) {
        this.onPermissionClick = onPermissionClick;
        return this;
    }

    public interface OnPermissionClick {
        void onConfirm();

        void onCancel();
    }

}
