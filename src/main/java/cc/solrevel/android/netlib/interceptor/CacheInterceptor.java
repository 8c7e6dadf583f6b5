/*
 * OkHttp interceptor that checks connectivity once per request, forces a cache read while offline
 * and rewrites the response cache headers according to that same check.
 */
package cc.solrevel.android.netlib.interceptor;

import android.content.Context;

import java.io.IOException;

import cc.solrevel.android.netlib.util.NetworkUtil;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存拦截器：无网络时读缓存（最长4周），有网络时不使用缓存内容
 */
public class CacheInterceptor implements Interceptor {
    /**
     * Four weeks in seconds: 60*60*24*28 = 2,419,200.
     */
    private static final int MAX_STALE = 60 * 60 * 24 * 28;
    private final Context context;

    public CacheInterceptor(Context context) {
        // Prefers the application context so the interceptor does not hold a shorter-lived one,
        // and falls back to the given context if that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean connected = NetworkUtil.isNetworkConnected(context);
        if (!connected) {
            // FORCE_CACHE makes OkHttp answer only from the cache, with a 504 response when
            // nothing is stored.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        if (connected) {
            return response.newBuilder().removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=0").build();
        }
        // While offline, the response is marked usable from cache up to four weeks past its
        // freshness.
        return response.newBuilder().removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=" + MAX_STALE).build();
    }
}
