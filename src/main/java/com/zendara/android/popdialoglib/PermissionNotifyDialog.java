/*
 * Shows a list of permission explanations in a non-cancelable DiyDialog. show inflates the layout,
 * wires a vertical list of the given PermissionData and creates the dialog once, then reuses them.
 * The confirm button only reports onEnsure, so the caller must call dismiss to close it.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zdialoglib.DiyDialog;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.popdialoglib.adapter.PermissionNotifyAdapter;
import com.zendara.android.popdialoglib.bean.PermissionData;

import java.util.ArrayList;

/**
 * Description: 权限申请说明
 */
public class PermissionNotifyDialog implements View.OnClickListener {

    private Context context;
    private DiyDialog dialog;
    private ZRecyclerView recyclerView;
    private View contentView;
    private TextView sureView;
    /**
     * Read only during the first show. A null or empty list leaves the list without an adapter, so
     * the dialog shows just its frame and confirm button.
     */
    private ArrayList<PermissionData> permissions;
    private OnEnsureClickListener listener;

    public PermissionNotifyDialog(Context context, ArrayList<PermissionData> permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    public PermissionNotifyDialog show() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_permission_notify, null);
            sureView = contentView.findViewById(R.id.tv_permission_pop_sure);
            sureView.setOnClickListener(this);
            recyclerView = contentView.findViewById(R.id.rv_permission_pop_list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
            if (permissions != null && permissions.size() > 0) {
                PermissionNotifyAdapter adapter = new PermissionNotifyAdapter();
                adapter.setData(permissions);
                recyclerView.setAdapter(adapter);
            }
        }
        if (dialog == null) {
            dialog = new DiyDialog(context, contentView);
            dialog.setDiyDialogWidth(75);
            dialog.setDimAmount(.5f);
            dialog.setCanceledOnTouchOutside(false);
            // With both cancel paths turned off, back presses and outside taps leave the dialog
            // open, and dismiss is the only way to close it.
            dialog.setCancelable(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any click for which ClickUtil.isFastClick returns true is dropped before the id check
        // and never reaches onEnsure.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_permission_pop_sure) {
            if (listener != null) {
                listener.onEnsure();
            }
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Read at click time, so it can be set before or after show; when it is null the confirm click
     * does nothing.
     */
    public PermissionNotifyDialog setOnEnsureClickListener(OnEnsureClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnEnsureClickListener {
        void onEnsure();
    }

}
