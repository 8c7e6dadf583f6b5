package com.zendara.android.commonlib.utils;

import java.util.regex.Pattern;

/**
 * Input checks by regular expression. A null input never matches. The password checks accept 8
 * to 20 characters made of exactly the kinds their names give (Char = letter, No = digit,
 * Special = other printable character), each kind present at least once; isSpecialNoChar2 takes
 * all three kinds.
 */
public class RegularExpressionUtil {

    private static final String SPECIAL = "[^A-Za-z0-9\\s]";

    private static boolean matches(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }

    private static boolean two(String input, String kindA, String kindB) {
        return matches("^(?=.*" + kindA + ")(?=.*" + kindB + ")(?:" + kindA + "|" + kindB + "){8,20}$", input);
    }

    public static boolean isCharNo(String input) {
        return two(input, "[A-Za-z]", "[0-9]");
    }

    public static boolean isNoSpecial(String input) {
        return two(input, "[0-9]", SPECIAL);
    }

    public static boolean isCharSpecial(String input) {
        return two(input, "[A-Za-z]", SPECIAL);
    }

    public static boolean isNoCharSpecial(String input) {
        return isSpecialNoChar2(input);
    }

    public static boolean isSpecialNoChar(String input) {
        return two(input, SPECIAL, "[0-9]");
    }

    public static boolean isSpecialNoChar2(String input) {
        return matches("^(?=.*[A-Za-z])(?=.*[0-9])(?=.*" + SPECIAL + ")(?:[A-Za-z0-9]|" + SPECIAL + "){8,20}$", input);
    }

    /**
     * True for a weak pay password: one character repeated, e.g. "111111".
     */
    public static boolean isOneCharRepeated(String input) {
        return matches("^(.)\\1+$", input);
    }

    public static boolean isTelephone(String input) {
        return matches("^1[3-9]\\d{9}$", input);
    }

    public static boolean isFixedTelephone(String input) {
        return matches("^0\\d{2,3}-?\\d{7,8}$", input);
    }

    public static boolean is400FixedTelephone(String input) {
        return matches("^400-?\\d{3}-?\\d{4}$", input);
    }

    public static boolean containsFixedDigit(String input) {
        return input != null && input.contains("-");
    }

    public static boolean isBeginZero(String input) {
        return matches("^0.*", input);
    }

    public static boolean isBeginOne(String input) {
        return matches("^1.*", input);
    }

    public static boolean isBeginFour(String input) {
        return matches("^4.*", input);
    }

    public static boolean isNumber(String input) {
        return matches("^\\d+$", input);
    }

    /**
     * A vehicle plate: province, letter, then 5 (ordinary) or 6 (new energy) letters or digits.
     */
    public static boolean isVehicleNo(String input) {
        return matches("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}$", input);
    }

    public static boolean isCarnumberNO(String input) {
        return isVehicleNo(input);
    }

    public static boolean isCarNumber(String input) {
        return isVehicleNo(input);
    }
}
