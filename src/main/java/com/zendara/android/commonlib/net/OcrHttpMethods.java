/*
 * Sends OCR requests and a bank-card lookup through three Retrofit services, all built on one base
 * URL taken from CommonLib. The image calls build a urlencoded form body and send it with a
 * matching Content-Type header map. Like the platform calls, each runs on the io scheduler and
 * reports to the caller's subscriber on the main thread. One lazily created instance holds all
 * three services.
 */
package com.zendara.android.commonlib.net;

import android.content.Context;

import cc.solrevel.android.netlib.service.ServiceCreateFactory;

import com.zendara.android.commonlib.app.CommonLib;
import com.zendara.android.commonlib.bean.OcrBankCardBean;
import com.zendara.android.commonlib.bean.OcrBankCardInfoBean;
import com.zendara.android.commonlib.bean.OcrCardBean;
import com.zendara.android.commonlib.dto.OcrBankCardInfoResultData;
import com.zendara.android.commonlib.dto.OcrBankCardResultData;
import com.zendara.android.commonlib.dto.OcrCardResultData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The OCR calls (ID card, bank card, bank card lookup), sent to the platform's base URL. The
 * image goes as a form field "image" holding the Base64 text.
 */
public class OcrHttpMethods {

    /**
     * volatile for the same double-checked locking as in getInstance.
     */
    private static volatile OcrHttpMethods instance;
    private final OcrCardService ocrCardService;
    private final OcrBankCardService ocrBankCardService;
    private final OcrBankCardInfoService ocrBankCardInfoService;

    private OcrHttpMethods(Context context) {
        // The base URL is read once, when the instance is built; a later change to it does not
        // reach these services.
        String baseUrl = CommonLib.getBaseUrl();
        ocrCardService = ServiceCreateFactory.createRetrofitService(OcrCardService.class, baseUrl, context);
        ocrBankCardService = ServiceCreateFactory.createRetrofitService(OcrBankCardService.class, baseUrl, context);
        ocrBankCardInfoService = ServiceCreateFactory.createRetrofitService(OcrBankCardInfoService.class, baseUrl, context);
    }

    public static OcrHttpMethods getInstance(Context context) {
        if (instance == null) {
            synchronized (OcrHttpMethods.class) {
                if (instance == null) {
                    // Unlike the platform calls, the application context is taken here, before the
                    // constructor runs, so no Activity is held by the services.
                    instance = new OcrHttpMethods(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * A new map on each call, whose Content-Type matches the media type of the form body.
     */
    private static Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        return headers;
    }

    private static RequestBody image(String imageData, String side) {
        // URL-encoding keeps the '+', '/' and '=' of the image text from being misread in a form
        // body, where '+' would mean a space. A null image sends an empty field. side is appended
        // unencoded: imageData "ab+c" with side "front" gives "image=ab%2Bc&side=front".
        String form = "image=" + java.net.URLEncoder.encode(imageData == null ? "" : imageData)
                + (side == null ? "" : "&side=" + side);
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8"), form);
    }

    /**
     * 身份证人像面
     */
    public void idCardAuto(Subscriber<OcrCardResultData<OcrCardBean>> subscriber, String imageData) {
        toSubscribe(ocrCardService.idCardAuto(headers(), image(imageData, "front")), subscriber);
    }

    /**
     * 身份证国徽面
     */
    public void idCardAuto2(Subscriber<OcrCardResultData<OcrCardBean>> subscriber, String imageData) {
        toSubscribe(ocrCardService.idCardAuto(headers(), image(imageData, "back")), subscriber);
    }

    public void ocrBankCard(Subscriber<OcrBankCardResultData<OcrBankCardBean>> subscriber, String imageData) {
        // A null side leaves the side field out, so only the image is sent.
        toSubscribe(ocrBankCardService.ocrBankCard(headers(), image(imageData, null)), subscriber);
    }

    public void bankCardInfo(Subscriber<OcrBankCardInfoResultData<OcrBankCardInfoBean>> subscriber, String cardNumber) {
        // An empty header map and the card number as given; no form body is built for this lookup.
        toSubscribe(ocrBankCardInfoService.bankCardInfo(new HashMap<>(), cardNumber), subscriber);
    }
}
