/*
 * Two callbacks, one for each right-side text view, each receiving the clicked TextView.
 */
package com.zendara.android.commonlib.listeners;

import android.widget.TextView;

/** 标题栏按钮点击 */
public interface ToolBarRightClickListener {
    void onRightOneTvClick(TextView textView);
    void onRightTwoTvClick(TextView textView);
}
