/*
 * Extends AppCompatEditText and replaces its background with its own drawing. The constructor
 * reads android:maxLength from the XML and applies it as a length filter. onTextChanged redraws
 * after each edit and may fire the listener. onDraw builds the boxes from the view width and the
 * current text, and in box mode it skips super.onDraw, so neither the platform text nor the hint
 * is drawn.
 */
package com.zendara.android.commonlib.zview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Code / password field. With a maxLength of up to 6 it draws one box per character (the
 * characters themselves, or dots for a password input type); longer fields draw as a plain
 * bordered text field. The listener hears the text once it reaches maxLength.
 */
public class PasswordInputView extends AppCompatEditText {

    private static final int BOX_MAX = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxLength = 6;
    private int borderColor = Color.parseColor("#cccccc");
    private int inputBorderColor = Color.parseColor("#0066ff");
    private InputListener inputListener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Read by hand because setMaxLength replaces the filter EditText built from the same
            // attribute; when it is absent, 6 stays.
            maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", maxLength);
        }
        setMaxLength(maxLength);
        borderPaint.setStyle(Paint.Style.STROKE);
        // 2 dp in px; onDraw insets each rectangle by half of it so the line is not cut at the
        // view edge.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The borders drawn in onDraw are then the only frame.
        setBackground(null);
        setCursorVisible(maxLength > BOX_MAX);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // setFilters replaces every filter on the field, including any set earlier.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setCursorVisible(maxLength > BOX_MAX);
        invalidate();
    }

    /**
     * Left padding, in px, where the text and hint start.
     */
    public void setHintStartX(int startX) {
        setPadding(startX, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    /**
     * Colour of the boxes that hold a character (of the whole border for a long field).
     */
    public void setInputBorderColor(int color) {
        inputBorderColor = color;
        invalidate();
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // lengthAfter > lengthBefore fires only on edits that grew the text, so retyping the last
        // character after a delete fires again, but swapping in text of equal length does not.
        if (inputListener != null && text != null && text.length() == maxLength && lengthAfter > lengthBefore) {
            inputListener.onInputCompleted(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int length = getText() == null ? 0 : getText().length();
        float stroke = borderPaint.getStrokeWidth();
        if (maxLength > BOX_MAX) {
            borderPaint.setColor(length > 0 ? inputBorderColor : borderColor);
            canvas.drawRect(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2, borderPaint);
            super.onDraw(canvas);
            return;
        }
        float gap = 8 * getResources().getDisplayMetrics().density;
        // The width minus the 8 dp gaps is split evenly: 300 px at density 2 with six boxes leaves
        // (300 - 5 * 16) / 6 ≈ 36.7 px per box.
        float box = (getWidth() - gap * (maxLength - 1)) / maxLength;
        // Only the number and text password variations draw dots; any other variation shows the
        // characters.
        boolean password = (getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || (getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        for (int i = 0; i < maxLength; i++) {
            float left = i * (box + gap);
            RectF rect = new RectF(left + stroke / 2, stroke / 2, left + box - stroke / 2, getHeight() - stroke / 2);
            borderPaint.setColor(i < length ? inputBorderColor : borderColor);
            canvas.drawRect(rect, borderPaint);
            if (i < length) {
                if (password) {
                    canvas.drawCircle(rect.centerX(), rect.centerY(), getTextSize() / 4, textPaint);
                } else {
                    // drawText takes a baseline y, so shifting by half of ascent plus descent
                    // centres the glyphs in the box vertically.
                    float y = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                    canvas.drawText(String.valueOf(getText().charAt(i)), rect.centerX(), y, textPaint);
                }
            }
        }
    }

    public interface InputListener {
        void onInputCompleted(String inputStr);
    }
}
