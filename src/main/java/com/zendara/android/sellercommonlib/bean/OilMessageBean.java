/*
 * Wraps one read-only content string, which stays null until filled from outside the class.
 */
package com.zendara.android.sellercommonlib.bean;

public class OilMessageBean {

    private String content;

    public String getContent() {
        return content;
    }
}
