/*
 * Holds the router path string for the shared web page screen.
 */
package com.zendara.android.commonlib;

public class CommonRouterList {
    /**
     * 网页activity
     */
    public static final String WEB_ACTIVITY = "/commonlib/WebActivity";

}
