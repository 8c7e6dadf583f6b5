/*
 * Holds five independent counts of flagged orders: tracking, risk, and three overtime cases whose
 * meanings the field comments give. The class has no logic beyond get and set, and no count
 * depends on another.
 */
package com.zendara.android.sellercommonlib.bean;

public class AbnormalCountBean {
    /**
     * Each count is a plain int with no range check, so a count that is never set stays 0 and a
     * negative value is stored as given.
     */
    private int trackCount;
    private int riskCount;
    private int longNoUnloadCount;//未卸点超时
    private int longNoSignCount;//未签收超时
    private int longNoPayCount;//未支付超时

    public int getTrackCount() {
        return trackCount;
    }

    public void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }

    public int getRiskCount() {
        return riskCount;
    }

    public void setRiskCount(int riskCount) {
        this.riskCount = riskCount;
    }

    public int getLongNoUnloadCount() {
        return longNoUnloadCount;
    }

    public void setLongNoUnloadCount(int longNoUnloadCount) {
        this.longNoUnloadCount = longNoUnloadCount;
    }

    public int getLongNoSignCount() {
        return longNoSignCount;
    }

    public void setLongNoSignCount(int longNoSignCount) {
        this.longNoSignCount = longNoSignCount;
    }

    public int getLongNoPayCount() {
        return longNoPayCount;
    }

    public void setLongNoPayCount(int longNoPayCount) {
        this.longNoPayCount = longNoPayCount;
    }
}
