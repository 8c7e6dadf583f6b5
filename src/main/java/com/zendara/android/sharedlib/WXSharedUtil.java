package com.zendara.android.sharedlib;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendara.android.sharedlib.dto.WXShareData;

import java.io.ByteArrayOutputStream;

/**
 * WeChat registration and sharing over the WeChat SDK. regToWx must run first (the app's
 * initialise service does it); until then the shares do nothing.
 */
public class WXSharedUtil {

    private static final WXSharedUtil INSTANCE = new WXSharedUtil();
    private IWXAPI api;

    public static WXSharedUtil getInstance() {
        return INSTANCE;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void regToWx(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    private void send(WXMediaMessage message, String type, int scene) {
        if (api == null) {
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * scene 0 a chat (WXSceneSession), 1 the moments (WXSceneTimeline).
     */
    public void wXSharePic(int scene, WXShareData data) {
        WXImageObject imageObject = new WXImageObject(data.getBitmap());
        WXMediaMessage message = new WXMediaMessage(imageObject);
        send(message, "img", scene);
    }

    /**
     * A web page with title, text and thumbnail; type 1 shares to a chat, any other type to the
     * moments.
     */
    public void shareWeb(String url, String title, String description, Bitmap thumb, int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            Bitmap scaled = Bitmap.createScaledBitmap(thumb, 120, 120, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
            message.thumbData = out.toByteArray();
        }
        send(message, "webpage", type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
    }
}
