/*
 * Event payload passed as an UpdateBean, carrying one boolean that is set at construction and read
 * as a public field.
 */
package com.zendara.android.sellercommonlib.bean;

import com.zendara.android.sellercommonlib.events.UpdateBean;

public class RefreshDataBean implements UpdateBean{
    public boolean isNeedRefresh;

    public RefreshDataBean(boolean isNeedRefresh){
        this.isNeedRefresh=isNeedRefresh;
    }
}
