// Stand-in for Tencent face verify's WbCloudFaceVerifySdk (com.tencent.cloud.huiyansdkface): no camera or verify service here, so a verify is refused unless a test sets its result.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private InputData loggedIn;
    private WbFaceVerifyResult nextResult;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** For tests: the result that the next verify reports (null: refused, as no camera is here). */
    public void setNextResult(WbFaceVerifyResult result) {
        nextResult = result;
    }

    public void initAdvSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Serializable input = data == null ? null : data.getSerializable("inputData");
        InputData in = input instanceof InputData ? (InputData) input : null;
        // Only a missing input or an empty faceId is refused, and no network login is made; the
        // real SDK's login checks its parameters with Tencent's verify service before it reports
        // success.
        if (in == null || TextUtils.isEmpty(in.faceId)) {
            loggedIn = null;
            listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "11000", "缺少参数", "inputData"));
            return;
        }
        loggedIn = in;
        listener.onLoginSuccess();
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        WbFaceVerifyResult result = nextResult;
        nextResult = null;
        if (loggedIn == null) {
            result = new WbFaceVerifyResult(false, new WbFaceError("WBFaceErrorDomainParams", "11001", "未登录", "not logged in"));
        } else if (result == null) {
            result = new WbFaceVerifyResult(false, new WbFaceError("WBFaceErrorDomainNativeProcess", "41000", "无法打开相机", "人脸验证不可用"));
        }
        loggedIn = null;
        listener.onFinish(result);
    }

    public static class InputData implements Serializable {
        final String faceId;
        final String orderNo;
        final String appId;
        final String appVersion;
        final String nonce;
        final String userId;
        final String sign;
        final FaceVerifyStatus.Mode mode;
        final String licence;

        public InputData(String faceId, String orderNo, String appId, String appVersion, String nonce,
                         String userId, String sign, FaceVerifyStatus.Mode mode, String licence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.appVersion = appVersion;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.licence = licence;
        }
    }
}
