// Stand-in for AppUpdate's DownloadManager (com.azhon.appupdate): downloads the APK over HTTP with progress, then opens the installer.
package com.azhon.appupdate.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.ApkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static final int NOTIFY_ID = 1011;
    private static DownloadManager instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) { this.apkName = apkName; return this; }
    public DownloadManager setApkUrl(String apkUrl) { this.apkUrl = apkUrl; return this; }
    public DownloadManager setSmallIcon(int smallIcon) { this.smallIcon = smallIcon; return this; }
    public DownloadManager setConfiguration(UpdateConfiguration configuration) { this.configuration = configuration; return this; }

    /** The authority of the app's FileProvider as declared in its manifest, or "" when it declares none. */
    public String getAuthorities() {
        try {
            ProviderInfo[] providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo p : providers) {
                    if ("androidx.core.content.FileProvider".equals(p.name)) {
                        return p.authority;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    /**
     * This stub starts the transfer at once on a plain thread with OkHttp; the library's
     * download() first checks the URL, name and icon and then hands the work to its download
     * service or its update dialog.
     */
    public void download() {
        if (downloading) {
            return;
        }
        downloading = true;
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        if (configuration.isShowBgdToast()) {
            Toast.makeText(context, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.start();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                final File apk = new File(dir, apkName);
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute();
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new java.io.IOException("HTTP " + response.code() + " for " + apkUrl);
                    }
                    final int max = (int) body.contentLength();
                    int done = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            int percent = max > 0 ? (int) (done * 100L / max) : -1;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                progress(listener, max, done);
                            }
                        }
                    }
                    if (configuration.isEnableLog()) {
                        Log.d(TAG, "downloaded " + done + " bytes to " + apk);
                    }
                    finish(listener, apk, null);
                } catch (final Exception e) {
                    apk.delete();
                    finish(listener, null, e);
                }
            }
        }).start();
    }

    private void progress(final OnDownloadListener listener, final int max, final int progress) {
        main.post(new Runnable() {
            @Override
            public void run() {
                notifyProgress(max, progress, false);
                if (listener != null) {
                    listener.downloading(max, progress);
                }
            }
        });
    }

    private void finish(final OnDownloadListener listener, final File apk, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                downloading = false;
                notifyProgress(1, 1, true);
                if (listener != null) {
                    if (e != null) {
                        listener.error(e);
                    } else {
                        listener.done(apk);
                    }
                }
                if (e == null && configuration.isJumpInstallPage()) {
                    String authorities = getAuthorities();
                    try {
                        ApkUtil.installApk(context, authorities.isEmpty() ? context.getPackageName() : authorities, apk);
                    } catch (RuntimeException installError) {
                        Log.e(TAG, "cannot open the installer", installError);
                    }
                }
            }
        });
    }

    private void notifyProgress(int max, int progress, boolean end) {
        if (!configuration.isShowNotification()) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (end) {
            nm.cancel(NOTIFY_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(TAG, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        nm.notify(NOTIFY_ID, new NotificationCompat.Builder(context, TAG)
                .setSmallIcon(smallIcon)
                .setContentTitle(apkName)
                .setOnlyAlertOnce(true)
                .setProgress(Math.max(max, 0), progress, max <= 0)
                .build());
    }
}
