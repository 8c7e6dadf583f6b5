/*
 * Wraps an upgrade prompt in a DiyDialog. show builds the view and dialog on its first call and
 * reuses them afterwards. The cancel button and a dialog cancel both dismiss it before calling
 * onCancel2, while the update button only calls onUpdate and leaves the dialog open. The setters
 * that touch views or the dialog do nothing until show has run once, so they are chained after
 * show.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zdialoglib.DiyDialog;

public class AppUpgradeDialog {

    private Context context;
    private DiyDialog dialog;
    private View view;
    private TextView descView;
    private TextView cancelView;
    private TextView updateView;

    /**
     * Read only when a click or cancel happens, so it may be set before or after show; with a null
     * listener those events just dismiss or do nothing.
     */
    private OnAppUpgradeDialogListener listener;

    public AppUpgradeDialog(Context context) {
        this.context = context;
    }

    public AppUpgradeDialog show() {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_appupgrade, null);
            cancelView = view.findViewById(R.id.tv_cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (null != listener) {
                        listener.onCancel2();
                    }
                }
            });
            updateView = view.findViewById(R.id.tv_update);
            updateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onUpdate();
                    }
                }
            });
            descView = view.findViewById(R.id.tv_desc);
        }
        if (dialog == null) {
            dialog = new DiyDialog(context, view);
            dialog.setDiyDialogWidth(75);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Re-attached on every show call, replacing the previous one. It covers cancels such as
        // the back key, which do not go through the cancel button's handler.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dismiss();
                if (null != listener) {
                    listener.onCancel2();
                }
            }
        });
        return this;
    }

    /**
     * Has no effect before the first show, because the dialog does not exist yet.
     */
    public AppUpgradeDialog setCancelable(boolean isCancelable) {
        if (dialog != null) {
            dialog.setCancelable(isCancelable);
        }
        return this;
    }

    public AppUpgradeDialog setDesc(String desc) {
        if (descView != null) {
            descView.setText(desc);
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * These getters return null until show has inflated the layout.
     */
    public TextView getDescView() {
        return descView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getUpdateView() {
        return updateView;
    }

    public AppUpgradeDialog setCancelVisibility(int visibility) {
        if (cancelView != null) {
            cancelView.setVisibility(visibility);
        }
        return this;
    }

    public interface OnAppUpgradeDialogListener {
        void onUpdate();

        void onCancel2();
    }

    public void setOnAppUpgradeDialogListener(OnAppUpgradeDialogListener listener) {
        this.listener = listener;
    }
}
