/*
 * Callbacks through which the administrator-change screen receives finished image uploads, ID card
 * OCR results for each side, OCR failure and a successful change request.
 */
package com.zendara.android.sellermelib.business.auth.modify;

import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.OcrIdCardFaceEntity;

public interface IModifyView extends IBaseView {

    void picUploadResult(FileUpLoadOssBean bean);

    void ocrIDCardFace(OcrIdCardFaceEntity entity);

    /**
     * 身份证反面
     */
    void ocrIDCardBack(OcrIdCardFaceEntity entity);

    /**
     * 识别失败
     */
    void idCardOcrError();

    /***
     * 更换管理员成功
     */
    void modifySuccess();
}
