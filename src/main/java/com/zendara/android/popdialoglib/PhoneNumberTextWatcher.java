package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Shows a mobile number as "138 1234 5678" while it is typed: keeps at most 11 digits, puts a
 * space after the 3rd and the 7th digit and keeps the cursor after the same digit. The button and
 * the line are styled by the popups' own watchers.
 */
public class PhoneNumberTextWatcher implements TextWatcher {

    private final EditText editText;
    private boolean formatting;

    public PhoneNumberTextWatcher(EditText editText, View button, View line, Context context) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String old = s.toString();
        int cursor = editText.getSelectionEnd() < 0 ? old.length() : Math.min(editText.getSelectionEnd(), old.length());
        int digitsBeforeCursor = old.substring(0, cursor).replaceAll("\\D", "").length();
        String digits = old.replaceAll("\\D", "");
        if (digits.length() > 11) {
            digits = digits.substring(0, 11);
        }
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
            if (i < digitsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        if (!formatted.toString().equals(old)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            editText.setSelection(Math.min(newCursor, s.length()));
        }
    }
}
