/*
 * Mutable holder of a messageId, an int status and an Integer createBy, each with a getter and
 * setter.
 */
package com.zendara.android.sellercommonlib.bean;

public class PostAgreeBean {

    private String messageId;
    private int status;
    /**
     * Boxed Integer, so it can stay null when unset, unlike status, which defaults to 0.
     */
    private Integer createBy;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Integer createBy) {
        this.createBy = createBy;
    }
}
