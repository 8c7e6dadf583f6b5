/*
 * Holds data-binding variable ids: _all is 0, viewmodel is 1.
 */
package com.zendara.android.sellerorderlib;

public class BR {
    public static final  int _all=0X00;
    public static final  int viewmodel=0X01;
}
