/*
 * Declares a Retrofit POST to idCardAuto that sends a caller-built RequestBody with per-call
 * headers and parses the reply into OcrCardResultData wrapping an OcrCardBean.
 */
package com.zendara.android.commonlib.net;

import com.zendara.android.commonlib.bean.OcrCardBean;
import com.zendara.android.commonlib.dto.OcrCardResultData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

public interface OcrCardService {
    @POST("idCardAuto")
    Observable<OcrCardResultData<OcrCardBean>> idCardAuto(@HeaderMap Map<String, String> headers,
                                                          @Body RequestBody file);
}
