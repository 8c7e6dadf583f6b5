package com.zendara.android.commonlib.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Backgrounds drawn in code.
 */
public class DrawableUtil {

    /**
     * A rounded rectangle: corner radius and stroke width in px, fill and stroke colours.
     */
    public static GradientDrawable getDrawable(int radius, int fillColor, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * normal when not checked, selected or pressed; checked otherwise.
     */
    public static StateListDrawable getSelector(Drawable normal, Drawable checked) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_checked}, checked);
        selector.addState(new int[]{android.R.attr.state_selected}, checked);
        selector.addState(new int[]{android.R.attr.state_pressed}, checked);
        selector.addState(new int[]{}, normal);
        return selector;
    }
}
