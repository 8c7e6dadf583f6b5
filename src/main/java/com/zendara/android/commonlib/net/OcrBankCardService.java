/*
 * Declares a Retrofit POST for bank card recognition. It sends a caller-built RequestBody with
 * per-call headers from a map, and the reply is parsed into OcrBankCardResultData wrapping an
 * OcrBankCardBean.
 */
package com.zendara.android.commonlib.net;

import com.zendara.android.commonlib.bean.OcrBankCardBean;
import com.zendara.android.commonlib.dto.OcrBankCardResultData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

public interface OcrBankCardService {
    /**
     * 识别银行卡
     */
    @POST("ocr/bank-card")
    Observable<OcrBankCardResultData<OcrBankCardBean>> ocrBankCard(@HeaderMap Map<String, String> headers,
                                                                   @Body RequestBody file);
}
