/*
 * Holds the token pair and the extra account details that come back with a login reply. Every
 * field is stored and returned as given, with no checks, parsing or expiry handling in this class.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 登录令牌及其附带信息.
 */
public class TokenBean implements Serializable {

    private String accessToken;
    private String refreshToken;
    /**
     * A String rather than an enum, so any status text the reply sends is kept unchanged.
     */
    private String tokenStatus;
    /**
     * False on a new instance, so a reply without this value reads as having no login password.
     */
    private boolean hasLoginPassword;
    /**
     * getShipperCompanies returns this same list, not a copy, so caller changes show here; it
     * stays null when never set.
     */
    private ArrayList<ShipperCompanyBean> shipperCompanies;
    private String customizeOrgCode;
    /**
     * A plain string; nothing here checks that it is a well-formed URL.
     */
    private String customizeOrgConfigUrl;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTokenStatus() {
        return tokenStatus;
    }

    public void setTokenStatus(String tokenStatus) {
        this.tokenStatus = tokenStatus;
    }

    public boolean isHasLoginPassword() {
        return hasLoginPassword;
    }

    public void setHasLoginPassword(boolean hasLoginPassword) {
        this.hasLoginPassword = hasLoginPassword;
    }

    public ArrayList<ShipperCompanyBean> getShipperCompanies() {
        return shipperCompanies;
    }

    public void setShipperCompanies(ArrayList<ShipperCompanyBean> shipperCompanies) {
        this.shipperCompanies = shipperCompanies;
    }

    public String getCustomizeOrgCode() {
        return customizeOrgCode;
    }

    public void setCustomizeOrgCode(String customizeOrgCode) {
        this.customizeOrgCode = customizeOrgCode;
    }

    public String getCustomizeOrgConfigUrl() {
        return customizeOrgConfigUrl;
    }

    public void setCustomizeOrgConfigUrl(String customizeOrgConfigUrl) {
        this.customizeOrgConfigUrl = customizeOrgConfigUrl;
    }
}
