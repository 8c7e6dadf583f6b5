/*
 * Holds one read-only String, propMax, which stays null until set from outside the class.
 */
package com.zendara.android.sellercommonlib.bean;

public class RatioMaxBean {

    private String propMax;

    public String getPropMax() {
        return propMax;
    }
}
