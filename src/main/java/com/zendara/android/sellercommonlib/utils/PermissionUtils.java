/*
 * Reports whether any of the given permissions has shouldShowRequestPermissionRationale false on
 * Android 6.0 and later. On earlier versions it always returns false.
 */
package com.zendara.android.sellercommonlib.utils;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class PermissionUtils {
    /**
     * 判断多个权限是否需要申请
     *
     * @param activity    页面
     * @param permissions 权限数组
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String[] permissions) {
        boolean permissionNeedRequest = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                // Returns true at the first permission whose rationale flag is false. The flag is
                // false for permissions already granted, never requested, or denied with "don't
                // ask again". An empty array gives false.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return true;
                }
            }
        }
        return permissionNeedRequest;
    }
}
