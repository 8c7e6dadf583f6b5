/*
 * Formats and checks strings for phone numbers, bank cards, ID numbers, amounts and weights, and
 * keeps Android text fields formatted while the user types. Most methods are standalone static
 * helpers; formatGoodsUnit delegates to formatNumStrByPattern, checkIDCardDate to
 * isValidDateJava8, splitNum to RegularExpressionUtil.isTelephone, and maxInput falls through to
 * isOnlyPointNumber for decimal trimming. maxInput and isOnlyPointNumber detach the supplied
 * TextWatcher before each wrapped setText and reattach it afterwards, so the listener that called
 * them is not re-entered by those edits. The only shared state is the pair of digit and unit
 * tables read by convertInt.
 */
package com.zendara.android.commonlib.utils;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import cc.solrevel.zedittextlib.ClearEditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Random;

public class StringUtil {
    /**
     * Groups the first 11 characters as 3-4-4 with spaces and drops anything after them, e.g.
     * "13812345678" becomes "138 1234 5678"; shorter input and null are returned unchanged.
     */
    public static String phoneForm(String str) {
        String ret;
        if (str != null) {
            if (str.length() >= 11) {
                StringBuilder sb = new StringBuilder();
                sb.append(str.substring(0, 3)).append(" ")
                        .append(str.substring(3, 7)).append(" ")
                        .append(str.substring(7, 11));
                ret = sb.toString();
            } else {
                ret = str;
            }
        } else {
            ret = null;
        }
        return ret;
    }

    /**
     * 去除中间四位手机号
     *
     * @param str str
     * @return 电话号码
     */
    public static String phoneDesensitization(String str) {
        String ret;
        if (str == null) {
            ret = null;
        } else if (str.length() >= 11) {
            StringBuilder sb = new StringBuilder();
            // Characters 3 to 6 are replaced by a fixed mask and anything past the eleventh
            // character is dropped, e.g. "13812345678" gives "138 **** 5678".
            sb.append(str.substring(0, 3)).append(" **** ")
                    .append(str.substring(7, 11));
            ret = sb.toString();
        } else {
            ret = str;
        }
        return ret;
    }

    /**
     * Strips existing spaces, then adds a space after every fourth character; trim removes the one
     * left after a final full group, e.g. "62220201" becomes "6222 0201". Null or empty input is
     * returned as is.
     */
    public static String formatBankCardNum(String string) {
        String ret = string;
        if (!TextUtils.isEmpty(string)) {
            StringBuilder stringBuilder = new StringBuilder();
            string = string.replaceAll(" ", "");
            for (int i = 1; i <= string.length(); i++) {
                if ((i % 4) == 0) {
                    stringBuilder.append(string.charAt(i - 1));
                    stringBuilder.append(" ");
                } else {
                    stringBuilder.append(string.charAt(i - 1));
                }
            }
            string = stringBuilder.toString();
            ret = string.trim();
        }
        return ret;
    }

