/*
 * Four string fields filled from an ID card OCR reply; each is stored and returned exactly as
 * given, with no parsing or checks.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 身份证OCR的结果.
 */
public class OcrCardBean implements Serializable {

    private String name;
    private String code;
    /**
     * Both dates stay plain strings and no format is enforced here, so any date parsing falls to
     * the caller.
     */
    private String issueDate;
    private String expiryDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
