/*
 * Sends every public call through one helper; shortToast, showToast and show all use the short
 * duration, LongToast the long one.
 */
package com.zendara.android.commonlib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts; an empty text or a null context shows nothing.
 */
public class ToastUtil {

    private static void toast(Context context, String text, int duration) {
        if (context != null && !TextUtils.isEmpty(text)) {
            // The application context keeps the toast from holding on to an activity that may
            // finish while it shows.
            Toast.makeText(context.getApplicationContext(), text, duration).show();
        }
    }

    public static void shortToast(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void LongToast(Context context, String text) {
        toast(context, text, Toast.LENGTH_LONG);
    }
}
