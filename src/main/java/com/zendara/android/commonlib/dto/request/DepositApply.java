/*
 * Serializable request body carrying a deposit amount and an integer type.
 */
package com.zendara.android.commonlib.dto.request;

import java.io.Serializable;

public class DepositApply implements Serializable {

  public double amount;
  public int type;
}
