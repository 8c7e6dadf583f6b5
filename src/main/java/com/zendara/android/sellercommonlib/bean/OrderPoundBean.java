/*
 * Holds one nullable Integer, hasPoundType, so a missing value stays null instead of becoming 0.
 */
package com.zendara.android.sellercommonlib.bean;

public class OrderPoundBean {

    private Integer hasPoundType;

    public Integer getHasPoundType() {
        return hasPoundType;
    }

    public void setHasPoundType(Integer hasPoundType) {
        this.hasPoundType = hasPoundType;
    }
}
