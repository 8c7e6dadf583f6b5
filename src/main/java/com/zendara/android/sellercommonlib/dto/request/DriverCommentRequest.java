/*
 * Reply to a driver comment, carrying the comment ID, an int agreement status and the reply text.
 */
package com.zendara.android.sellercommonlib.dto.request;

/**
 * 评论司机请求BEAD
 */

public class DriverCommentRequest {
    private String id;
    /**
     * No allowed values are defined here.
     */
    private int agreeStatus;
    private String replyContent;

    /**
     * The only constructor; all three values must be supplied at once, though setters can change
     * them later.
     */
    public DriverCommentRequest(String id, int agreeStatus, String replyContent) {
        this.id = id;
        this.agreeStatus = agreeStatus;
        this.replyContent = replyContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAgreeStatus() {
        return agreeStatus;
    }

    public void setAgreeStatus(int agreeStatus) {
        this.agreeStatus = agreeStatus;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
