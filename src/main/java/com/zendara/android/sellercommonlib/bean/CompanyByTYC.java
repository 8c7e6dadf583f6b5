/*
 * Holds business registration details for a company, tied to a shipper id and a broker id: the
 * registered name, credit code, tax and organization numbers, registration status, an
 * end-of-validity time and the legal representative's name. The class only stores these values and
 * does not validate them.
 */
package com.zendara.android.sellercommonlib.bean;

/**
 * 企业信息-货主-by第三方天眼查
 */
public class CompanyByTYC {
    /**
     * The two ids are boxed Longs, so either can be null when it is absent. Unboxing a null into a
     * long would throw NullPointerException.
     */
    private Long shipperCid;
    private Long brokerId;
    private String businessLicenseName;
    private String creditCode;
    private String taxNumber;
    private String orgNumber;
    /**
     * regStatus and toTime are stored as raw strings, so checking whether registration is active
     * or has expired means parsing them first. Both stay null until they are set.
     */
    private String regStatus;
    private String toTime;
    private String legalName;

    public Long getShipperCid() {
        return shipperCid;
    }

    public void setShipperCid(Long shipperCid) {
        this.shipperCid = shipperCid;
    }

    public Long getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(Long brokerId) {
        this.brokerId = brokerId;
    }

    public String getBusinessLicenseName() {
        return businessLicenseName;
    }

    public void setBusinessLicenseName(String businessLicenseName) {
        this.businessLicenseName = businessLicenseName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getOrgNumber() {
        return orgNumber;
    }

    public void setOrgNumber(String orgNumber) {
        this.orgNumber = orgNumber;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }
}
