/*
 * Sets up crash handling off the main thread: enqueueWork keeps the caller's context in a static
 * field, and onHandleWork later passes that context to CrashHandler.init.
 */
package com.zendara.android.commonlib.app;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

public class InitJobIntentService extends JobIntentService {
    public static void enqueueWork(Context context, Intent work) {
        mContext = context;
        enqueueWork(context, InitJobIntentService.class, 11, work);
    }

    private static Context mContext;

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        //初始化崩溃处理
        CrashHandler.getInstance().init(mContext);
    }
}
