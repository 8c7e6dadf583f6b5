/*
 * Serializable interactive message with ids for itself, its object and its sender, plus the
 * content, a time value, status codes, and read and restriction flags, all exposed through getters
 * and setters.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 一条互动消息.
 */
public class MessageInteractBean implements Serializable {

    private String id;
    private String objId;
    private String sendId;
    private String content;
    /**
     * Held as a long with no unit fixed here.
     */
    private long time;
    private int status;
    private int createBy;
    /**
     * Because the field names start with is, the accessors are isRead/setRead and
     * isRestrictInfo/setRestrictInfo, and the setters drop the prefix.
     */
    private boolean isRead;
    private boolean isRestrictInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isRestrictInfo() {
        return isRestrictInfo;
    }

    public void setRestrictInfo(boolean isRestrictInfo) {
        this.isRestrictInfo = isRestrictInfo;
    }
}
