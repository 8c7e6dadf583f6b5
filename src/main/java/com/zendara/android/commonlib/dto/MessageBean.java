package com.zendara.android.commonlib.dto;

/**
 * The message part of a reply: a text and a sub code that names the case.
 */
public class MessageBean {

    private String message;
    private String subCode;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }
}
