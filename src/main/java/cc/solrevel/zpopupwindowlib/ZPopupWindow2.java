/*
 * Keeps the dimming, outside-closing and focusable defaults, and lets the soft keyboard resize the
 * popup so input stays visible.
 */
package cc.solrevel.zpopupwindowlib;

import android.content.Context;
import android.view.WindowManager;

/**
 * 带输入的底部弹窗：软键盘弹出时弹窗随之上移
 */
public abstract class ZPopupWindow2 extends ZPopupWindow {

    public ZPopupWindow2(Context context) {
        super(context);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
