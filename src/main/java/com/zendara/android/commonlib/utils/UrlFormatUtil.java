/*
 * Adds a default scheme to URL strings that lack one.
 */
package com.zendara.android.commonlib.utils;

import android.text.TextUtils;

public class UrlFormatUtil {

    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        return url;
    }

}
