/*
 * Rounds and does arithmetic on money-like values through BigDecimal, always with HALF_UP. Double
 * inputs go through BigDecimal.valueOf, so they use the double's shortest decimal text. Text
 * inputs pass through decimal(). Results come back either as plain strings or as doubles.
 */
package com.zendara.android.commonlib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number helpers. The bigDecimalConvertStrN methods round half up and drop trailing zeros:
 * 1 and 3 keep up to that many decimals, 2 up to two, 6 and 8 up to two, 7 up to three.
 */
public class NumberUtil {

    /**
     * Null, empty or unparsable text becomes 0, never an exception; trimming lets " 1.5 " read as
     * 1.5.
     */
    private static BigDecimal decimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(double value, int scale) {
        // valueOf is what makes 2.345 round to 2.35 rather than to 2.34. toPlainString keeps
        // stripped values out of exponent form: 1200 strips to 1.2E+3 but prints "1200".
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String bigDecimalConvertStr(double value, int scale) {
        return plain(value, scale);
    }

    public static String bigDecimalConvertStr1(double value) {
        return plain(value, 1);
    }

    public static String bigDecimalConvertStr1(String value) {
        return decimal(value).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String bigDecimalConvertStr2(double value) {
        return plain(value, 2);
    }

    public static String bigDecimalConvertStr2(String value) {
        return decimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String bigDecimalConvertStr3(double value) {
        return plain(value, 3);
    }

    public static String bigDecimalConvertStr3(String value) {
        return decimal(value).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String bigDecimalConvertStr6(double value) {
        return plain(value, 2);
    }

    public static String bigDecimalConvertStr7(double value) {
        return plain(value, 3);
    }

    public static String bigDecimalConvertStr8(double value) {
        return plain(value, 2);
    }

    /**
     * Always two decimals, e.g. 3 gives "3.00".
     */
    public static String formatAmount(double value) {
        // The value is rounded first, e.g. 2.005 becomes 2.01. DecimalFormat then forces the two
        // digits, and it takes its decimal separator from the device's default locale.
        return new DecimalFormat("0.00").format(BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP));
    }

    public static String format(double value, int scale) {
        // Unlike plain(), trailing zeros stay, so format(1.5, 3) gives "1.500".
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatPrice(double value) {
        return plain(value, 2);
    }

    public static String formatDecimal(double value) {
        return plain(value, 2);
    }

    /**
     * Text rounded half up to scale decimals.
     */
    public static double formatValueLength(String value, int scale) {
        // Text is rounded exactly before conversion, so "2.675" at scale 2 gives 2.68; bad text
        // gives 0.0.
        return decimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double add(double v1, double v2) {
        // Works on the decimal forms, so add(0.1, 0.2) gives 0.3 instead of 0.30000000000000004.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(String v1, String v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    private static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * 0 to 99 in Chinese numerals, e.g. 12 gives "十二", 21 gives "二十一".
     */
    public static String int2chineseNum(int number) {
        if (number < 10) {
            // Math.max sends negatives to 零 instead of an out-of-bounds index.
            return CHINESE_DIGITS[Math.max(number, 0)];
        }
        int tens = number / 10 % 10;
        int ones = number % 10;
        // A tens digit of 1 is not spoken and a ones digit of 0 is dropped, so 10 gives "十" and 30
        // gives "三十".
        return (tens == 1 ? "" : CHINESE_DIGITS[tens]) + "十" + (ones == 0 ? "" : CHINESE_DIGITS[ones]);
    }
}
