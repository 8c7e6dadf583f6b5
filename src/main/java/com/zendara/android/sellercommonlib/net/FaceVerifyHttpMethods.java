/*
 * Creates one shared FaceVerifyService proxy on first use. Each face verification call runs on the
 * IO scheduler, and its result is delivered to the caller's Subscriber on the Android main thread.
 * getInstance uses double-checked locking over a volatile field, so only the first caller's
 * context is used, reduced to its application context. Each public method builds a fresh JSON
 * header map and passes its arguments to the matching service method.
 */
package com.zendara.android.sellercommonlib.net;

import android.content.Context;

import com.zendara.android.sellercommonlib.bean.FaceAccessToken;
import com.zendara.android.sellercommonlib.bean.FaceId;
import com.zendara.android.sellercommonlib.bean.FaceSignTicket;
import com.zendara.android.sellercommonlib.dto.request.FaceVerifyResultData;
import com.zendara.android.sellercommonlib.dto.request.GetFaceId;

import java.util.HashMap;
import java.util.Map;

import cc.solrevel.android.netlib.service.ServiceCreateFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Face verification calls over FaceVerifyService, against ZNet's base URL. Replies come in
 * FaceVerifyResultData, which FaceVerifyModel's subscribers unwrap.
 */
public class FaceVerifyHttpMethods {

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance from
     * another thread.
     */
    private static volatile FaceVerifyHttpMethods instance;

    private final FaceVerifyService mService;

    private FaceVerifyHttpMethods(Context context) {
        // Keeps the application context instead of the caller's, so the singleton does not keep an
        // Activity alive.
        mService = ServiceCreateFactory.createRetrofitService(FaceVerifyService.class, context.getApplicationContext());
    }

    /**
     * After the first call, the context argument is ignored.
     */
    public static FaceVerifyHttpMethods getInstance(Context context) {
        if (instance == null) {
            synchronized (FaceVerifyHttpMethods.class) {
                if (instance == null) {
                    instance = new FaceVerifyHttpMethods(context);
                }
            }
        }
        return instance;
    }

    /**
     * A new map per call, so no caller can change the headers another call sends.
     */
    private static Map<String, String> headers() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");
        return headerMap;
    }

    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // The request runs and is torn down on the IO scheduler. onNext, onError and onCompleted
        // arrive on the main thread, so the subscriber may touch views.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getAccessToken(Subscriber<FaceVerifyResultData<FaceAccessToken>> subscriber, String appId, String secret, String grantType, String version) {
        toSubscribe(mService.getAccessToken(headers(), appId, secret, grantType, version), subscriber);
    }

    public void getSignTickets(Subscriber<FaceVerifyResultData<FaceSignTicket>> subscriber, String accessToken, String appId, String type, String version) {
        // accessToken comes before appId here but after it in the service call; changing either
        // signature must keep that mapping.
        toSubscribe(mService.getSignTickets(headers(), appId, accessToken, type, version), subscriber);
    }

    public void getNonceTickets(Subscriber<FaceVerifyResultData<FaceSignTicket>> subscriber, String accessToken, String appId, String type, String userId, String version) {
        // Same parameter swap as getSignTickets, with userId passed through after type.
        toSubscribe(mService.getNonceTickets(headers(), appId, accessToken, type, userId, version), subscriber);
    }

    /**
     * The parameter object goes to the service unchanged, as the request body.
     */
    public void getFaceId(Subscriber<FaceVerifyResultData<FaceId>> subscriber, GetFaceId.GetFaceIdParam getFaceIdParam) {
        toSubscribe(mService.getFaceId(headers(), getFaceIdParam), subscriber);
    }
}
