/*
 * Two integer constants for data binding: _all is 0, viewmodel is 1.
 */
package com.zendara.android.seller;

public class BR {
    public static final int _all = 0;
    public static final int viewmodel = 1;
}
