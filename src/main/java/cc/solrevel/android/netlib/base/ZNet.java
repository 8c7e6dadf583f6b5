/*
 * Process-wide static settings for the network library: init stores the context, base URL, app
 * version and device type, and each getter returns its value, or null until init has run.
 * addInterceptor hands the interceptor straight to MyOkHttpClient rather than keeping it here.
 */
package cc.solrevel.android.netlib.base;

import android.content.Context;

import cc.solrevel.android.netlib.request.MyOkHttpClient;

import okhttp3.Interceptor;

/**
 * 网络库配置：服务地址、版本号、设备类型
 */
public class ZNet {
    private static Context instance;
    private static String baseUrl;
    private static String appVersion;
    private static String deviceType;

    public static void init(Context context, String baseUrl, String appVersion, String deviceType) {
        ZNet.instance = context;
        ZNet.baseUrl = baseUrl;
        ZNet.appVersion = appVersion;
        ZNet.deviceType = deviceType;
    }

    /**
     * 添加请求拦截器
     */
    public static void addInterceptor(Interceptor interceptor) {
        MyOkHttpClient.setInterceptor(interceptor);
    }

    public static Context getInstance() {
        return instance;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getDeviceType() {
        return deviceType;
    }
}
