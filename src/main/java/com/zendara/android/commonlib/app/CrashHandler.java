/*
 * Single handler for the whole process. On init it installs itself as the default
 * uncaught-exception handler and remembers the handler it replaced, so each crash is logged first
 * and then passed on.
 */
package com.zendara.android.commonlib.app;

import android.content.Context;
import android.util.Log;

/**
 * 崩溃处理: logs an uncaught exception with the app version, then hands it to the handler that
 * was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        // The check stops a second init from saving this instance as the previous handler, which
        // would make uncaughtException call itself over and over.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The app version is read through the context stored by the most recent init.
        Log.e("+CrashHandler+", "crash in " + thread.getName() + ", app version "
                + com.zendara.android.commonlib.utils.AppUtil.getVersion(context), throwable);
        // If no handler was installed before this one, the exception goes no further than the log
        // line.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
