/*
 * Keeps a ScrollView from taking over drags that start inside this layout, so a child such as a
 * map can handle them. Once setScrollView has been called, every intercept pass toggles the scroll
 * view's interception and still lets the touch reach the children.
 */
package com.zendara.android.sellercommonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

//解决地图与scrollView 事件冲突问题
public class MyMapRelativelayout extends RelativeLayout {
    private ScrollView scrollView;

    public MyMapRelativelayout(Context context) {
        super(context);
    }

    public MyMapRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMapRelativelayout(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Until this is called, scrollView is null and onInterceptTouchEvent leaves the scroll view
     * alone.
     */
    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            // Interception is blocked for every action except UP, including CANCEL, and UP is the
            // only action that lets it resume.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Returning false never steals the gesture from the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming touches that reach the layout itself keeps the rest of the gesture coming
        // here.
        return true;
    }


}
