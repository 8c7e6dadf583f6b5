/*
 * Mutable holder of six String fields for a company activation request: shipper ID and name, admin
 * phone, name and ID card, and an authorization image string, each with a getter and setter.
 */
package com.zendara.android.sellercommonlib.dto.request;

/**
 * 更改可用状态bean
 */

public class CompanyActivateRequest {
    /**
     * No constructor is declared, so the implicit no-arg one leaves all six fields null until
     * their setters run.
     */
    private String shipperCid;
    private String  shipperCname;
    private String adminTel;
    private String adminName;
    private String adminIdCard;
    /**
     * Stored as a plain String; this class neither reads nor checks its contents.
     */
    private String authorizationImg;

    public String getShipperCid() {
        return shipperCid;
    }

    public void setShipperCid(String shipperCid) {
        this.shipperCid = shipperCid;
    }

    public String getShipperCname() {
        return shipperCname;
    }

    public void setShipperCname(String shipperCname) {
        this.shipperCname = shipperCname;
    }

    public String getAdminTel() {
        return adminTel;
    }

    public void setAdminTel(String adminTel) {
        this.adminTel = adminTel;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getAdminIdCard() {
        return adminIdCard;
    }

    public void setAdminIdCard(String adminIdCard) {
        this.adminIdCard = adminIdCard;
    }

    public String getAuthorizationImg() {
        return authorizationImg;
    }

    public void setAuthorizationImg(String authorizationImg) {
        this.authorizationImg = authorizationImg;
    }
}
