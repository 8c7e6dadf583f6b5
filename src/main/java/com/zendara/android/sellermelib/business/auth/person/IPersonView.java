/*
 * Callbacks that a personal ID-verification screen receives: uploaded picture, OCR result for each
 * card side, successful submit with its id, and OCR failure.
 */
package com.zendara.android.sellermelib.business.auth.person;

import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.OcrIdCardFaceEntity;

public interface IPersonView extends IBaseView {
    void picUploadResult(FileUpLoadOssBean data);
    void ocrIDCardFace(OcrIdCardFaceEntity data);
    void ocrIDCardBack(OcrIdCardFaceEntity data);
    void createSuccess(Long id);
    void idCardOcrError();
}
