/*
 * Sends a view's picture uploads, administrator changes and ID-card OCR requests to two models,
 * then passes the results back to the view. Each public method returns early if the view reference
 * is empty when it is called. Otherwise it passes an OnModelListener that shows the progress
 * dialog on start, closes it on completion or error, and sends the payload to a matching view
 * callback. init must run first, because it creates both models. A login-expired error is first
 * handled like any other error and then triggers refreshToken.
 */
package com.zendara.android.sellermelib.business.auth.modify;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.model.FileUploadOssModel;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.OcrIdCardFaceEntity;
import com.zendara.android.sellercommonlib.dto.request.AuthChangeManage;
import com.zendara.android.sellermelib.business.auth.AuthModel;

import java.io.File;

/**
 * V is bound to IModifyView, so every view callback used below, such as picUploadResult,
 * modifySuccess, idCardOcrError, ocrIDCardFace and ocrIDCardBack, must be reachable through that
 * interface.
 */
public class ManageModifyPresenter<V extends IModifyView> extends SellerBasePresenter<V> {
    /**
     * Both models are built in init with this presenter passed to them; they stay null until init
     * has run.
     */
    private AuthModel authModel;
    private FileUploadOssModel fileUploadOssModel;

    @Override
    protected void init() {
        super.init();
        authModel = new AuthModel(this);
        fileUploadOssModel = new FileUploadOssModel(this);
    }

    public void uploadPic(Context context, File file) {
        if (mViewRef.get() == null) {
            return;
        }
        // The context, the file and the final true flag go straight to fileUploadOss; the
        // uploaded-file bean arrives in onNext and is handed to picUploadResult.
        fileUploadOssModel.fileUploadOss(context, new OnModelListener<FileUpLoadOssBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData t) {
                // A null ErrorData skips the toast but still closes the dialog.
                if (t != null)
                    mViewRef.get().showToast(t.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData t) {
                // Reuses onError so the dialog closes and the message shows, then asks the base
                // presenter to refresh the token; the cast requires the view to also be a Context,
                // such as an Activity.
                onError(t);
                refreshToken((Context) mViewRef.get(), t);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(FileUpLoadOssBean data) {
                mViewRef.get().picUploadResult(data);
            }
        },  file, true);
    }

    public void changeAdmin(AuthChangeManage authChangeManage) {
        if (mViewRef.get() == null) {
            return;
        }
        // The server's String reply is not read; any onNext only tells the view that the change
        // succeeded.
        authModel.changeAdmin(new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData t) {
                if (t != null)
                    mViewRef.get().showToast(t.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData t) {
                onError(t);
                refreshToken((Context) mViewRef.get(), t);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String data) {
                mViewRef.get().modifySuccess();
            }
        }, authChangeManage);
    }

    /**
     * Runs OCR on the ID card's portrait side. Unlike the upload and admin-change listeners, this
     * one shows a toast only when the message text is non-null, and every error ends with
     * idCardOcrError so the view can fall back to a plain upload.
     */
    public void ocrIDCardFace(File file) {
        if (mViewRef.get() == null) {
            return;
        }
        authModel.ocrIDCardFace(new OnModelListener<OcrIdCardFaceEntity>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData t) {
                // The dialog is closed before idCardOcrError, so it is already shut before any
                // request the view starts from that callback opens its own.
                mViewRef.get().closeProDialog();
                if (t != null && t.getMsg() != null)
                    mViewRef.get().showToast(t.getMsg());
                mViewRef.get().idCardOcrError();
            }

            @Override
            public void onLogin(ErrorData t) {
                onError(t);
                refreshToken((Context) mViewRef.get(), t);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(OcrIdCardFaceEntity data) {
                mViewRef.get().ocrIDCardFace(data);
            }
        }, file);
    }

    /**
     * Same flow as ocrIDCardFace for the back side, with the same error handling, but results go
     * to the view's ocrIDCardBack.
     */
    public void ocrIDCardBack(File file) {
        if (mViewRef.get() == null) {
            return;
        }
        authModel.ocrIDCardBack(new OnModelListener<OcrIdCardFaceEntity>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData t) {
                mViewRef.get().closeProDialog();
                if (t != null && t.getMsg() != null)
                    mViewRef.get().showToast(t.getMsg());
                mViewRef.get().idCardOcrError();
            }

            @Override
            public void onLogin(ErrorData t) {
                onError(t);
                refreshToken((Context) mViewRef.get(), t);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(OcrIdCardFaceEntity data) {
                mViewRef.get().ocrIDCardBack(data);
            }
        }, file);
    }

}
