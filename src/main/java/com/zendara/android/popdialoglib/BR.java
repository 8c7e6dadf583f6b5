/*
 * Holds integer ids for binding variables: 0 for _all and 1 for viewmodel.
 */
package com.zendara.android.popdialoglib;

public class BR {
    public static final int _all = 0;
    public static final int viewmodel = 1;
}
