/*
 * Pairs a FileUploadResponse with an OcrCardBean result, each with a getter and setter. Both stay
 * null until set, and the class has no serialization code.
 */
package com.zendara.android.sellercommonlib.bean;

import com.zendara.android.commonlib.bean.OcrCardBean;

public class OcrIdCardFaceEntity {
    private FileUploadResponse uploadResponse;
    private OcrCardBean ocrRet;

    public FileUploadResponse getUploadResponse() {
        return uploadResponse;
    }

    public void setUploadResponse(FileUploadResponse uploadResponse) {
        this.uploadResponse = uploadResponse;
    }

    public OcrCardBean getOcrRet() {
        return ocrRet;
    }

    public void setOcrRet(OcrCardBean ocrRet) {
        this.ocrRet = ocrRet;
    }

}
