/*
 * Connects the photo screen to two models. uploadPic sends a file through FileUploadOssModel and
 * hands the result to picUploadResult. recognize sends a picture name to WayBillModifyModel and
 * reports either recognizeBack or recognizeBackFail. Each request is sent only when mViewRef holds
 * a view at call time, and its listener shows the progress dialog on start and closes it on
 * completion or error. init must run before either request because it creates both models.
 */
package com.zendara.android.sellerorderlib.business.modifypicture;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.model.FileUploadOssModel;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.RecognizeBean;

import java.io.File;

public class WayBillModifyPresenter<V extends IWayBillModifyView> extends SellerBasePresenter<V> {
  private  WayBillModifyModel wayBillDetailModel;
  private FileUploadOssModel fileUploadOssModel;

  @Override
  protected void init() {
    super.init();
    wayBillDetailModel = new WayBillModifyModel(this);
    fileUploadOssModel = new FileUploadOssModel(this);
  }

  /** 照片上传 */
  public void uploadPic(Context context, File picFile) {
    // No upload is started when the view is gone.
    if (mViewRef.get() != null) {
      fileUploadOssModel.fileUploadOss(
          context,
          new OnModelListener<FileUpLoadOssBean>() {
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
              // A login error is first handled like any other error, then a token refresh is
              // started with the view cast to a Context.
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
          },
          picFile,
          true);
    }
  }

  /**
   * 运单ocr
   *
   * @param context
   */
  public void recognize(Context context, String fileName,String orderId,String partyId) {
    if (mViewRef.get() != null) {
      wayBillDetailModel.recognize(
          context,
          new OnModelListener<RecognizeBean>() {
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
              // The view gets recognizeBackFail even on error, so the screen still returns its
              // result instead of staying open.
              mViewRef.get().recognizeBackFail();
            }

            @Override
            public void onLogin(ErrorData errorData) {
              onError(errorData);
              refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
              mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(RecognizeBean bean) {
              mViewRef.get().recognizeBack(bean);
            }
          },
          fileName,orderId,partyId,  "v1.0");
    }
  }
}
