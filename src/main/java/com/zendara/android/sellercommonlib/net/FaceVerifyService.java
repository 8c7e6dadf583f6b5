package com.zendara.android.sellercommonlib.net;

import com.zendara.android.sellercommonlib.bean.FaceAccessToken;
import com.zendara.android.sellercommonlib.bean.FaceId;
import com.zendara.android.sellercommonlib.bean.FaceSignTicket;
import com.zendara.android.sellercommonlib.dto.request.FaceVerifyResultData;
import com.zendara.android.sellercommonlib.dto.request.GetFaceId;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 人脸验证
 */
public interface FaceVerifyService {

    /**
     * 获取公共accessToken
     */
    @GET("api/oauth2/access_token")
    Observable<FaceVerifyResultData<FaceAccessToken>> getAccessToken(@HeaderMap Map<String, String> headerMap,
                                                                     @Query("app_id") String app_id,
                                                                     @Query("secret") String secret,
                                                                     @Query("grant_type") String grant_type,
                                                                     @Query("version") String version);

    /**
     * 获取签名ticket
     */
    @GET("api/oauth2/api_ticket")
    Observable<FaceVerifyResultData<FaceSignTicket>> getSignTickets(@HeaderMap Map<String, String> headerMap,
                                                                    @Query("app_id") String app_id,
                                                                    @Query("access_token") String access_token,
                                                                    @Query("type") String type,
                                                                    @Query("version") String version);

    /**
     * 获取nonce ticket
     */
    @GET("api/oauth2/api_ticket")
    Observable<FaceVerifyResultData<FaceSignTicket>> getNonceTickets(@HeaderMap Map<String, String> headerMap,
                                                                     @Query("app_id") String app_id,
                                                                     @Query("access_token") String access_token,
                                                                     @Query("type") String type,
                                                                     @Query("user_id") String user_id,
                                                                     @Query("version") String version);

    /**
     * 获取faceid
     */
    @POST("api/server/getAdvFaceId")
    Observable<FaceVerifyResultData<FaceId>> getFaceId(@HeaderMap Map<String, String> headerMap,
                                                       @Body GetFaceId.GetFaceIdParam getFaceIdParam);


}
