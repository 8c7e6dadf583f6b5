/*
 * Feedback submission body holding content text, a time string and an int type, set together at
 * construction and changeable through setters.
 */
package com.zendara.android.sellercommonlib.dto.request;

public class CommitFeedbackRequest {
    private String  commitContent;
    private String  commitTime;
    private int type;

    /**
     * The only constructor, so every instance starts with all three values; the time's format is
     * whatever the caller passes.
     */
    public CommitFeedbackRequest(String commitContent, String commitTime, int type) {
        this.commitContent = commitContent;
        this.commitTime = commitTime;
        this.type = type;
    }

    public String getCommitContent() {
        return commitContent;
    }

    public void setCommitContent(String commitContent) {
        this.commitContent = commitContent;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
