/*
 * Shows a non-cancelable update tip dialog with a confirm button and a download link, building its
 * view and DiyDialog once and reusing them on later show calls. After the fast-click guard, clicks
 * only notify the OnDialogClickListener; neither button closes the dialog, so the caller must call
 * closeDialog.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cc.solrevel.zdialoglib.DiyDialog;

import com.zendara.android.commonlib.utils.ClickUtil;

public class AppUpdateTipDialog implements View.OnClickListener {
    private final Context context;
    private DiyDialog diyDialog;
    private View view;
    private Button btnSure;
    private TextView tvDownload;
    private OnDialogClickListener onDialogClickListener;

    public AppUpdateTipDialog(Context context) {
        this.context = context;
    }

    public AppUpdateTipDialog showAppUpdateDialog() {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_app_update_tip_dialog, null);
            btnSure = view.findViewById(R.id.btn_sure);
            tvDownload = view.findViewById(R.id.tv_download);
            btnSure.setOnClickListener(this);
            tvDownload.setOnClickListener(this);
        }
        // The width value 85 is passed to DiyDialog; back presses and outside taps are disabled,
        // so within this class only closeDialog closes it.
        if (diyDialog == null) {
            diyDialog = new DiyDialog(context, view);
            diyDialog.setDiyDialogWidth(85);
            diyDialog.setCanceledOnTouchOutside(false);
            diyDialog.setCancelable(false);
        }
        if (!diyDialog.isShowing()) {
            diyDialog.showDiyDialog();
        }
        return this;
    }

    public AppUpdateTipDialog closeDialog() {
        // Has no effect before showAppUpdateDialog has created the dialog.
        if (diyDialog != null) {
            diyDialog.closeDiyDialog();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // With no listener set, both buttons do nothing.
        if (v.getId() == R.id.btn_sure) {
            if (onDialogClickListener != null) {
                onDialogClickListener.onBtnClick();
            }
        } else if (v.getId() == R.id.tv_download) {
            if (onDialogClickListener != null) {
                onDialogClickListener.onDownLoad();
            }
        }
    }

    public AppUpdateTipDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
        return this;
    }

    public interface OnDialogClickListener {
        void onBtnClick();
        void onDownLoad();
    }
}
