/*
 * Holds six strings (app id, licence, nonce, signature, face id and order number) with a plain
 * getter and setter for each. It has only the default constructor and no parceling or
 * serialization code. Every field is therefore null until its setter is called, and the setters
 * store any value, including null, without checks.
 */
package com.zendara.android.sellercommonlib.bean;

public class FaceMsgBean {

    private String appid;
    private String licence;
    private String openApiNonce;
    private String openApiSign;
    private String faceId;
    private String orderNo;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getLicence() {
        return licence;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public String getOpenApiNonce() {
        return openApiNonce;
    }

    public void setOpenApiNonce(String openApiNonce) {
        this.openApiNonce = openApiNonce;
    }

    public String getOpenApiSign() {
        return openApiSign;
    }

    public void setOpenApiSign(String openApiSign) {
        this.openApiSign = openApiSign;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
