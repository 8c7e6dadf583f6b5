/*
 * Static holder that starts the network, local data and router libraries and keeps the base URL,
 * app version and device type they were started with. Every init overload ends in the
 * four-argument form. That form stores these values, starts each library and enqueues a start-up
 * job. The getters return the stored values and are null before init.
 */
package com.zendara.android.commonlib.app;

import static com.zendara.android.commonlib.BuildConfig.BASE_URL;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import cc.solrevel.android.netlib.base.ZNet;
import cc.solrevel.localdatalib.LocalDataLib;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendara.android.commonlib.utils.AppUtil;

import okhttp3.Interceptor;

public class CommonLib {

    private static Application instance;

    private static String baseUrl;

    private static String appVersion;

    private static String deviceType;


    public static void init(Application context) {
        // Default setup uses BASE_URL from the build config (the system property
        // "seller.base.url" points it elsewhere, e.g. at a local server), the installed app
        // version and device type "ANDROID".
        init(context, System.getProperty("seller.base.url", BASE_URL), AppUtil.getVersion(context.getApplicationContext()), "ANDROID");
    }

    /**
     * Uses the installed app version and device type "ANDROID" with a base URL given by the
     * caller.
     */
    public static void init(Application context, String baseurl) {
        Log.e("+CommonLib+", "context--->" + context.getApplicationContext());
        init(context, baseurl, AppUtil.getVersion(context.getApplicationContext()), "ANDROID");
    }

    public static void init(Application context, String baseurl, String version, String deviceType) {
        // The fields are stored first. ZNet, LocalDataLib and ARouter then start in that order,
        // and finally a job with an empty intent is queued on InitJobIntentService.
        instance = context;
        baseUrl = baseurl;
        appVersion = version;
        CommonLib.deviceType = deviceType;
        Log.e("+CommonLib+", "baseurl--->" + baseUrl);
        ZNet.init(context.getApplicationContext(), baseurl, version, deviceType);
        LocalDataLib.init(context);
        ARouter.init(context);
        Log.e("+CommonLib+", "init--->application--" + instance);
        InitJobIntentService.enqueueWork(context, new Intent());
    }


    public static Application getApplication() {
        Log.e("+CommonLib+", "getApplication--->application--" + instance);
        return instance;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getDeviceType() {
        return deviceType;
    }

    public static void addInterceptor(Interceptor interceptor) {
        // Interceptors go straight to ZNet; nothing is kept here.
        ZNet.addInterceptor(interceptor);
    }
}
