/*
 * Checks that two positive epoch-millisecond timestamps are in order and at most 30 days apart, or
 * 90 days when isInner is true.
 */
package com.zendara.android.sellercommonlib.utils;

public class DateValidator {
    /**
     * 30 × 86,400,000 = 2,592,000,000 ms, which is past the int range, so the final 1000L makes
     * the last multiplication long.
     */
    private static final long MAX_INTERVAL_MS = 30 * 24 * 60 * 60 * 1000L; // 一个月（毫秒）
    private static final long MAX_INTERVAL_MS_INNER = 90 * 24 * 60 * 60 * 1000L; // 三个月（毫秒）
    public static boolean isTimestampIntervalValid(long startTimestamp, long endTimestamp,boolean isInner) {
        if (startTimestamp <= 0 || endTimestamp <= 0) {
            return false;
        }
        // Equal timestamps pass this check, giving an interval of 0, which is valid.
        if (startTimestamp > endTimestamp) {
            return false;
        }

        long interval = endTimestamp - startTimestamp;
        return isInner?interval <= MAX_INTERVAL_MS_INNER:interval <= MAX_INTERVAL_MS;
    }
}
