package com.zendara.android.sellercommonlib.utils;

/**
 * The seller screens' name for the decimal amount filter of popdialoglib.
 */
public class MoneyInputFilter extends com.zendara.android.popdialoglib.util.MoneyInputFilter {
}
