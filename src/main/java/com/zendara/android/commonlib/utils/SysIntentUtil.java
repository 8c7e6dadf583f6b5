package com.zendara.android.commonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a job to a system app.
 */
public class SysIntentUtil {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
