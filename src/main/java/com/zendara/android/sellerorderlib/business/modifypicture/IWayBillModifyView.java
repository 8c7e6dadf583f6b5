/*
 * Callbacks the presenter uses to hand the screen an uploaded picture's result and the success or
 * failure of recognition.
 */
package com.zendara.android.sellerorderlib.business.modifypicture;

import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.RecognizeBean;

public interface IWayBillModifyView extends IBaseView {
  void picUploadResult(FileUpLoadOssBean bean);

  void recognizeBack(RecognizeBean bean);

  void recognizeBackFail();
}
