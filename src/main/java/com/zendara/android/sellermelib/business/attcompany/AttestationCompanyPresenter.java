/*
 * Fetches the business licence for the attached view and reports progress and errors to it. The
 * listener shows a progress dialog on start and passes a non-null URL to setData. It closes the
 * dialog on completion or on error. A login error is handled like any other error and then
 * triggers a token refresh with the given context.
 */
package com.zendara.android.sellermelib.business.attcompany;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;

/**
 * 说明：presenter
 */
public class AttestationCompanyPresenter<V extends IAttestationCompanyModelView> extends SellerBasePresenter<V> {

    private AttestationCompanyModel attestationCompanyModel;
    @Override
    protected void init() {
        super.init();
        attestationCompanyModel = new AttestationCompanyModel(this);
    }

    /**
     * 获取营业执照
     * @param context
     */
    public void getBusinessLicense(final Context context) {
        // Nothing is requested when the view has already been released.
        if (mViewRef.get() != null) {
            OnModelListener onModelListener = new OnModelListener<String>() {
                @Override
                public void onStart() {

                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData error) {
                    if (error != null) {
                        mViewRef.get().showToast(error.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    // The error is handled first, so the message is shown and the dialog closed
                    // before the token refresh starts.
                    onError(errorData);
                    refreshToken(context, errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(String t) {
                    if (t != null) {
                        mViewRef.get().setData(t);
                    }
                }
            };
            // The version string "v1.0" is passed to the model as it stands.
            attestationCompanyModel.getBusinessLicense(onModelListener, "v1.0");
        }
    }
}
