package com.zendara.android.popdialoglib.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a field take only a plain decimal number with at most the set count of decimals.
 */
public class MoneyInputFilter implements InputFilter {

    private int decimalLength = 2;

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
            + dest.subSequence(dend, dest.length());
        String pattern = decimalLength > 0 ? "\\d*(\\.\\d{0," + decimalLength + "})?" : "\\d*";
        if (result.matches(pattern)) {
            return null;
        }
        // Refused: the replaced range keeps its text, an insertion adds nothing.
        return dest.subSequence(dstart, dend);
    }
}
