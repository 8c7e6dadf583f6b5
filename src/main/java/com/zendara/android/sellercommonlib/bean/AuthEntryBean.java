/*
 * Bundles the inputs for an identity or business verification entry: an ID-card number, image
 * references for the card sides and a licence, three document strings, a party type and a driver
 * id. The class only stores these values and does not check or link them.
 */
package com.zendara.android.sellercommonlib.bean;

public class AuthEntryBean {

    private String fontCardImg;
    private String idcard;
    private String resCardImg;
    private String licenseImg;
    private String nationalDoc;
    private String personalDoc;
    private String busiDoc;

    /**
     * driverId is declared further down, next to type. Java allows a member to be used before its
     * declaration, so the order of declarations has no effect here.
     */
    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getFontCardImg() {
        return fontCardImg;
    }

    public void setFontCardImg(String fontCardImg) {
        this.fontCardImg = fontCardImg;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getResCardImg() {
        return resCardImg;
    }

    public void setResCardImg(String resCardImg) {
        this.resCardImg = resCardImg;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public String getNationalDoc() {
        return nationalDoc;
    }

    public void setNationalDoc(String nationalDoc) {
        this.nationalDoc = nationalDoc;
    }

    public String getPersonalDoc() {
        return personalDoc;
    }

    public void setPersonalDoc(String personalDoc) {
        this.personalDoc = personalDoc;
    }

    public String getBusiDoc() {
        return busiDoc;
    }

    public void setBusiDoc(String busiDoc) {
        this.busiDoc = busiDoc;
    }

    /**
     * type is a plain int with no validation, so values other than 1 and 2 are stored as given. An
     * instance that was never set reports 0, which matches neither role.
     */
    private int type; //1是货主,2是司机
    private int driverId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


}
