// Stand-in for AppUpdate's UIUtils (com.azhon.appupdate): dp/px conversion for the progress bars.
package com.azhon.appupdate.numberprogressbar;

import android.content.Context;

public final class UIUtils {
    private UIUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
