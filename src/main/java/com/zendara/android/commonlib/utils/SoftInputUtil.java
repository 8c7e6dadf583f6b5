/*
 * Wraps InputMethodManager to show and hide the keyboard for a view. It also offers an input
 * filter that strips emoji, and reports the keyboard coming up or going down from changes in the
 * window's visible frame. The instance holds no state, and both getters return it. Each registered
 * keyboard listener keeps its own last height.
 */
package com.zendara.android.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Pattern;

/**
 * Soft keyboard: show, hide, and a listener for the keyboard coming up or going down.
 */
public class SoftInputUtil {

    private static final SoftInputUtil INSTANCE = new SoftInputUtil();

    /**
     * Matches one code point from three surrogate-pair ranges or the U+2600 to U+27FF block; the
     * case flags change nothing for these ranges.
     */
    private static final Pattern EMOJI = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udc00-\\ud83e\\udfff]|[\\u2600-\\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * Drops emoji from typed or pasted text.
     */
    public static final InputFilter emojiFilter = (source, start, end, dest, dstart, dend) ->
            EMOJI.matcher(source.subSequence(start, end)).find()
                    ? EMOJI.matcher(source.subSequence(start, end)).replaceAll("") : null;

    public static SoftInputUtil getSoftInputUtil() {
        return INSTANCE;
    }

    public static SoftInputUtil getInstance() {
        return INSTANCE;
    }

    public void showSoftInput(Context context, View view) {
        // Focus comes first because the manager only shows the keyboard for the focused view;
        // SHOW_IMPLICIT lets the system decline.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void closeSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Flag 0 hides the keyboard however it was shown; a null view is skipped.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideSoftInput(Context context, View view) {
        closeSoftInput(context, view);
    }

    /**
     * Watches the visible height of the activity's window: a drop of more than 200 px means the
     * keyboard came up, a rise back means it went down; the listener gets the keyboard height.
     */
    public void setOnSoftKeyBoardChangeListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at 0, so the first layout only records the baseline height and reports
            // nothing.
            private int rootViewVisibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // Fills r with the part of the window not covered by system windows such as the
                // keyboard.
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // E.g. baseline 2000 and a frame of 1200 calls keyBoardShow(800) and makes 1200
                // the new baseline; changes of 200 px or less leave the baseline as it was.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
