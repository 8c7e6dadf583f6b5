/*
 * Builds one process-wide OkHttpClient on the first getClient call, from a shared static builder.
 * The client gets chunked body logging, a disk cache, a CacheInterceptor, default 60-second
 * timeouts, connection retry, and the platform's default certificate and hostname checks. The
 * static setters change only that shared builder and the fields, so they shape the client only
 * when called before the first getClient. Once built, mClient is kept and is never rebuilt by any
 * code here. The constructor runs only for its side effect of assigning mClient.
 */
package cc.solrevel.android.netlib.request;

import android.content.Context;
import android.util.Log;

import cc.solrevel.android.netlib.interceptor.CacheInterceptor;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * desc   : okhttp基本配置
 */
public class MyOkHttpClient {

    /**
     * Stays null until setCacheFile or the constructor assigns it; a file set beforehand is kept
     * by the constructor instead of the default path.
     */
    private static File cacheFile;
    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes.
     */
    private static long cacheSize = 30 * 1024 * 1024;   //缓存空间，默认30M
    private static int defaultTimeout = 60; //默认请求超时时间，秒
    private static OkHttpClient mClient;
    private static OkHttpClient.Builder mClientBuilder;

    /**
     * The instance is thrown away; only the static mClient it assigns matters.
     */
    private MyOkHttpClient(Context context) {

        //日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new
                HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Messages longer than 3072 characters are logged in 3072-character pieces. For
                // example, a 7000-character body gives the pieces 0-3072, 3072-6144 and 6144-7000.
                if (message.length() <= 3 * 1024) {
                    Log.d("HttpRequestState", "OkHttp: " + message);
                } else {
                    int msgLength = message.length();
                    int start = 0;
                    int end = start + 3 * 1024;
                    while (start < msgLength) {
                        Log.d("HttpRequestState", "OkHttp: " + message.substring(start, Math.min(end, msgLength)));
                        start = end;
                        end = start + 3 * 1024;
                    }
                }
            }
        });

        //根据okhttp的log等级，设置拦截器的log等级
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor
                .Level.BODY);

        // When no cache file was set, a default cacheData directory is used under a solrevel
        // folder in the external cache dir, and it is created if absent.
        if (cacheFile == null) {
            cacheFile = new File(context.getExternalCacheDir() + File.separator + "solrevel", "cacheData");
        }
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        //设置缓存路径和缓存空间大小
        final Cache cache = new Cache(cacheFile.getAbsoluteFile(), cacheSize);
        CacheInterceptor cacheInterceptor = new CacheInterceptor(context);
        // The chain goes onto the shared builder, so interceptors added earlier through
        // setInterceptor run before the logging one. The cache set here replaces any cache set by
        // setCacheFile or setCacheSize, but it is built from the same cacheFile and cacheSize
        // fields. The cast needs the first trust manager to be an X509TrustManager.
        mClient = getClientBuilder()
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(defaultTimeout, TimeUnit.SECONDS)
                .writeTimeout(defaultTimeout, TimeUnit.SECONDS)
                .readTimeout(defaultTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .cache(cache)
                .addInterceptor(cacheInterceptor)
                .sslSocketFactory(getSSLSocketFactory(), (X509TrustManager) getTrustManager()[0])
                .hostnameVerifier(getHostnameVerifier())
                .build();
    }

    public static OkHttpClient getClient(Context context) {
        // Holding the lock makes concurrent first callers build the client only once; the
        // constructor's nested getClientBuilder call re-enters the same lock.
        synchronized (MyOkHttpClient.class) {
            if (mClient == null) {
                new MyOkHttpClient(context);
            }
        }
        return mClient;
    }

    /**
     * Every setter and the constructor share this one builder under the class lock.
     */
    public static OkHttpClient.Builder getClientBuilder() {
        synchronized (MyOkHttpClient.class) {
            if (mClientBuilder == null) {
                mClientBuilder = new OkHttpClient.Builder();
            }
        }
        return mClientBuilder;
    }

    /**
     * 默认超时时间
     * @return
     */
    public static int getDefaultTimeout() {
        return defaultTimeout;
    }

    /**
     *设置默认超时时间
     * @param defaultTimeout
     */
    public static void setDefaultTimeout(int defaultTimeout) {
        // Updates both the field read by the constructor and the shared builder; a client that is
        // already built keeps its old timeouts.
        MyOkHttpClient.defaultTimeout = defaultTimeout;
        MyOkHttpClient.getClientBuilder()
                .connectTimeout(defaultTimeout, TimeUnit.SECONDS)
                .writeTimeout(defaultTimeout,TimeUnit.SECONDS)
                .readTimeout(defaultTimeout,TimeUnit.SECONDS);
    }

    /**
     * 文件缓存获取地址
     * @return
     */
    public static File getCacheFile() {
        return cacheFile;
    }

    /**
     * 设置文件缓存地址
     * @param cacheFile
     */
    public static void setCacheFile(File cacheFile) {
        // Null is accepted. The builder's cache changes only for an existing directory; otherwise
        // the constructor creates the directory and sets the cache itself.
        MyOkHttpClient.cacheFile = cacheFile;
        if (cacheFile != null && cacheFile.exists()) {
            Cache cache = new Cache(MyOkHttpClient.cacheFile.getAbsoluteFile(), cacheSize);
            getClientBuilder().cache(cache);
        }
    }

    /**
     * 获取缓存空间
     * @return
     */
    public static long getCacheSize() {
        return cacheSize;
    }

    /**
     * 设置缓存容量，默认是30M
     * @param cacheSize
     */
    public static void setCacheSize(long cacheSize) {
        // A new Cache is set on the builder only if the cache directory already exists; otherwise
        // the size takes effect when the constructor builds its cache.
        MyOkHttpClient.cacheSize = cacheSize;
        if (cacheFile != null && cacheFile.exists()) {
            Cache cache = new Cache(MyOkHttpClient.cacheFile.getAbsoluteFile(), MyOkHttpClient.cacheSize);
            getClientBuilder().cache(cache);
        }
    }

    /**
     * 添加自定义拦截器
     * @param intercepor
     */
    public static void setInterceptor(Interceptor intercepor) {
        if (intercepor != null) {
            // Registered as both an application and a network interceptor, so it runs once per
            // call and again on each network exchange, but not at the network level for responses
            // served from the cache.
            getClientBuilder().addInterceptor(intercepor).addNetworkInterceptor(intercepor);
        }
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            // It is initialised with the platform's default trust managers; any failure is
            // rethrown unchecked, which would abort client construction.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, getTrustManager(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 使用系统默认的证书校验
    private static TrustManager[] getTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier(){
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

}
