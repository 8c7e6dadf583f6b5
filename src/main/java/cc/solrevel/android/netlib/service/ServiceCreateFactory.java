/*
 * Creates Retrofit service proxies that share the OkHttp client from MyOkHttpClient and use
 * MyGsonConverterFactory and the RxJava call adapter. Each call builds a new Retrofit instance.
 * The base URL comes either from ZNet or from a caller-supplied argument. When the URL is empty,
 * ZNet.init is re-run with ZNet's current values before building.
 */
package cc.solrevel.android.netlib.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cc.solrevel.android.netlib.base.ZNet;
import cc.solrevel.android.netlib.request.MyGsonConverterFactory;
import cc.solrevel.android.netlib.request.MyOkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ServiceCreateFactory {

    /**
     * 获取一个service
     * @param service
     * @param context
     */
    public static <T> T createRetrofitService(final Class<T> service, Context context) {
        //这里是做一个判断,如果没有设置BASE_URL,那么为空,输出错误日志
        if (!TextUtils.isEmpty(ZNet.getBaseUrl ())){
            // A non-empty base URL is only logged, at error level, before use.
            Log.e("+ServiceCreateFactory+","baseurl--->"+  ZNet.getBaseUrl());
        }else {
            if(ZNet.getInstance()!=null){
                // Re-runs ZNet.init with the values ZNet currently returns; if the URL is still
                // empty afterwards, Retrofit's baseUrl rejects it and build throws.
                ZNet.init(ZNet.getInstance(),  ZNet.getBaseUrl(),  ZNet.getAppVersion(),  ZNet.getDeviceType());
                Log.e("+ServiceCreateFactory+","baseurl--->"+  ZNet.getBaseUrl());
            }else {
                Log.e("+ServiceCreateFactory+","就是获取不到baseurl,其实Znet获取不到任何信息");
            }
        }
        Retrofit retrofit = new Retrofit.Builder()
                .client(MyOkHttpClient.getClient(context))
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl( ZNet.getBaseUrl ())
                .build();
        // Returns a proxy implementing the service interface; each method call goes through the
        // shared client.
        return retrofit.create(service);
    }

    /**
     * 使用指定的baseUrl获取一个service
     * @param service
     * @param baseUrl
     * @param context
     */
    public static <T> T createRetrofitService(final Class<T> service,String baseUrl, Context context) {
        //这里是做一个判断,如果没有设置BASE_URL,那么为空,输出错误日志
        if (!TextUtils.isEmpty(baseUrl)){
            Log.e("+ServiceCreateFactory++","baseurl--->"+  baseUrl);
        }else {
            if(ZNet.getInstance()!=null){
                ZNet.init(ZNet.getInstance(),  ZNet.getBaseUrl(),  ZNet.getAppVersion(),  ZNet.getDeviceType());
                Log.e("+ServiceCreateFactory++","baseurl--->"+  ZNet.getBaseUrl());
            }else {
                Log.e("+ServiceCreateFactory++","就是获取不到baseurl,其实Znet获取不到任何信息");
            }
        }
        // The Retrofit is built from the baseUrl argument in every branch; the ZNet values above
        // are only initialised and logged.
        Retrofit retrofit = new Retrofit.Builder()
                .client(MyOkHttpClient.getClient(context))
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        return retrofit.create(service);
    }
}
