/*
 * Declares a Retrofit GET that looks up information for a bank card number. The caller supplies
 * every header through a map on each call, and the reply is parsed into OcrBankCardInfoResultData
 * instead of DaYi56ResultData.
 */
package com.zendara.android.commonlib.net;

import com.zendara.android.commonlib.bean.OcrBankCardInfoBean;
import com.zendara.android.commonlib.dto.OcrBankCardInfoResultData;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

import rx.Observable;

public interface OcrBankCardInfoService {
    @GET("bankcard-info")
    Observable<OcrBankCardInfoResultData<OcrBankCardInfoBean>> bankCardInfo(@HeaderMap Map<String, String> headers,
                                                                            @Query("cardNumber")String cardNumber);
}
