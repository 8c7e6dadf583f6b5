/*
 * An OkHttp interceptor that copies each request and adds identifying headers: device type, device
 * id, user access token, party id, API version and app version. It then continues the chain with
 * the copy. The device-id, token and party-id helpers read cached or stored values and turn
 * missing ones into empty strings, so those headers are sent even when nothing is known.
 */
package com.zendara.android.sellercommonlib.net;

import android.content.Context;
import android.text.TextUtils;

import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.utils.AppUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.cache.TokenUtil;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SellerInterceptor implements Interceptor {

    private final Context context;

    public SellerInterceptor(Context context) {
        this.context = context;
    }


    /**
     * The device id is cached in the static ConstantsUtil.DEVICE_ID, which is shared across the
     * app. The IMEI is tried first and the Android ID is the fallback. If both are empty, the
     * field stays empty and the lookup runs again on the next request.
     */
    private String getDeviceId() {
        if (TextUtils.isEmpty(ConstantsUtil.DEVICE_ID)) {
            ConstantsUtil.DEVICE_ID = AppUtil.getImei(context);
            if (TextUtils.isEmpty(ConstantsUtil.DEVICE_ID)) {
                ConstantsUtil.DEVICE_ID = AppUtil.getAndroidId(context);
            }
        }
        return TextUtils.isEmpty(ConstantsUtil.DEVICE_ID) ? "" : ConstantsUtil.DEVICE_ID;
    }

    private String getAppVersion() {
        String versionName = AppUtil.getVersion(context);
        return TextUtils.isEmpty(versionName) ? "" : versionName;
    }

    /**
     * When no token is stored, or the token is empty, this returns "", so a logged-out user sends
     * an empty access-token header.
     */
    private String getAccessToken() {
        TokenBean tokenBean = TokenUtil.getToken();
        String accessToken = tokenBean == null ? null : tokenBean.getAccessToken();
        return TextUtils.isEmpty(accessToken) ? "" : accessToken;
    }

    private String getPartyId() {
        String partyId = UserCompanyUtil.getPartyId();
        return TextUtils.isEmpty(partyId) ? "" : partyId;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a header with the same name already on the
        // incoming request stays next to the one added here.
        Request.Builder builder = chain.request().newBuilder()
                .addHeader("device-type", "ANDROID")// 设备类型
                .addHeader("device-id", getDeviceId())// 设备id号
                .addHeader("access-token", getAccessToken())// 用户token
                .addHeader("party-id", getPartyId())// 用户partyId
                .addHeader("api-version", "v1")// 接口版本
                .addHeader("app-version", AppUtil.getVersion(context)); // app版本号
        return chain.proceed(builder.build());
    }
}
