/*
 * Integer ids for the data-binding variables _all and viewmodel.
 */
package com.zendara.android.sellermelib;

public class BR {
    public static final int _all = 0;

    public static final int viewmodel = 1;
}
