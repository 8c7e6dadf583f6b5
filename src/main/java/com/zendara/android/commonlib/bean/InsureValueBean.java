/*
 * Holds the minimum and maximum insurable value as text. Both stay null until set, and nothing
 * checks that the minimum does not exceed the maximum.
 */
package com.zendara.android.commonlib.bean;

/**
 * 保险限制条件
 */
public class InsureValueBean {
    private String maxInsPrice; //最大保值金额；
    private String minInsPrice; //最小保值金额；

    public String getMaxInsPrice() {
        return maxInsPrice;
    }

    public void setMaxInsPrice(String maxInsPrice) {
        this.maxInsPrice = maxInsPrice;
    }

    public String getMinInsPrice() {
        return minInsPrice;
    }

    public void setMinInsPrice(String minInsPrice) {
        this.minInsPrice = minInsPrice;
    }
}
