/*
 * Converts dp to pixels and reads the screen size and the system bar heights from the context's
 * resources. Each call reads the current display metrics or platform dimension, and nothing is
 * cached.
 */
package com.zendara.android.commonlib.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes in pixels.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive sizes to the nearest pixel, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5, cast to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return getScreenH(context);
    }

    private static int systemDimen(Context context, String name) {
        Resources resources = context.getResources();
        // Looks the name up among the platform's own "android" dimension resources; an unknown
        // name gives id 0, so the caller gets 0 instead of an exception.
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getStatusHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return getStatusHeight(context);
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }
}
