/*
 * Connects the activation screen to two models: FileUploadOssModel for the authorization image and
 * AuthModel for the activation request. Both public methods do nothing when the view reference is
 * already cleared. Otherwise they translate model callbacks into view calls: a progress dialog on
 * start, a toast plus closing the dialog on error, closing on completion, and picUploadResult or
 * returnSuccess on data. A login error runs the same error handling and then refreshToken with the
 * view as the context.
 */
package com.zendara.android.sellermelib.business.auth.activate;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.model.FileUploadOssModel;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.dto.request.CompanyActivateRequest;
import com.zendara.android.sellermelib.business.auth.AuthModel;

import java.io.File;

public class ActivatePresenter<V extends IActivateView>  extends SellerBasePresenter<V> {
    private FileUploadOssModel fileUploadOssModel;
    private AuthModel authModel;

    @Override
    protected void init() {
        super.init();
        // Both models are built here with this presenter, so uploadPic and companyActive depend on
        // init having run.
        authModel = new AuthModel(this);
        fileUploadOssModel = new FileUploadOssModel(this);
    }

    public void uploadPic(final Context context, File file){
        if(null != mViewRef.get()) {
            fileUploadOssModel.fileUploadOss(context, new OnModelListener<FileUpLoadOssBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    // errorData may be null; then only the dialog is closed, with no toast.
                    if (null != errorData) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }
                @Override
                public void onLogin(ErrorData errorData) {
                    // The error handling runs first, so the dialog is closed before refreshToken
                    // is called.
                    onError(errorData);
                    // The view is cast to Context, which holds when the view is an Activity such
                    // as ActivateActivity.
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(FileUpLoadOssBean bean) {
                    // Hands the uploaded file info to the view, which stores it as the image
                    // required before confirm.
                    mViewRef.get().picUploadResult(bean);
                }
            },file,true);
        }
    }
    public void companyActive(CompanyActivateRequest companyActivateRequest){
        if(null != mViewRef.get()) {
            authModel.companyActive(new OnModelListener<String>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    if (null != errorData) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }
                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(String bean) {
                    // The String payload is not read; any successful response counts as success.
                    mViewRef.get().returnSuccess();
                }
            },companyActivateRequest);
        }
    }
}
