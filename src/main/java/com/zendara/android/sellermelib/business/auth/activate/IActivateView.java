/*
 * Callbacks the activation presenter uses to report a finished image upload and an accepted
 * activation.
 */
package com.zendara.android.sellermelib.business.auth.activate;

import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.base.IBaseView;

public interface IActivateView extends IBaseView {
    void picUploadResult(FileUpLoadOssBean fileUploadOssBean);
    void returnSuccess();
}
