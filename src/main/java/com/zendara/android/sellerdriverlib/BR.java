/*
 * Integer ids for data-binding variables: _all is 0 and viewmodel is 1.
 */
package com.zendara.android.sellerdriverlib;

public class BR {
  public static final int _all = 0;

  public static final int viewmodel = 1;
}
