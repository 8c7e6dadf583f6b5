package com.zendara.android.sellermainlib.business.driver;

/**
 * 再次点击tab的回调
 */
public interface OnTabReselectListener {
    /**
     * 再次点击tab
     */
    void onTabReselect();
}
