/*
 * Validates an address's contact fields and, if they pass, starts a save or update through
 * AMapModel, turning the request callbacks into view actions. Both methods do nothing when the
 * view is gone. They reject an empty name, an empty phone or a phone whose length is not 11.
 * Otherwise they build a listener that shows a progress dialog on start and toasts errors, and
 * that, on success, closes the popup, posts RefreshDataBean(true) through DataChangeUtils and
 * finishes the activity. The model is created in init(), so both methods rely on init having run
 * first.
 */
package com.zendara.android.sellerplanlib.chooseaddress.amapmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.RefreshDataBean;
import com.zendara.android.sellercommonlib.utils.DataChangeUtils;

public class AMapModelPresenter<V extends IAMapModelView> extends SellerBasePresenter<V> {
    /**
     * A single model instance serves both methods, so a new save or update replaces whichever
     * request it was still holding.
     */
    private AMapModel model;

    @Override
    protected void init() {
        super.init();
        model = new AMapModel(this);
    }

    /**
     * 新增地址信息
     */
    public void saveAddress(final Context mContext, int type, String provinceCode, String cityCode, String countyCode,
                            double lat, double lon, String tempAddressName, String tempAddressTel) {
        // Nothing is checked or sent unless mViewRef.get() returns a view.
        if (mViewRef.get() != null) {
            if (TextUtils.isEmpty(tempAddressName)) {
                mViewRef.get().showToast("请输入联系人姓名！");
                return;
            }

            if (TextUtils.isEmpty(tempAddressTel)) {
                mViewRef.get().showToast("请输入联系人电话！");
                return;
            }

            // Only the length is checked: "12345678901" passes, a 10-character value fails, and
            // any 11 characters, digits or not, pass.
            if (tempAddressTel.length() != 11) {
                mViewRef.get().showToast("联系人电话格式错误！");
                return;
            }

            // Each callback reads mViewRef.get() again and skips the view calls if it is gone.
            OnModelListener<Long> listener = new OnModelListener<Long>() {
                @Override
                public void onStart() {   //请求开始
                    if (mViewRef.get() == null) return;
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {    // 请求错误
                    if (mViewRef.get() == null) return;
                    if (errorData != null)
                        mViewRef.get().showToast(errorData.getMsg());
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    // Shows the toast and closes the dialog first, then passes the error to the
                    // presenter's refreshToken(mContext, errorData).
                    onError(errorData);
                    AMapModelPresenter.this.refreshToken(mContext, errorData);
                }

                @Override
                public void onCompleted() {   //请求结束
                    if (mViewRef.get() == null) return;
                    mViewRef.get().closeProDialog();
                }

                // When the view is gone, the refresh event is still posted, so the change is
                // broadcast even without a view. Otherwise this toasts, closes the popup, posts
                // the same event and finishes the activity.
                @Override
                public void onNext(Long tId) { //返回结果
                    if (mViewRef.get() == null) {
                        DataChangeUtils.getInstance().postData(new RefreshDataBean(true));
                        return;
                    }
                    mViewRef.get().showToast("地址保存成功！");
                    mViewRef.get().closeAddAddressPopupWindow();
                    // This requires the view to be an Activity, as AMapModelActivity is.
                    Activity activity = (Activity) mViewRef.get();
                    DataChangeUtils.getInstance().postData(new RefreshDataBean(true));
                    activity.finish();
                }
            };
            // "v2.0" is handed to the model as the last argument, which it forwards as the
            // request's version parameter.
            model.saveAddress(listener, type, provinceCode, cityCode, countyCode, lat, lon, tempAddressName, tempAddressTel, "v2.0");
        }
    }

    /**
     * 修改地址信息
     */
    public void updateAddress(final Context mContext, int id, int type, String provinceCode, String cityCode, String countyCode,
                              double lat, double lon, String tempAddressName, String tempAddressTel) {
        // The checks and callback flow are the same as in saveAddress. The differences are the
        // success toast text and the id sent to the model's update request.
        if (mViewRef.get() != null) {
            if (TextUtils.isEmpty(tempAddressName)) {
                mViewRef.get().showToast("请输入联系人姓名！");
                return;
            }

            if (TextUtils.isEmpty(tempAddressTel)) {
                mViewRef.get().showToast("请输入联系人电话！");
                return;
            }

            if (tempAddressTel.length() != 11) {
                mViewRef.get().showToast("联系人电话格式错误！");
                return;
            }

            OnModelListener<Long> listener = new OnModelListener<Long>() {
                @Override
                public void onStart() {   //请求开始
                    if (mViewRef.get() == null) return;
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {    // 请求错误
                    if (mViewRef.get() == null) return;
                    if (errorData != null)
                        mViewRef.get().showToast(errorData.getMsg());
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    AMapModelPresenter.this.refreshToken(mContext, errorData);
                }

                @Override
                public void onCompleted() {   //请求结束
                    if (mViewRef.get() == null) return;
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(Long tId) { //返回结果
                    if (mViewRef.get() == null) {
                        DataChangeUtils.getInstance().postData(new RefreshDataBean(true));
                        return;
                    }
                    mViewRef.get().showToast("地址修改成功！");
                    mViewRef.get().closeAddAddressPopupWindow();
                    Activity activity = (Activity) mViewRef.get();
                    DataChangeUtils.getInstance().postData(new RefreshDataBean(true));
                    activity.finish();
                }
            };
            // This sends the same "v2.0" version as the save path.
            model.updateAddress(listener, id, type, provinceCode, cityCode, countyCode, lat, lon, tempAddressName, tempAddressTel, "v2.0");
        }
    }
}
