/*
 * Runs one-off SDK setup off the main thread as queued work: each handled intent registers the app
 * for WeChat sharing and starts Bugly crash reporting, ignoring the intent's contents.
 */
package com.zendara.android.sellercommonlib.app;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.zendara.android.sharedlib.WXSharedUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class InitializeService extends JobIntentService {

    /**
     * Convenience method for enqueuing work in to this service.
     *
     * @param context
     * @param intent
     */
    public static void enqueueWork(Context context, Intent intent) {

        // Every call uses job id 1, which JobIntentService expects to stay the same for this
        // service class.
        enqueueWork(context, InitializeService.class, 1, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        //微信注册
        WXSharedUtil.getInstance().regToWx(this,"YOUR_WECHAT_APP_ID");

        //Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
