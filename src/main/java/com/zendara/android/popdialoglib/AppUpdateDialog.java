/*
 * Shows a non-cancelable app update dialog with a version label, a list of update notes in a
 * ZRecyclerView, a download button and a close text. showAppUpdateDialog builds the view and the
 * DiyDialog once and reuses them, but it attaches a fresh adapter on every call, so setDialogMsg
 * must follow the show call whose notes it should fill. Both buttons report to one
 * OnDialogClickListener and then close the dialog.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zdialoglib.DiyDialog;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.popdialoglib.adapter.AppUpdateDesAdapter;

import java.util.List;

public class AppUpdateDialog implements View.OnClickListener {

    private final Context context;
    private DiyDialog diyDialog;
    private View view;
    private Button btnDown;
    private TextView tvUpdateCancel, tvAppVersion;
    private ZRecyclerView rvDes;
    private AppUpdateDesAdapter appUpdateDesAdapter;
    private OnDialogClickListener onDialogClickListener;

    public AppUpdateDialog(Context context) {
        this.context = context;
    }

    public AppUpdateDialog showAppUpdateDialog() {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_appupgrade, null);
            tvAppVersion = view.findViewById(R.id.tv_app_version);
            tvUpdateCancel = view.findViewById(R.id.tv_update_cancel);
            rvDes = view.findViewById(R.id.rv_des);
            btnDown = view.findViewById(R.id.btn_down);
            btnDown.setOnClickListener(this);
            tvUpdateCancel.setOnClickListener(this);
        }
        if (diyDialog == null) {
            diyDialog = new DiyDialog(context, view);
            diyDialog.setDiyDialogWidth(85);
            diyDialog.setCanceledOnTouchOutside(false);
            diyDialog.setCancelable(false);
        }
        if (!diyDialog.isShowing()) {
            diyDialog.showDiyDialog();
        }

        // Runs on every show and replaces the layout manager and the adapter, so notes set before
        // this call are dropped; setDialogMsg also needs appUpdateDesAdapter to exist.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvDes.setLayoutManager(linearLayoutManager);
        appUpdateDesAdapter = new AppUpdateDesAdapter();
        rvDes.setAdapter(appUpdateDesAdapter);
        return this;
    }

    public AppUpdateDialog setAppVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            tvAppVersion.setText(version);
        }
        return this;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE, so a caller can remove
     * the close option entirely.
     */
    public AppUpdateDialog setDialogClose(int visible) {
        tvUpdateCancel.setVisibility(visible);
        return this;
    }

    public AppUpdateDialog setDialogMsg(List<String> des) {
        // Hands the list to the adapter and refreshes the whole list, since the full set of notes
        // is replaced at once.
        appUpdateDesAdapter.setData(des);
        appUpdateDesAdapter.notifyDataSetChanged();
        return this;
    }

    public AppUpdateDialog closeDialog() {
        // Has no effect before the first show, while the dialog is still null.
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
        int id = v.getId();
        if (id == R.id.tv_update_cancel) {
            // For both buttons, the listener runs before the dialog closes, so it still sees the
            // dialog showing; with no listener set, the tap still closes the dialog.
            if (onDialogClickListener != null) {
                onDialogClickListener.onCloseClick();
            }
            if (diyDialog != null) {
                diyDialog.closeDiyDialog();
            }
        } else if (id == R.id.btn_down) {
            if (onDialogClickListener != null) {
                onDialogClickListener.onBtnClick();
            }
            if (diyDialog != null) {
                diyDialog.closeDiyDialog();
            }
        }
    }

    public AppUpdateDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
        return this;
    }

    public interface OnDialogClickListener {
        void onBtnClick();

        void onCloseClick();
    }
}
