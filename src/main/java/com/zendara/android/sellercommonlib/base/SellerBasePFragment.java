/*
 * Fragment counterpart of the seller activity base: it shares one progress dialog across nested
 * requests through a show counter, shows toasts through the fragment's context, and sends Umeng
 * events tagged with the user id.
 */
package com.zendara.android.sellercommonlib.base;

import android.content.DialogInterface;
import android.text.TextUtils;

import cc.solrevel.zdialoglib.ProgressDialog;

import com.zendara.android.commonlib.base.BasePFragment;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public abstract class SellerBasePFragment<V extends IBaseView,T extends BasePresenter<V>> extends BasePFragment<V,T> {

    private ProgressDialog progressDialog;
    private int progressDialogCount;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is closed here whatever shows are still pending; the count is then zeroed.
        if (progressDialog != null) {
            progressDialog.closeProDialog();
        }
        progressDialogCount = 0;
    }

    public void showProDialog(){
        if (progressDialog == null){
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // A cancel by the user drops all pending shows to zero.
                    progressDialogCount = 0;
                }
            });
        }
        if (!progressDialog.isShowing()){
            progressDialog.showProDialog();
        }
        // Each show raises the count even when the dialog is already visible. closeProDialog
        // closes the dialog only when the decremented count is zero or less, so three shows need
        // three closes.
        progressDialogCount++;
    }

    public void closeProDialog(){

        int pdc = --progressDialogCount;
        if (progressDialog != null && pdc <= 0){
            progressDialog.closeProDialog();
        }
    }

    public void showToast(String string) {
        if (!TextUtils.isEmpty(string)){
            ToastUtil.shortToast(mContext,string);
        }
    }

    @Override
    public void umengBuriedPoint(HashMap<String, Object> hashMap, String eventId) {
        if(hashMap==null){
            hashMap = new HashMap<>();
        }
        if (UserUtil.getUserInfo() != null) {
            // Adds the cached user's id under "shipper_cid", changing a caller's map in place;
            // with no cached user the event is sent without it.
            hashMap.put("shipper_cid",UserUtil.getUserInfo().getUserId());
        }
        // The event is sent with the host activity as its context.
        MobclickAgent.onEventObject(getActivity(),eventId,hashMap);
    }

    @Override
    public void umengBuriedPoint(String eventId) {
        umengBuriedPoint(null,eventId);
    }
}