    /**
     * Takes the arguments of a text-change callback: s is the new text, and start + count below
     * its length means the edit was not at the end. An edit at the end reformats only when the
     * length is a multiple of 5, i.e. a fifth character just followed a full group, e.g. "12345"
     * becomes "1234 5".
     */
    public static void formatBankCardNum(EditText editText, CharSequence s, int start, int lengthBefore, int count) {
        boolean isInsert = (start + count < s.length());
        boolean isAppend = false;  //在后面追加
        if (!isInsert && s.length() > 0 && s.length() % 5 == 0) {
            isAppend = true;
        }
        if (isInsert || isAppend) {
            // 每四位数字之间插入一个空格
            String inputStr = s.toString().replace(" ", "");
            StringBuilder resultStr = new StringBuilder();
            for (int i = 0; i < inputStr.length(); i += 4) {
                if (i > 0) {
                    resultStr.append(" ");
                }
                if ((i + 4) <= inputStr.length()) {
                    resultStr.append(inputStr.substring(i, i + 4));
                } else {
                    resultStr.append(inputStr.substring(i));
                }
            }
            editText.setText(resultStr);
            // Only a middle edit of at most one character gets a computed cursor position; every
            // other reformat puts the cursor at the end.
            if (isInsert && (count <= 1)) {    //在中间插入或删除一个字符时修正光标位置
                if (isInsert) {
                    // count 0 means characters were deleted.
                    if (count == 0) {  //删除字符
                        // If the position after the deletion falls on a space slot (every fifth
                        // position), the cursor stays at start - lengthBefore, clamped to 0;
                        // otherwise it moves one on, capped at the text length.
                        if (((start - lengthBefore) + 1) % 5 == 0) {
                            editText.setSelection(((start - lengthBefore) > 0 ? (start - lengthBefore) : 0));
                        } else {
                            editText.setSelection(((start - lengthBefore) + 1) > resultStr.length() ? resultStr.length() : ((start - lengthBefore) + 1));
                        }
                    } else if (((start - lengthBefore + count) % 5) == 0) {  //添加以后跳过空格
                        int selection = (start + count - lengthBefore + 1);
                        editText.setSelection(selection >= resultStr.length() ? resultStr.length() : selection);
                    } else {
                        editText.setSelection(start + count - lengthBefore);
                    }
                }
            } else {
                editText.setSelection(editText.getText().toString().length());
            }
        }
    }

    /**
     * 得到银行卡前四 4 数字
     *
     * @param str str
     * @return string
     */
    public static String bankCard(String str) {
        // Keeps the first and last four characters around a fixed mask; four characters or fewer,
        // or null, gives "". A five-character string overlaps, e.g. "12345" gives "1234 **** ****
        // 2345".
        if (str != null && str.length() > 4) {
            return str.substring(0, 4) + " **** **** " + str.substring(str.length() - 4);
        } else {
            return "";
        }
    }

    /**
     * The head length comes from the caller while the tail is always four characters; input not
     * longer than length, or null, gives "".
     */
    public static String idCard(String str, int length) {
        if (str != null && str.length() > length) {
            return str.substring(0, length) + " **** **** " + str.substring(str.length() - 4);
        } else {
            return "";
        }
    }

