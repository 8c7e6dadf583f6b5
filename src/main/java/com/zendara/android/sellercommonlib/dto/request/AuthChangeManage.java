/*
 * Request body for an authorization change. It holds the same person and ID-card fields as
 * AuthPersonRequest, plus an authorization image and an old admin ID card. The class only has
 * setters and never reads its fields itself.
 */
package com.zendara.android.sellercommonlib.dto.request;

public class AuthChangeManage {

    private String shipperCid;
    private String name;
    private String idcard;
    private String tel;
    /**
     * startTime and endTime are 0 until set; strings left unset stay null.
     */
    private long startTime;
    private long endTime;
    private String fontCardImg;
    private String resCardImg;
    /**
     * The authorization image and old admin ID card are the two fields AuthPersonRequest does not
     * have.
     */
    private String authorizationImg;
    private String oldAdminIdCard;

    public void setShipperCid(String shipperCid) {
        this.shipperCid = shipperCid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Each setter stores its value as given, with no check for null or empty.
     */
    public void setFontCardImg(String fontCardImg) {
        this.fontCardImg = fontCardImg;
    }

    public void setResCardImg(String resCardImg) {
        this.resCardImg = resCardImg;
    }

    public void setAuthorizationImg(String authorizationImg) {
        this.authorizationImg = authorizationImg;
    }

    public void setOldAdminIdCard(String oldAdminIdCard) {
        this.oldAdminIdCard = oldAdminIdCard;
    }
}
