/*
 * Base for popups that fill the screen width, wrap their content height, and show over the decor
 * view of the Activity behind their context. Showing can dim that Activity's window and registers
 * the popup with ZPopupWindowUtil; dismiss undoes both. Content comes from generateCustomView,
 * which runs inside the constructor before subclass fields are assigned.
 */
package cc.solrevel.zpopupwindowlib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗基类：内容由generateCustomView创建（在构造中调用），showBottom在窗口底部显示并调暗背景
 */
public abstract class ZPopupWindow extends PopupWindow {
    /**
     * Window alpha of the Activity while the popup is shown with dimming on; dismiss restores 1.
     */
    private static final float DIM_ALPHA = 0.6f;
    private final Context context;
    private final boolean dimBackground;

    public ZPopupWindow(Context context) {
        this(context, true);
    }

    /**
     * @param dimBackground 显示时是否调暗背后的界面
     */
    public ZPopupWindow(Context context, boolean dimBackground) {
        this(context, dimBackground, true, true);
    }

    /**
     * @param dimBackground 显示时是否调暗背后的界面
     * @param outsideTouch  点外部是否关闭
     * @param focusable     是否获取焦点（返回键关闭、可输入）
     */
    public ZPopupWindow(Context context, boolean dimBackground, boolean outsideTouch, boolean focusable) {
        super(context);
        this.context = context;
        this.dimBackground = dimBackground;
        setContentView(generateCustomView(context));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouch(outsideTouch);
        setFocusable(focusable);
    }

    /**
     * 创建弹窗内容
     */
    protected abstract View generateCustomView(Context context);

    /**
     * 点外部是否关闭
     */
    public ZPopupWindow setOutsideTouch(boolean touchable) {
        setOutsideTouchable(touchable);
        // The interceptor consumes ACTION_OUTSIDE and any down outside the content bounds, e.g. at
        // y = -5, before the popup's own touch handling can close it.
        if (!touchable) {
            setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    return event.getAction() == MotionEvent.ACTION_OUTSIDE
                            || (event.getAction() == MotionEvent.ACTION_DOWN
                            && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight()));
                }
            });
        } else {
            // Removing the interceptor restores the default outside-touch handling.
            setTouchInterceptor(null);
        }
        return this;
    }

    /**
     * 在所在界面底部显示
     */
    public void showBottom() {
        show(Gravity.BOTTOM, 0);
    }

    /**
     * 在所在界面右侧显示，y为距顶部的偏移
     */
    public void showRight(int y) {
        // Pinned to the top end corner; x is always 0 and y is measured down from the top.
        show(Gravity.END | Gravity.TOP, y);
    }

    private void show(int gravity, int y) {
        Activity activity = findActivity(context);
        // Shows nothing when the context leads to no Activity or the Activity is finishing; no
        // dimming or registration happens then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), gravity, 0, y);
        if (dimBackground) {
            setWindowAlpha(activity, DIM_ALPHA);
        }
        ZPopupWindowUtil.getInstance().addZPopupWindow(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full alpha whenever dimming is on, whether or not this popup was actually
        // shown.
        Activity activity = findActivity(context);
        if (activity != null && dimBackground) {
            setWindowAlpha(activity, 1f);
        }
        ZPopupWindowUtil.getInstance().removeZPopupWindow(this);
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    static Activity findActivity(Context context) {
        // Walks the ContextWrapper chain: a ContextThemeWrapper around an Activity yields that
        // Activity, while an application context ends with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
