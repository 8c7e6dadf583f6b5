/*
 * Number entry field that regroups, pads, truncates and bounds its own text as the user types. A
 * TextWatcher set up in init checks each change, optionally clamps it to the styled minimum or
 * maximum, then hands the text to one of the format helpers chosen by limitType. Every helper
 * writes through setSelection(String, String), which replaces the text and repositions the cursor.
 * Each such write re-enters the watcher, so preText keeps the last written or formatted text and
 * the helpers skip text they just produced. Losing focus rewrites decimal text to a grouped
 * two-decimal form, and callers read the value back without commas through getEdText or getText2.
 */
package com.zendara.android.commonlib.zview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.zendara.android.commonlib.R;
import com.zendara.android.commonlib.utils.RegularExpressionUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalEdText extends AppCompatEditText {
    /**
     * Format selected from the limitType attribute: 0 groups the integer part, 1 forces two
     * decimals, 2 floors to at most two decimals with grouping, and 4 groups and forces two
     * decimals; -1 or any other value falls through to the default style in afterTextChanged.
     */
    private int limitType = -1;
    /**
     * Integer.MAX_VALUE and Integer.MIN_VALUE, widened to float, mean no bound was given;
     * afterTextChanged compares against the same int constants, which widen to the same float, so
     * an unset bound never clamps.
     */
    private float maxValue = Integer.MAX_VALUE;
    private float minValue = Integer.MIN_VALUE;
    /**
     * Last text this class wrote or formatted; helpers treat content equal to it as already
     * handled, and setSelection uses its length to move the cursor when the cursor lies past the
     * trimmed text.
     */
    private String preText;

    public DecimalEdText(Context context) {
        super(context);
        init(null);
    }

    public DecimalEdText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DecimalEdText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * With a null AttributeSet, obtainStyledAttributes yields no values, so each getter returns
     * the default given here and the three fields keep their unset markers.
     */
    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DecimalEdText);
        if (null != typedArray) {
            limitType = typedArray.getInt(R.styleable.DecimalEdText_limitType, -1);
            maxValue = typedArray.getFloat(R.styleable.DecimalEdText_maxValue, Integer.MAX_VALUE);
            minValue = typedArray.getFloat(R.styleable.DecimalEdText_minValue, Integer.MIN_VALUE);
            typedArray.recycle();
        }
        // Only the digit keypad with a decimal point is offered; the commas in the text are
        // inserted by the formatting code, never typed.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // On losing focus, any text containing a point other than a lone "." is rebuilt with
        // grouping and exactly two decimals; a parse failure is caught and leaves the text as it
        // was.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        Editable editable = getText();
                        if (editable != null) {
                            String content = editable.toString().trim();
                            if (content.contains(".")
                                    && !".".equals(content)) {
                                // FLOOR drops digits rather than rounding, e.g. "1234.567" becomes
                                // "1,234.56" and "1234.5" becomes "1,234.50"; commas are stripped
                                // before parsing so already-grouped text parses.
                                DecimalFormat df_two = new DecimalFormat("#,###.00");
                                double num = Double.parseDouble(content.replaceAll(",", ""));
                                df_two.setRoundingMode(RoundingMode.FLOOR);
                                String moneyNum = df_two.format(num);
                                setSelection(content, moneyNum);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The first two callbacks only forward to the optional listener; all formatting happens in
        // afterTextChanged, which forwards last.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (null != textChangedListener) {
                    textChangedListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != textChangedListener) {
                    textChangedListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text is the basis for every check, so cursor arithmetic in setSelection
                // may differ from the raw field when spaces are present.
                String content = s.toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    if (content.startsWith(".") && !".".equals(content)) {
                        // 如果是以小数点开头，前面拼接一个0
                        String newNum = "0" + content;
                        // setText runs this watcher again on the new text before returning, so the
                        // outer pass stops here; that nested pass does the clamping, formatting
                        // and listener callback.
                        setText(newNum);
                        setSelection(newNum.length());
                        return;
                    } else if (content.startsWith("0") && !"0".equals(content) && !content.contains(".")) { // 如果这个数字以0开头，删掉这个0
                        // Only one leading zero goes per pass, e.g. "007" becomes "07", and the
                        // nested pass triggered by setText turns that into "7".
                        content = content.substring(1);
                        setText(content);
                        setSelection(content.length());
                        return;
                    } else {
                        // Commas from earlier formatting are removed so the value can be parsed
                        // and its digits counted.
                        String plainContent = content.replaceAll(",", "");
                        double number = 0;
                        if (RegularExpressionUtil.isNumber(plainContent)) {
                            number = Double.parseDouble(plainContent);
                            // Integer.MIN_VALUE and Integer.MAX_VALUE act as "not set" markers, so
                            // a bound is checked only when the attribute gave another value. The
                            // clamped text replaces content for the formatting below, while number
                            // keeps the typed value. A clamped maximum that no format writes is
                            // written to the field after the formatting.
                            if (number < minValue && minValue != Integer.MIN_VALUE) {
                                // 如果小于最小值并且设置了最小值，那么显示最小值
                                String formatNum = refreshNum(minValue + "");
                                // The float is turned into text such as "5.0", so the bound, not
                                // the typed value, is what the format helpers below receive.
                                content = formatNum;
                                if (null != textChangedListener) {
                                    textChangedListener.onMinValue(minValue);
                                }
                            }
                            if (number > maxValue && maxValue != Integer.MAX_VALUE) {// 如果大于最大值并且设置了最大值，那么显示最大值
                                // 浮点数转成文本时可能是科学计数法，所以需要将科学计数法转换成数字文本
                                String formatNum = refreshNum(maxValue + "");
                                content = formatNum;
                                if (null != textChangedListener) {
                                    textChangedListener.onMaxValue(maxValue);
                                }
                            }
                        }
                        // number stays 0 both for a real zero and for text that isNumber rejected,
                        // so both land in this branch.
                        if (0 == number) { // 当前值为0或不是数字
                            if(!"0".equals(content)) {
                                // Runs of zeros such as "000" collapse to a single "0".
                                Pattern pattern = Pattern.compile("^[0]+$");
                                Matcher matcher = pattern.matcher(content);
                                if (matcher.matches()) { // 如果原内容全是0或多个0，设置为只有一个0
                                    setText("0");
                                    setSelection(1);
                                    return;
                                }
                                // 如果原内容含有小数点，并且小数点后边的位数超过2个，显示为两位小数
                                String[] strArray = content.split("\\.");
                                // Split on the point; e.g. "0.000" has decimal part "000", longer
                                // than two, so the field becomes "0.00".
                                if (strArray.length > 1) {
                                    String decPart = strArray[1];
                                    if (decPart.length() > 2) {
                                        String newStr = strArray[0] + ".00";
                                        setText(newStr);
                                        setSelection(newStr.length());
                                        return;
                                    }
                                }
                            }
                        } else { // 当前值不为0
                            // Each helper returns without writing when content equals preText,
                            // which stops the re-entry caused by its own setText.
                            if (limitType == 0) { // 整数部分加逗号分隔
                                formatIntText(content);
                            } else if (limitType == 1) { // 限制浮点型
                                formatDecimalText(content);
                            } else if (limitType == 2) { // 根据原值格式化显示格式
                                formatText(content);
                            } else if (limitType == 4) { //添加逗号并保留两位小数点，逗号都是1000这样
                                formatText2(content);
                            } else { // 默认样式
                                // Lengths are measured on plainContent, so "1,23" has a
                                // three-digit integer part and only loses its comma, giving "123";
                                // "12345" gets grouped to "12,345".
                                if (content.contains(".")) {
                                    String[] strArray = plainContent.split("\\.");
                                    if (strArray.length > 1) {
                                        String intPart = strArray[0];
                                        String decPart = strArray[1];
                                        if (decPart.length() > 2) { // 如果有小数点，并且只保留两位
                                            formatText(content);
                                        } else if (intPart.length() > 3) { // 整数超过三位
                                            formatIntText(content);
                                        } else if (content.contains(",")) { // 去掉逗号
                                            // Rewriting content as plainContent removes commas
                                            // left over after deletions shrink the integer part to
                                            // three digits or fewer.
                                            setSelection(content, plainContent);
                                        }
                                    } else {
                                        if (plainContent.length() > 3) { // 整数超过三位
                                            formatIntText(content);
                                        } else if (content.contains(",")) { // 去掉逗号
                                            setSelection(content, plainContent);
                                        }
                                    }
                                } else {
                                    if (plainContent.length() > 3) { // 整数超过三位
                                        formatIntText(content);
                                    } else if (content.contains(",")) { // 去掉逗号
                                        setSelection(content, plainContent);
                                    }
                                }
                            }
                            // setText always installs a new Editable, so s still matches the field
                            // only when no helper above replaced the text.
                            if (number > maxValue && maxValue != Integer.MAX_VALUE
                                    && s.toString().trim().equals(getText().toString().trim())) {
                                setSelection(s.toString().trim(), content);
                            }
                        }
                    }
                }
                // Storing the formatted form lets the next pass recognise text equal to it as
                // already handled.
                preText = formatContent(content);
                if (null != textChangedListener) {
                    textChangedListener.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * 浮点型 保留2为小数
     *
     * @param content
     */
    private synchronized void formatDecimalText(String content) {
        // Example: "12" becomes "12.00", "12.3" becomes "12.30" and "12.345" becomes "12.34". Java
        // split drops trailing empty strings, so "12." splits to one element, newStr stays null
        // and nothing is written.
        if (!TextUtils.isEmpty(content) && !content.equals(preText)) {
            String newStr = null;
            if (!content.contains(".")) { // 如果不包含小数点，那么文本添加后缀“.00”
                newStr = content + ".00";
            } else {
                String[] numArray = content.split("\\.");
                if (numArray.length > 1) {
                    String intStr = numArray[0];
                    String decStr = numArray[1];
                    if (decStr.length() > 2) { // 保留两位，取前两位即可
                        decStr = decStr.substring(0, 2);
                        newStr = intStr + "." + decStr;
                    } else if (decStr.length() == 0) { // 如果没有值，补全“.00”
                        newStr = intStr + ".00";
                    } else if (decStr.length() == 1) { // = = 1时，添加一个0
                        newStr = intStr + "." + decStr + "0";
                    }
                }
            }
            // A null newStr makes setSelection return without touching the field.
            setSelection(content, newStr);
        }
    }

    /**
     * 整形数字区分；分隔
     *
     * @param content
     */
    private synchronized void formatIntText(String content) {
        if (!TextUtils.isEmpty(content) && !content.equals(preText)) {
            String newStr = null;
            String intStr = "";
            String decStr = "";
            if (content.contains(".")) {
                decStr = ".";
                String[] strArray = content.split("\\.");
                if (strArray.length > 0) {
                    intStr = strArray[0];
                }
                if (strArray.length > 1) {
                    decStr += strArray[1];
                }
            } else {
                intStr = content;
            }

            // The length is checked before commas are removed, so "1,23" (four characters) is
            // rebuilt as "123". For "1234567.8": 7 digits give yushu 1 and loopNum 2, building
            // "1,234,567,", trimmed to "1,234,567", plus ".8".
            if (intStr.length() > 3) { // 小于等于3位数，不处理
                StringBuilder newBuilder = new StringBuilder();
                intStr = intStr.replaceAll(",","");
                int yushu = intStr.length() % 3;
                int loopNum = intStr.length() / 3;
                if (yushu > 0) {
                    newBuilder.append(intStr.substring(0,yushu));
                    newBuilder.append(",");
                }
                for (int i = 0; i<loopNum; i++) {
                    newBuilder.append(intStr.substring(i * 3 + yushu, i * 3 + 3 + yushu));
                    newBuilder.append(",");
                }
                if (newBuilder.length() > 1) { // 删除最后一个分隔符“,”
                    newBuilder = new StringBuilder(newBuilder.substring(0, newBuilder.length() - 1));
                }
                // Text that is already correctly grouped, such as "1,234", leaves newStr null so
                // no write happens.
                if(!(newBuilder + decStr).equals(content)) { // 如果2个字符串相等，就不需要处理
                    newStr = newBuilder + decStr;
                }
            }
            setSelection(content, newStr);
        }
    }

    /**
     * 根据原值来决容智能格式化显示文案
     *
     * @param content
     */
    private synchronized void formatText(String content) {
        if (!TextUtils.isEmpty(content) && !content.equals(preText)) {
            setSelection(content, formatContent(content));
        }
    }

    /**
     * Formats with "#,###.##" and FLOOR, so "1234.567" gives "1,234.56" and "1234.50" gives
     * "1,234.5". A leading point is prefixed with 0, text isNumber rejects gives "0.00", and empty
     * input returns null.
     */
    private String formatContent(String content) {
        String newNum = null;
        if (!TextUtils.isEmpty(content)) {
            newNum = "0.00";
            content = content.replaceAll(",","");
            if (RegularExpressionUtil.isNumber(content)) {
                DecimalFormat df_two = new DecimalFormat("#,###.##");
                double num = Double.parseDouble(content);
                df_two.setRoundingMode(RoundingMode.FLOOR);
                newNum = df_two.format(num);
                if (!TextUtils.isEmpty(newNum)) {
                    if (".00".equals(newNum)) {
                        newNum = "0.00";
                    } else if (newNum.startsWith(".")) {
                        newNum = "0" + newNum;
                    }
                }
            }
        }
        return newNum;
    }

    /**
     * 根据原值来决容智能格式化显示文案,和formatText区别：添加逗号，逗号都是1000这样
     *
     * @param content
     */
    private synchronized void formatText2(String content) {
        // The decimal part is padded or cut to two digits and the integer part grouped, e.g.
        // "12345.678" gives "12,345.67" and "1234" gives "1,234.00".
        if (!TextUtils.isEmpty(content) && !content.equals(preText)) {
            String newStrDec = null;
            if (!content.contains(".")) {
                newStrDec = ".00";
            } else {
                String[] numArray = content.split("\\.");
                if (numArray.length > 1) {
                    String decStr = numArray[1];
                    if (decStr.length() > 2) { // 保留两位，取前两位即可
                        decStr = decStr.substring(0, 2);
                        newStrDec = "." + decStr;
                    } else if (decStr.length() == 0) { // 如果没有值，补全“.00”
                        newStrDec = ".00";
                    } else if (decStr.length() == 1) { // = = 1时，添加一个0
                        newStrDec = "." + decStr + "0";
                    }
                }
            }
            String intStr = "";
            if (content.contains(".")) {
                String[] strArray = content.split("\\.");
                if (strArray.length > 0) {
                    intStr = strArray[0];
                }
            } else {
                intStr = content;
            }
            if (intStr.length() > 3) { // 小于等于3位数，不处理
                StringBuilder newBuilder = new StringBuilder();
                String plainInt = intStr.replaceAll(",","");
                int yushu = plainInt.length() % 3;
                int loopNum = plainInt.length() / 3;
                if (yushu > 0) {
                    newBuilder.append(plainInt.substring(0,yushu));
                    newBuilder.append(",");
                }
                for (int i = 0; i<loopNum; i++) {
                    newBuilder.append(plainInt.substring(i * 3 + yushu, i * 3 + 3 + yushu));
                    newBuilder.append(",");
                }
                if (newBuilder.length() > 1) { // 删除最后一个分隔符“,”
                    newBuilder = new StringBuilder(newBuilder.substring(0, newBuilder.length() - 1));
                }
                // When no grouping was inserted the comma-free integer is kept, so stray commas
                // are removed.
                if (!newBuilder.toString().equals(plainInt)) {
                    intStr = newBuilder.toString();
                } else {
                    intStr = plainInt;
                }
            }
            // An empty integer part, as in ".5", becomes "0", giving "0.50".
            String newStr = intStr;
            if (TextUtils.isEmpty(newStr)) {
                newStr = "0";
            }
            if (!TextUtils.isEmpty(newStrDec)) {
                newStr += newStrDec;
            } else {
                newStr += ".00";
            }
            setSelection(content, newStr);
        }
    }

    /**
     * 设置设动光标位置
     *
     * @param content
     * @param newStr
     */
    private void setSelection(String content, String newStr) {
        // Writes only when newStr is non-empty and differs from content, so equal or null results
        // are no-ops.
        if (!TextUtils.isEmpty(newStr)) {
            if (!content.equals(newStr)) {
                int newLen = newStr.length();
                int selection = getSelectionEnd(); // 当前光标位置
                if (selection <= content.length()) {// 光标在原文本内，保持距末尾的距离不变
                    // The cursor keeps its distance from the end: in "12345" with the cursor after
                    // "12", the new "12,345" puts it at 6 - (5 - 2) = 3, just after "12,".
                    selection = newLen - (content.length() - selection);
                } else {// 光标超出原文本长度，按与前一个字符串的长度差调整
                    // A length change of exactly 2 against preText moves the cursor one place; any
                    // other change leaves it where it was.
                    int num = newLen - (TextUtils.isEmpty(preText) ? 0 : preText.length());
                    if (num == 2) { // 即将加逗号，焦点向后面移动一位
                        selection++;
                    } else if (num == -2) { // 即将删除逗号，焦点向前面移动一位
                        selection--;
                    }
                }
                // preText is set before setText so the nested watcher pass sees content equal to
                // preText and the format helpers skip it.
                preText = newStr; // 设置前一个字符串
                setText(newStr);
                // The cursor is held within 0 to newLen so setSelection(int) gets a position
                // inside the new text.
                selection = selection < newLen ? selection : newLen;
                selection = selection >= 0 ? selection : 0;
                setSelection(selection);
            }
        }
    }


    /**
     * Strips commas by editing the field's own Editable, which fires the TextWatcher, so
     * afterTextChanged runs on the comma-free text and may regroup it before this returns.
     */
    public Editable getText2() {
        Editable editable = super.getText();
        if (editable!=null) {
            String content = editable.toString().trim();
            if (!TextUtils.isEmpty(content)) {
                content=content.replaceAll(",","");
                editable.clear();
                editable.append(content);
            }
        }
        return editable;
    }

    /**
     * Returns the value with commas removed, e.g. "1,234.5" gives 1234.5; empty or unparseable
     * text gives 0.
     */
    public double getEdText() {
        double num = 0;
        Editable editable = getText();
        if (editable!=null) {
            String content = editable.toString().trim();
            if (!TextUtils.isEmpty(content)) {
                try {
                    num = Double.parseDouble(content.replaceAll(",",""));
                } catch (Exception e) {}
            }
        }
        return num;
    }

    /**
     * Float text for large bounds uses exponent form, e.g. "1.0E7", which BigDecimal writes as
     * "10000000"; text the pattern does not match is returned unchanged.
     */
    public static String refreshNum(String str) { // 科学计数法转换成普通数字文本
        Pattern pattern = Pattern.compile("-?[0-9]*.[0-9]*E[0-9]*");
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) { // 如果是带E的，转换一次
            BigDecimal bigDecimal = new BigDecimal(str);
            return bigDecimal.toPlainString();
        }
        return str;
    }

    /**
     * Callbacks forwarded from the field's TextWatcher, plus onMinValue and onMaxValue, which fire
     * when typed text is clamped to a bound.
     */
    public interface TextChangedListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);

        void onMaxValue(float maxValue);

        void onMinValue(float minValue);
    }

    /**
     * Only one listener is held; null means callbacks are not forwarded.
     */
    private TextChangedListener textChangedListener;

    /**
     * Replaces any earlier listener and returns this field so calls can be chained.
     */
    public DecimalEdText setTextChangedListener(TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
        return this;
    }
}
