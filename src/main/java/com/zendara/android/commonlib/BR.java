/*
 * Holds binding variable ids: 0 for all variables, 1 for viewmodel.
 */
package com.zendara.android.commonlib;

public class BR {
  public static final int _all = 0;

  public static final int viewmodel = 1;
}
