/*
 * Base activity for seller screens with a presenter. On creation it injects ARouter route
 * parameters into fields. It keeps one progress dialog shared by nested requests through a show
 * counter, shows toasts, sends Umeng events tagged with the user id, and offers a dialog that
 * leads to the system permission settings.
 */
package com.zendara.android.sellercommonlib.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import cc.solrevel.zdialoglib.ProgressDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendara.android.commonlib.base.BasePActivity;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.sellercommonlib.utils.JumpPermissionManagementUtils;
import com.zendara.android.sellercommonlib.utils.JumpPermissionSettingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public abstract class SellerBasePActivity<V extends IBaseView,T extends BasePresenter<V>> extends BasePActivity<V,T>{

    private ProgressDialog progressDialog;
    /**
     * Number of showProDialog calls not yet matched by closeProDialog; the dialog closes only when
     * this drops to zero or below.
     */
    private int progressDialogCount;
    private JumpPermissionSettingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Zeroing first makes the following decrement land at -1, so the dialog closes however
        // many shows were pending.
        progressDialogCount = 0;
        closeProDialog();
    }

    public void showProDialog(){
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // A cancel by the user discards every pending show, so the count starts again
                    // from zero.
                    progressDialogCount = 0;
                }
            });
        }
        if (!progressDialog.isShowing()){
            progressDialog.showProDialog();
        }
        // The count rises even when the dialog was already showing. For example, two shows
        // followed by one close leave it open at count 1; a second close brings the count to 0 and
        // closes it.
        progressDialogCount++;
    }

    public void closeProDialog(){
        int pdc = --progressDialogCount;
        if (progressDialog != null && pdc <= 0){
            progressDialog.closeProDialog();
        }
    }

    public void showToast(String string) {
        // Null or empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(string)){
            ToastUtil.shortToast(this,string);
        }
    }

    @Override
    public void umengBuriedPoint(HashMap<String, Object> hashMap, String eventId) {
        if(hashMap==null){
            hashMap = new HashMap<>();
        }
        // Every event made while user info is cached carries the user id as "shipper_cid"; a map
        // passed in by the caller is changed in place.
        if (UserUtil.getUserInfo() != null){
            hashMap.put("shipper_cid",UserUtil.getUserInfo().getUserId());
        }
        MobclickAgent.onEventObject(this,eventId,hashMap);
    }

    @Override
    public void umengBuriedPoint(String eventId) {
        umengBuriedPoint(null,eventId);
    }

    public void showJumpPermissionSettingDialog(){
        // The dialog is created once and reused, while the click listener is set again on each
        // call.
        if (dialog == null){
            dialog = new JumpPermissionSettingDialog(this);
        }
        dialog.setOnPermissionClick(new JumpPermissionSettingDialog.OnPermissionClick() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                JumpPermissionManagementUtils.toSetting(SellerBasePActivity.this);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        }).show();
    }
}
