/*
 * Callback that receives the clicked title view of the title bar.
 */
package com.zendara.android.commonlib.listeners;

import android.view.View;

/** 标题栏按钮点击 */
public interface ToolBarClickListener {
    void onTitleTvClick(View view);
}
