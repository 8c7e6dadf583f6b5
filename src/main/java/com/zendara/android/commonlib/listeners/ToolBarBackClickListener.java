/*
 * Callback that receives the clicked back view of the title bar.
 */
package com.zendara.android.commonlib.listeners;

import android.view.View;

/** 标题栏返回按钮点击 */
public interface ToolBarBackClickListener {
    void onBackTvClick(View view);
}
