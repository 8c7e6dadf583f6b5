/*
 * Application base class that installs multidex support, sets StrictMode policies at start-up and
 * then initialises the shared library through CommonLib. It exposes itself as a static singleton
 * and forwards network interceptors to the library. It answers token and user callbacks by saving
 * or clearing them through the cache utilities. It also offers a check that several runtime
 * permissions are all granted.
 */
package com.zendara.android.commonlib.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.listeners.TokenListener;
import com.zendara.android.commonlib.listeners.UserListener;
import com.zendara.android.commonlib.utils.cache.TokenUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;

import okhttp3.Interceptor;

public class BaseApplication extends MultiDexApplication implements TokenListener, UserListener<UserInfoBean> {

    private static BaseApplication instance;

    /**
     * Null until onCreate has run, since only onCreate sets the instance.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before super.attachBaseContext so that classes held in secondary dex files can be
        // loaded afterwards.
        MultiDex.install(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init runs, so getInstance is non-null during library start-up.
        instance = this;
        StrictMode.ThreadPolicy.Builder threadPolicyBuilder = new StrictMode.ThreadPolicy.Builder();
        StrictMode.setThreadPolicy(threadPolicyBuilder.build());
        threadPolicyBuilder.detectDiskReads()
                .detectDiskWrites()
                .detectCustomSlowCalls()
                .detectNetwork()
                .permitDiskReads()
                .penaltyLog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            threadPolicyBuilder.detectResourceMismatches();
        }
        StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(vmPolicyBuilder.build());
        vmPolicyBuilder.detectActivityLeaks()
                .detectLeakedClosableObjects()
                .detectLeakedClosableObjects()
                .detectLeakedRegistrationObjects()
                .detectLeakedSqlLiteObjects()
                .penaltyLog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            vmPolicyBuilder.detectFileUriExposure();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vmPolicyBuilder.detectCleartextNetwork();
        }
        init(this);
    }

    private static void init(BaseApplication instance) {
        CommonLib.init(instance);
    }


    public static void addInterceptor(Interceptor interceptor) {
        // A null interceptor is silently ignored.
        if (interceptor != null) {
            CommonLib.addInterceptor(interceptor);
        }
    }

    @Override
    public void tokenUpdate(TokenBean token) {
        // The token and user callbacks only delegate to TokenUtil and UserUtil, which save or
        // clear the stored values.
        TokenUtil.saveToken(token);
    }

    @Override
    public void tokenClear() {
        TokenUtil.clearToken();
    }

    @Override
    public void userUpdate(UserInfoBean bean) {
        UserUtil.saveUserInfo(bean);
    }

    @Override
    public void userClear() {
        UserUtil.clearUserInfo();
    }

    public boolean hasPermission(String... permissions) {
        // Returns false at the first permission not granted. With no arguments the loop never runs
        // and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
