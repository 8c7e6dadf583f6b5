package com.zendara.android.sellercommonlib.bean;

public class PostAgreeBean {

    private int messageId;
    private int status;

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