    /**
     * 3 4 4 分割手机号
     */
    public static String formatPhone344(String phone, String div) {
        // Only exactly 11 characters are split, joined by div, e.g. "13812345678" with "-" gives
        // "138-1234-5678"; other lengths, null and empty are returned unchanged.
        String result = phone;
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() == 11) {
                StringBuilder builder = new StringBuilder();
                builder.append(phone.substring(0, 3)).append(div).append(phone.substring(3, 7)).append(div).append(phone.substring(7));
                result = builder.toString();
            }
        }
        return result;
    }


    /**
     * 0.00格式化显示
     */
    public static String formatNumStrByPattern(String pattern, String num, int decimal) {
        // A non-numeric num makes the BigDecimal constructor throw NumberFormatException. Rounding
        // is half-even before the double conversion, e.g. "1234.5675" with 3 places and
        // "#,##0.000" gives "1,234.568".
        BigDecimal decimalNum = new BigDecimal(num);
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(decimalNum.setScale(decimal, BigDecimal.ROUND_HALF_EVEN).doubleValue());
    }


    /**
     * 货物单位重量格式化
     */
    public static String formatGoodsUnit(String unit, String amount) {
        // A null unit throws here. The two count units get whole numbers; any other unit gets
        // three decimals, e.g. amount "2.5" gives "2.500".
        if (unit.equals("件") || unit.equals("车")) {
            return formatNumStrByPattern("#,##0", amount, 0);
        } else {
            return formatNumStrByPattern("#,##0.000", amount, 3);
        }
    }

    /**
     * 格式化5位金额
     */
    public static String format5Str(String count, int length) {
        String result = count;
        // Integer division, so spacing starts only when count is at least twice length. The regex
        // always groups by five, adding two spaces after each group, e.g. "1234567890" with length
        // 5 gives "12345  67890".
        if ((count.length() / length) > 1) {
            result = count.replaceAll("(.{5})", "$1  ").trim();
        }
        return result;
    }

    /**
     * 拆分手机号码
     */
    public static final String splitNum(String pho) {
        // The second insert is at 8 because the first space shifted the text by one, so a valid
        // number becomes 3-4-4, e.g. "13812345678" gives "138 1234 5678". Null, empty or rejected
        // input is returned unchanged.
        if (!TextUtils.isEmpty(pho)) {
            if (RegularExpressionUtil.isTelephone(pho)) {
                StringBuffer sb = new StringBuffer(pho);
                sb.insert(3, " ");
                sb.insert(8, " ");
                return sb.toString();
            } else {
                return pho;
            }
        } else {
            return pho;
        }
    }

    /**
     * 小数点格式化  传pattern
     */
    public static final String getFormat(String pattern, String tiemStr) {
        // The BigDecimal is formatted directly without a double conversion, so the pattern alone
        // decides the rounding.
        DecimalFormat df = new DecimalFormat(pattern);
        BigDecimal de = new BigDecimal(tiemStr);
        return df.format(de);
    }

    /**
     * 竞价成功数量金额格式化   平均格式
     */
    public static final String getNormalFormat(double douStr) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        // The double goes through its string form so the BigDecimal holds the short decimal, e.g.
        // 1234.5 gives "1,234.50".
        BigDecimal de = new BigDecimal(douStr + "");
        return df.format(de);
    }

    /**
     * 图片集合转换
     */
    public static ArrayList<String> getViewPagerStringArray(String string) {
        // Brackets and double quotes are removed before splitting on commas, e.g.
        // ["a.jpg","b.jpg"] gives a.jpg and b.jpg; spaces around items are kept and an empty
        // string yields one empty element.
        string = string.replace("[", "").replace("]", "").replace("\"", "").replace("\"", "");
        String[] s = string.split(",");
        ArrayList<String> res = new ArrayList<String>();
        for (int i = 0; i < s.length; i++) {
            res.add(s[i]);
        }
        return res;
    }

    /**
     * 小数点截取（如果小数点下最后三位为零截取小数）
     *
     * @param string 金钱字符串
     * @return 处理后的字符串
     */
    public static String endStringFormat(String string) {
        // Text without a dot is returned untouched and ungrouped. A ".000" ending is dropped and
        // the integer grouped, e.g. "12345.000" gives "12,345"; otherwise up to three decimals are
        // kept with trailing zeros removed, e.g. "12345.50" gives "12,345.5".
        if (string.contains(".")) {
            if (string.endsWith(".000")) {
                string = string.replace(".000", "");
                DecimalFormat df = new DecimalFormat("##,###,##0");
                BigDecimal de = new BigDecimal(string);
                string = df.format(de.doubleValue());
            } else {
                string = new DecimalFormat("##,###,##0.###").format(new BigDecimal(string).doubleValue());
            }
        }
        return string;
    }

    /**
     * Clamps the typed value to weightBigDecimal when that is positive, caps the integer length at
     * inputMaxLength, and leaves decimal trimming to isOnlyPointNumber.
     */
    public static void maxInput(ClearEditText editText, int inputMaxLength, int digWeightNum, BigDecimal weightBigDecimal,TextWatcher listener) {
        String etText = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(etText)) {
            if (etText.equals(".")) {
                // This setText is not wrapped in listener removal, so the listener sees "0." next.
                editText.setText("0.");
                editText.setSelection(editText.getText().toString().length());
            } else {
                // A lone "." cannot be parsed by BigDecimal, so it is handled above.
                BigDecimal bigDecimal = new BigDecimal(etText).setScale(digWeightNum, BigDecimal.ROUND_HALF_DOWN);
                // The input is first rounded half-down to digWeightNum places, so with 2 places
                // and a maximum of 10, "10.005" becomes 10.00 and is not clamped. A zero or
                // negative maximum disables clamping.
                if ((weightBigDecimal.doubleValue() > 0) && (weightBigDecimal.compareTo(bigDecimal) == -1)) {
                    String maxText;
                    // After a trailing dot the maximum is shown truncated to 2 or 3 places, e.g.
                    // maximum 50 with "60." and 2 places gives "50.00"; otherwise its own string
                    // form is used.
                    if (digWeightNum == 2 && etText.endsWith(".")) {
                        maxText = weightBigDecimal.setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
                    } else if (digWeightNum == 3 && etText.endsWith(".")) {
                        maxText = weightBigDecimal.setScale(3, BigDecimal.ROUND_DOWN).toPlainString();
                    } else {
                        maxText = "" + weightBigDecimal;
                    }
                    editText.removeTextChangedListener(listener);
                    editText.setText(maxText);
                    editText.setSelection(maxText.length());
                    editText.addTextChangedListener(listener);
                } else if (etText.startsWith(".")) {
                    editText.setText("0" + etText);
                    editText.setSelection(editText.getText().toString().length());
                } else {
                    // Dotless text longer than inputMaxLength is cut, e.g. 5 and "123456" give
                    // "12345"; text with a dot goes to decimal trimming.
                    if (etText.length() >= (inputMaxLength + 1)) {
                        if (!etText.contains(".")) {
                            etText = etText.substring(0, inputMaxLength);
                            editText.removeTextChangedListener(listener);
                            editText.setText(etText);
                            editText.setSelection(etText.length());
                            editText.addTextChangedListener(listener);
                        } else {
                            isOnlyPointNumber(editText, digWeightNum,listener);
                        }
                    } else {
                        isOnlyPointNumber(editText, digWeightNum,listener);
                    }
                }
            }
        }
    }

    /**
     * 显示的数字保留到指定的小数位数
     *
     * @param editText       输入框
     * @param saveDecimalNum 保留小数位数
     */
    public static void isOnlyPointNumber(ClearEditText editText, int saveDecimalNum, TextWatcher listener) {
        String poststr = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(poststr)) {
            // The fraction is truncated, not rounded, e.g. 2 places and "3.14159" give "3.14".
            if (poststr.contains(".") && (poststr.substring(poststr.indexOf(".") + 1).length()) > saveDecimalNum) {
                poststr = poststr.substring(0, poststr.indexOf(".") + saveDecimalNum + 1);
                editText.removeTextChangedListener(listener);
                editText.setText(poststr);
                editText.setSelection(poststr.length());
                editText.addTextChangedListener(listener);
            } else if (poststr.contains("-")) {
                editText.removeTextChangedListener(listener);
                editText.setText("0.00");
                editText.setSelection(4);
                editText.addTextChangedListener(listener);
            }
        }
    }
    /**
     * 订单编号数字自自增
     */
    public static boolean isOrderNumeric(String str) {
        // True when every character is a digit and each is one more than the one before, e.g.
        // "1234" true, "1243" false; an empty string gives true.
        boolean b = true;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                b = false;
                break;
            }
        }
        if (b) {
            for (int i = 0; i < str.length(); i++) {
                if (i > 0) {
                    if ((Integer.parseInt("" + str.charAt(i))) != (Integer.parseInt("" + str.charAt(i - 1)) + 1)) {
                        b = false;
                        break;
                    }
                }
            }
        }
        return b;
    }

    /**
     * 订单编号数字自减少
     */
    public static boolean isOrderNumeric_(String str) {
        // Same check with each digit one less than the one before, e.g. "4321" true.
        boolean b = true;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                b = false;
                break;
            }
        }
        if (b) {
            for (int i = 0; i < str.length(); i++) {
                if (i > 0) {
                    if ((Integer.parseInt("" + str.charAt(i))) != (Integer.parseInt("" + str.charAt(i - 1)) - 1)) {
                        b = false;
                        break;
                    }
                }
            }
        }
        return b;
    }

    /**
     * 生成数字字母随机字符串
     */
    public static String getRandomString(int length) { //length表示生成字符串的长度
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Each position picks uppercase, lowercase or a digit through nextInt(3), so the
            // default branch is never taken.
            int number = random.nextInt(3);
            switch (number) {
                case 0:
                    int c = (int) Math.round(Math.random() * 25 + 65);//在A-Z中取值
                    sb.append((char) c);
                    break;
                case 1:
                    int c2 = (int) Math.round(Math.random() * 25 + 97);
                    sb.append((char) c2);
                    break;
                case 2:
                    sb.append(new Random().nextInt(10));
                    break;
                default:
                    break;
            }
        }
        return sb.toString();
    }

    //数字金额大写转换，要用到的汉字数组
    private static String[] chineseDigits = new String[]{"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};

    /**
     * Indexed by how many digits remain, counting the current one, so index 0 is never read and
     * index 1 (ones) is empty. Input longer than 12 digits runs past the table and throws.
     */
    private static String[] chineseUnits = new String[]{"", "", "拾", "佰", "仟", "萬", "拾", "佰", "仟", "億", "拾", "佰", "仟"};

    /**
     * 转大写数字
     *
     * @param string 传入的数值
     * @return 中文数字
     */
    public static String convertInt(String string) {
        // Every character must be a decimal digit or parseInt throws. Digits are read left to
        // right, each followed by its unit, then zero runs are collapsed, e.g. "1005" builds
        // 壹仟零佰零拾伍, which the replacements reduce to 壹仟零伍.
        String result = "";
        int i = string.length();
        int j = string.length();
        while (i >= 1) {
            String string1 = string.substring(j - i, j - i + 1);
            int n = Integer.parseInt(string1);
            result = result + chineseDigits[n] + chineseUnits[i];
            i--;
        }
        result = result.replace("拾零", "拾");
        result = result.replace("零拾", "零");
        result = result.replace("零佰", "零");
        result = result.replace("零仟", "零");
        result = result.replace("零萬", "萬");
        // Each pass halves runs of zeros, so six passes collapse any run the 12-digit limit
        // allows.
        for (int k = 1; k <= 6; k++) {
            result = result.replace("零零", "零");
        }
        result = result.replace("零萬", "零");
        result = result.replace("零億", "億");
        // This removes only the trailing 零.
        if (result.endsWith("零")) {
            result = result.substring(0, result.length() - 1);
        } else {
            result = result.replace("零零", "零");
        }
        return result;
    }

    /**
     * 根据位数返回数量级
     */
    public static String convertBigInt(String str) {
        // Decided by length only: more than 6, exactly 6 or exactly 5 characters; 4 or fewer give
        // "".
        String result = "";
        if (str.length() > 6) {
            result = "百万";
        } else if (str.length() > 5) {
            result = "十万";
        } else if (str.length() > 4) {
            result = "万";
        }
        return result;
    }


    /**
     * Reads the birth date at positions 6 to 11 of a 15-character number, with the century taken
     * as 19, or positions 6 to 13 of an 18-character one, e.g. "19900101" at index 6 gives
     * "1990-01-01". No other character is checked.
     */
    public static boolean checkIDCardDate(String idNumber) {
        if (idNumber == null) return false;

        int length = idNumber.length();
        if (length != 15 && length != 18) return false;

        String dateStr;
        if (length == 15) {
            dateStr = "19" + idNumber.substring(6, 8);
            dateStr += "-" + idNumber.substring(8, 10);
            dateStr += "-" + idNumber.substring(10, 12);

        } else {
            dateStr = idNumber.substring(6, 10);
            dateStr += "-" + idNumber.substring(10, 12);
            dateStr += "-" + idNumber.substring(12, 14);
        }

        return isValidDateJava8(dateStr);
    }

    public static boolean isValidDateJava8(String dateStr) {
        if (dateStr == null || dateStr.length() != 10) return false;

        try {
            // ISO parsing throws on non-digits or impossible dates such as 1990-02-30, giving
            // false. Dates after today in the device's default zone, or before 1900, are rejected.
            LocalDate date = LocalDate.parse(dateStr);
            LocalDate now = LocalDate.now();

            if (date.isAfter(now)) {
                return false;
            }
            if (date.getYear() < 1900) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isValidChinesePhone(String phone) {
        if (phone == null || phone.trim().isEmpty()) return false;

        // 去除空格和横线
        String cleanPhone = phone.replaceAll("\\s+", "").replaceAll("-", "");

        // After whitespace and hyphens are removed, 11 digits starting with 1 and then 3 to 9 are
        // required, e.g. "138-1234-5678" passes.
        return cleanPhone.matches("^1[3-9]\\d{9}$");
    }

}
