/*
 * Checks DateValidator.isTimestampIntervalValid at each edge of its limit. For a normal shipper 30
 * days pass and 31 fail, and for an inner shipper 90 pass and 91 fail. An end before the start and
 * a start of 0 are both refused.
 */
package com.zendara.android.sellercommonlib.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The goods validity range that the create-goods form checks: a month, three months for an inner shipper. */
public class DateValidatorTest {
  /**
   * One day is 86,400,000 ms; the L suffix makes the product a long.
   */
  private static final long DAY = 24 * 60 * 60 * 1000L;
  /**
   * A fixed epoch-millisecond start keeps the cases repeatable; 0 is used below as the unset
   * start.
   */
  private static final long START = 1_700_000_000_000L;

  @Test
  public void rangeIsLimitedToAMonthOrThreeForInnerShippers() {
    assertTrue(DateValidator.isTimestampIntervalValid(START, START + 30 * DAY, false));
    assertFalse(DateValidator.isTimestampIntervalValid(START, START + 31 * DAY, false));
    assertTrue(DateValidator.isTimestampIntervalValid(START, START + 90 * DAY, true));
    assertFalse(DateValidator.isTimestampIntervalValid(START, START + 91 * DAY, true));
  }

  @Test
  public void endBeforeStartOrUnsetIsRefused() {
    assertFalse(DateValidator.isTimestampIntervalValid(START + DAY, START, true));
    assertFalse(DateValidator.isTimestampIntervalValid(0, START, false));
  }
}
