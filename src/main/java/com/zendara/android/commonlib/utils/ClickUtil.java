package com.zendara.android.commonlib.utils;

/**
 * Filters clicks that follow the last accepted one within 500 ms.
 */
public class ClickUtil {

    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        boolean isFast = currentClickTime - lastClickTime < MIN_DELAY_TIME;
        if (!isFast) {
            lastClickTime = currentClickTime;
        }
        return isFast;
    }
}
