/*
 * Fragment-hosting activity base for seller screens: it keeps one progress dialog shared by nested
 * requests through a show counter and shows non-empty messages as short toasts.
 */
package com.zendara.android.sellercommonlib.base;

import android.content.DialogInterface;
import android.text.TextUtils;

import cc.solrevel.zdialoglib.ProgressDialog;

import com.zendara.android.commonlib.base.BasePFragmentActivity;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.utils.ToastUtil;

public abstract class SellerBasePFragmentActivity<V extends IBaseView,T extends BasePresenter<V>> extends BasePFragmentActivity<V,T> {

    private ProgressDialog progressDialog;
    private int progressDialogCount;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the count so this close brings it to zero and the dialog always closes.
        progressDialogCount = 1;
        closeProDialog();
    }


    public void showProDialog(){
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // A cancel by the user clears every pending show.
                    progressDialogCount = 0;
                }
            });
        }
        if (!progressDialog.isShowing()){
            progressDialog.showProDialog();
        }
        // The count rises on every show, whether the dialog is visible or not. closeProDialog
        // closes it only once the decremented value reaches zero or less, so two shows need two
        // closes.
        progressDialogCount++;
    }

    public void closeProDialog(){
        int pdc = --progressDialogCount;
        if (progressDialog != null && pdc <= 0){
            progressDialog.closeProDialog();
        }
    }

    public void showToast(String string) {
        // Null and empty messages show nothing.
        if (!TextUtils.isEmpty(string)){
            ToastUtil.shortToast(this,string);
        }
    }
}
