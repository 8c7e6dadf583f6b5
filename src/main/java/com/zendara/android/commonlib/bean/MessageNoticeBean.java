/*
 * Serializable notice message holding only its text content and a long time value, read and
 * written through getters and setters.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 一条通知消息.
 */
public class MessageNoticeBean implements Serializable {

    private String content;
    private long time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
