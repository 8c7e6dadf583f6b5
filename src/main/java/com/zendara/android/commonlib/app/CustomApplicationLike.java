/*
 * Serves as the Tinker application delegate. While the base context is attached, it installs
 * MultiDex, hooks Bugly's Tinker support with a listener that logs each patch event, sets
 * StrictMode policies, and stores the context and itself in static fields. onCreate then
 * initializes Bugly. The static addInterceptor methods hand OkHttp interceptors to CommonLib, and
 * the header-adding one reads the static context on every request, so onBaseContextAttached must
 * have run before such a request passes through.
 */
package com.zendara.android.commonlib.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import cc.solrevel.android.netlib.base.ZNet;

import com.zendara.android.commonlib.utils.AppUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description: Base类的Application
 */
public class CustomApplicationLike extends DefaultApplicationLike {

    /**
     * Set near the end of onBaseContextAttached, so getInstance returns null before the base
     * context is attached.
     */
    private static CustomApplicationLike instance;
    /**
     * Holds the base context from onBaseContextAttached; the device-header interceptor reads it on
     * each request to look up the app version.
     */
    private static Context context;

    public CustomApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    public static CustomApplicationLike getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs after super.onCreate, by which time onBaseContextAttached has already installed
        // Tinker through Beta.
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", true);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        context = base;

        // MultiDex is installed before Tinker and the listener classes are touched, so classes
        // kept in secondary dex files can be loaded.
        MultiDex.install(base);


        // 这里使用bugly
        Beta.installTinker(this);

        // Each callback only logs and none changes app state, so replacing this listener alters
        // logging alone.
        Beta.betaPatchListener = new BetaPatchListener() {

            @Override
            public void onPatchReceived(String s) {
                Log.e("onPatchReceived: ", "补丁下载地址" + s);
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                // The percentage uses integer division in long before the int cast, and a zero
                // total gives 0 rather than dividing by zero. For example, 512 saved of 2048 gives
                // 51200 / 2048 = 25, logged as "25%" after the downloading text.
                Log.e("onDownloadReceived: ", "补丁下载地址" +
                        String.format(Locale.getDefault(),
                                "%s %d%%",
                                Beta.strNotificationDownloading,
                                (int) (totalLength == 0 ? 0 : savedLength * 100 / totalLength)));
            }

            @Override
            public void onDownloadSuccess(String msg) {
                Log.e("onDownloadSuccess: ", "补丁下载成功");
            }

            @Override
            public void onDownloadFailure(String msg) {
                Log.e("onDownloadFailure: ", "补丁下载失败");
            }

            @Override
            public void onApplySuccess(String msg) {
                Log.e("onApplySuccess: ", "补丁应用成功");
            }

            @Override
            public void onApplyFailure(String msg) {
                Log.e("onApplyFailure: ", "补丁应用失败");
            }

            @Override
            public void onPatchRollback() {
                Log.e("onPatchRollback: ", "补丁应用失败");
            }
        };
//        开启严苛模式
        StrictMode.ThreadPolicy.Builder tBuilder = new StrictMode.ThreadPolicy.Builder();
//        当前线程的策略
        StrictMode.setThreadPolicy(tBuilder.build());
        tBuilder.detectDiskReads()
                .detectDiskWrites()
                .detectCustomSlowCalls()
                .detectNetwork()
                .permitDiskReads()
                .penaltyLog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tBuilder.detectResourceMismatches();
        }

        CustomApplicationLike.instance = this;

        StrictMode.VmPolicy.Builder vBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(vBuilder.build());
        vBuilder.detectActivityLeaks()
                .detectLeakedClosableObjects() // Closable
                .detectLeakedClosableObjects() // 所有实现Closeable 未关闭
                .detectLeakedRegistrationObjects() // BroadcastReceiver ServiceConnection
                .detectLeakedSqlLiteObjects()
                .penaltyLog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            vBuilder.detectFileUriExposure();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vBuilder.detectCleartextNetwork();
        }

    }

    /**
     * Registers an interceptor that copies each outgoing request and adds device-type, device-id
     * and app-version headers. deviceId is captured once here, while the version is looked up on
     * every request from the static context. OkHttp rejects null header values, so a null deviceId
     * makes each request through this interceptor throw.
     */
    public static void addInterceptor(String deviceId) {
        Log.e("+CustomApplicationLike+", "addInterceptor--->" + deviceId);
        CommonLib.addInterceptor(
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder()
                                .addHeader("device-type", ZNet.getDeviceType())
                                .addHeader("device-id", deviceId);
                        return chain.proceed(builder.addHeader("app-version", AppUtil.getAppVersion(context)).build());
                    }
                });
    }

    /**
     * A null interceptor is ignored instead of being passed on to CommonLib.
     */
    public static void addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            CommonLib.addInterceptor(interceptor);
        }
    }
}
