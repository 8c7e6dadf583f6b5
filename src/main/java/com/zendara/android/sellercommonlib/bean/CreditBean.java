/*
 * Holds one shipper's credit record, with the quota, quota percent, account period, arrears amount
 * and arrears count as strings, two amounts as doubles, and a stored belowQuota flag. Each field
 * has a plain getter and setter, with no validation and no arithmetic between fields.
 */
package com.zendara.android.sellercommonlib.bean;

public class CreditBean {

    /**
     * id and shipperCid are ints, while CompanyInfoBean keeps its id as a long, so values beyond
     * the int range cannot be held here.
     */
    private int id;
    private int shipperCid;
    private String shipperCname;
    private String creditCode;
    /**
     * quota, quotaPercent, accountPeriod, arrearsAmount and arrearsCount are strings, so any
     * arithmetic on them needs parsing by the caller, and each is null until set.
     */
    private String quota;
    private String quotaPercent;
    private String accountPeriod;
    private String arrearsAmount;
    private double aboveQuotaAmount;
    private String arrearsCount;//欠款次数
    private int validPoint;//有效结算点
    private long updateTime;
    private double accountBalance;//账户余额
    /**
     * belowQuota is stored as given; nothing here compares the quota against the balance to derive
     * it, so it can disagree with the numeric fields.
     */
    private boolean belowQuota;//是否低于额度比


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShipperCid() {
        return shipperCid;
    }

    public void setShipperCid(int shipperCid) {
        this.shipperCid = shipperCid;
    }

    public String getShipperCname() {
        return shipperCname;
    }

    public void setShipperCname(String shipperCname) {
        this.shipperCname = shipperCname;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getAccountPeriod() {
        return accountPeriod;
    }

    public void setAccountPeriod(String accountPeriod) {
        this.accountPeriod = accountPeriod;
    }

    public String getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public double getAboveQuotaAmount() {
        return aboveQuotaAmount;
    }

    public void setAboveQuotaAmount(double aboveQuotaAmount) {
        this.aboveQuotaAmount = aboveQuotaAmount;
    }

    public String getArrearsCount() {
        return arrearsCount;
    }

    public void setArrearsCount(String arrearsCount) {
        this.arrearsCount = arrearsCount;
    }

    public int getValidPoint() {
        return validPoint;
    }

    public void setValidPoint(int validPoint) {
        this.validPoint = validPoint;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public boolean isBelowQuota() {
        return belowQuota;
    }

    public void setBelowQuota(boolean belowQuota) {
        this.belowQuota = belowQuota;
    }

    public String getQuotaPercent() {
        return quotaPercent;
    }

    public void setQuotaPercent(String quotaPercent) {
        this.quotaPercent = quotaPercent;
    }
}
