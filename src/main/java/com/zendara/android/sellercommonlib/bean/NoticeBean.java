/*
 * Read-only pair of a long id and a content string; an unset id reads as 0.
 */
package com.zendara.android.sellercommonlib.bean;

public class NoticeBean {

    private long id;
    private String content;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
