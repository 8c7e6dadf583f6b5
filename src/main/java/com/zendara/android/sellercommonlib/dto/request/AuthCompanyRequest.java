/*
 * Mutable holder for a company authentication request: seven String fields and one int, each
 * reached only through its own getter and setter, with no validation or derived values.
 */
package com.zendara.android.sellercommonlib.dto.request;

public class AuthCompanyRequest {
    private String name;
    private String legalName;
    private String legalIdcard;
    private String creditCode;
    /**
     * A primitive int, so it reads 0 until set, while the String fields read null.
     */
    private int customerType;
    private String adminTel;
    /**
     * Unlike its camelCase neighbours, this name keeps an underscore, and so do its accessors; any
     * name taken from the field or its accessors depends on that spelling.
     */
    private String legal_tel;
    private String perShipperCid;

    public String getPerShipperCid() {
        return perShipperCid;
    }

    public void setPerShipperCid(String perShipperCid) {
        this.perShipperCid = perShipperCid;
    }

    /**
     * Leaves every field at its default.
     */
    public AuthCompanyRequest() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalIdcard() {
        return legalIdcard;
    }

    public void setLegalIdcard(String legalIdcard) {
        this.legalIdcard = legalIdcard;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }


    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public String getAdminTel() {
        return adminTel;
    }

    public void setAdminTel(String adminTel) {
        this.adminTel = adminTel;
    }

    public String getLegal_tel() {
        return legal_tel;
    }

    public void setLegal_tel(String legal_tel) {
        this.legal_tel = legal_tel;
    }
}
