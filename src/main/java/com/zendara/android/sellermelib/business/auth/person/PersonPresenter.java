/*
 * Drives the person-verification screen: it uploads an image file, runs OCR on the front and back
 * of an identity card, and submits the certification request, passing each result to the attached
 * IPersonView. Each public method returns at once if no view is attached, then hands an
 * OnModelListener to AuthModel or FileUploadOssModel. That listener shows the progress dialog on
 * start, closes it on completion or error, and toasts the error message. On a login error it runs
 * its own error handling first and then asks the base presenter to refresh the token. Both models
 * are built in init, so init must run before any request.
 */
package com.zendara.android.sellermelib.business.auth.person;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.model.FileUploadOssModel;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.OcrIdCardFaceEntity;
import com.zendara.android.sellercommonlib.dto.request.AuthPersonRequest;
import com.zendara.android.sellermelib.business.auth.AuthModel;

import java.io.File;

public class PersonPresenter<V extends IPersonView>
        extends SellerBasePresenter<V> {
    /**
     * Created in init with this presenter as its owner; serves the two OCR calls and the
     * certification call.
     */
    private AuthModel authModel;
    /**
     * Created in init; only uploadPic uses it.
     */
    private FileUploadOssModel fileUploadOssModel;

    @Override
    protected void init() {
        super.init();
        authModel = new AuthModel(this);
        fileUploadOssModel = new FileUploadOssModel(this);
    }

    public void uploadPic(Context context, File file) {
        // The view reference is checked only when the request starts; each callback below reads it
        // again when it fires.
        if (mViewRef.get() == null) {
            return;
        }
        fileUploadOssModel.fileUploadOss(context, new OnModelListener<FileUpLoadOssBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                // The dialog is closed even when errorData is null, so this error path does not
                // leave it showing.
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // Reuses this listener's onError to toast and close the dialog before the token
                // refresh; the cast requires the attached view to be a Context, such as an
                // Activity.
                onError(errorData);
                refreshToken((Context) mViewRef.get(), errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(FileUpLoadOssBean bean) {
                mViewRef.get().picUploadResult(bean);
            }
        }, file, true);
    }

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
            public void onError(ErrorData errorData) {
                // The dialog is closed first here, the toast is skipped when the message is null,
                // and the handler ends with idCardOcrError on the view.
                mViewRef.get().closeProDialog();

                if (errorData != null &&
                        errorData.getMsg() != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }

                mViewRef.get().idCardOcrError();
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
            public void onNext(OcrIdCardFaceEntity ocrIdCardFaceEntity) {
                // A front-side OCR result is delivered to the view's ocrIDCardFace.
                mViewRef.get().ocrIDCardFace(ocrIdCardFaceEntity);
            }
        }, file);
    }

    public void ocrIDCardBack(File file) {
        if (mViewRef.get() == null) {
            return;
        }
        // Back-side OCR uses the same result type and error flow as the front side, but it
        // delivers the result to the view's ocrIDCardBack.
        authModel.ocrIDCardBack(new OnModelListener<OcrIdCardFaceEntity>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null &&
                        errorData.getMsg() != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().idCardOcrError();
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
            public void onNext(OcrIdCardFaceEntity ocrIdCardFaceEntity) {
                mViewRef.get().ocrIDCardBack(ocrIdCardFaceEntity);
            }
        }, file);
    }

    /**
     * Submits the personal certification request; the model replies with a Long id.
     */
    public void personalCertify(AuthPersonRequest requestDto) {
        if (mViewRef.get() == null) {
            return;
        }
        authModel.personalCertify(new OnModelListener<Long>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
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
            public void onNext(Long id) {
                // Only a positive id counts as success. For example, a reply of 0 or -1 reaches
                // neither createSuccess nor any error callback, so onNext tells the view nothing.
                if (id > 0) {
                    mViewRef.get().createSuccess(id);
                }
            }
        }, requestDto);
    }


}
