/*
 * Holds integer ids for data-binding variables, one per bound name.
 */
package com.zendara.android.sellerplanlib;

public class BR {
    public static final int _all = 0;

    public static final int viewmodel = 1;
}
