/*
 * Shows a popup that cannot be cancelled, lists PermissionData rows in a vertical recycler list
 * and reports taps on its confirm button. The caller passes a context and the list, may register
 * an OnEnsureClickListener through the chained setter, and then calls showPermissionDialog with a
 * gravity. The DiyDialog is kept in a field, so later shows on the same instance reuse it, and
 * closing is left to closePermissionDalog.
 */
package com.zendara.android.commonlib.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zdialoglib.DiyDialog;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.R;
import com.zendara.android.commonlib.adapter.PermissionNotifyAdapter;
import com.zendara.android.commonlib.bean.PermissionData;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;

import java.util.ArrayList;

public class PermissionNotifyDialog implements View.OnClickListener {

    private final Context mContext;
    private DiyDialog diyDialog;
    private final ArrayList<PermissionData> mPermissionData;

    public PermissionNotifyDialog(Context context, ArrayList<PermissionData> permissionData) {
        mContext = context;
        this.mPermissionData = permissionData;
    }

    /**
     * 显示权限申请提示
     */
    public PermissionNotifyDialog showPermissionDialog(DiyDialog.DiyDialogGravity diyDialogGravity) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.popdialog_layout_permission_notify, null);

        ConstraintLayout layoutDialog = dialogView.findViewById(R.id.layout_dialog);
        layoutDialog.setBackground(DrawableUtil.getDrawable(15, Color.WHITE, 0, 0));

        dialogView.findViewById(R.id.tv_permission_pop_sure).setOnClickListener(this);

        ZRecyclerView rv_permission_pop_list = dialogView.findViewById(R.id.rv_permission_pop_list);
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        linearLayout.setSmoothScrollbarEnabled(true);
        linearLayout.setAutoMeasureEnabled(true);
        rv_permission_pop_list.setLayoutManager(linearLayout);

        // With a null or empty list no adapter is set, so the list area stays empty while the
        // dialog still shows.
        if (mPermissionData != null && mPermissionData.size() > 0) {
            PermissionNotifyAdapter permissionNotifyAdapter = new PermissionNotifyAdapter();
            permissionNotifyAdapter.setData(mPermissionData);
            rv_permission_pop_list.setAdapter(permissionNotifyAdapter);
        }

        // The dialog is created only on the first call, around that call's view, and every later
        // call reuses it.
        if (diyDialog == null) {
            diyDialog = new DiyDialog(mContext, dialogView);
            diyDialog.setDiyDialogWidth(100);
            diyDialog.setDimAmount(0.5f);
            // Both cancel paths are turned off, so the popup stays up until closePermissionDalog
            // is called.
            diyDialog.setCancelable(false);
            diyDialog.setCanceledOnTouchOutside(false);
        }
        // A dialog that is already showing is left alone: its gravity is not changed and it is not
        // shown a second time.
        if (!diyDialog.isShowing()) {
            diyDialog.setDiyDialogGravity(diyDialogGravity);
            diyDialog.showDiyDialog();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tv_permission_pop_sure) {
            // The confirm tap only notifies the listener, and the dialog stays open unless the
            // listener closes it.
            if (onEnsureClickListener != null) {
                onEnsureClickListener.onEnsureClick();
            }
        }
    }

    private OnEnsureClickListener onEnsureClickListener;

    public interface OnEnsureClickListener {
        void onEnsureClick();
    }

    /**
     * 关闭权限提示
     */
    public void closePermissionDalog() {
        if (diyDialog != null) {
            diyDialog.closeDiyDialog();
        }
    }

    /**
     * Returns this for chaining, as in setOnEnsureClickListener(l).showPermissionDialog(gravity);
     * the field is read on each click, so setting it after showing also works.
     */
    public PermissionNotifyDialog setOnEnsureClickListener(OnEnsureClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
        return this;
    }
}
