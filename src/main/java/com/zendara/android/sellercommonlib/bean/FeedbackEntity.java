/*
 * Feedback record joining who submitted what and when with any reply text and reply time, plus int
 * codes for type, status and agreement status. All fields are read-only through getters. Times are
 * plain strings, so no date handling happens here.
 */
package com.zendara.android.sellercommonlib.bean;

public class FeedbackEntity {

    private String id;
    private int type;
    private int status;
    private int agreeStatus;
    private String commitName;
    private String commitContent;
    private String commitTime;
    /**
     * Reply fields stay null when no value has been assigned to them.
     */
    private String replyContent;
    private String replyTime;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getAgreeStatus() {
        return agreeStatus;
    }

    public String getCommitName() {
        return commitName;
    }

    public String getCommitContent() {
        return commitContent;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }
}
