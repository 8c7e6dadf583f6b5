/*
 * Callback pair for a token being cleared or replaced by a TokenBean.
 */
package com.zendara.android.commonlib.listeners;

import com.zendara.android.commonlib.bean.TokenBean;

public interface TokenListener {
    void tokenClear();
    void tokenUpdate(TokenBean tokenBean);
}
