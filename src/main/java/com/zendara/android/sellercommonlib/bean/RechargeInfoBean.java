/*
 * Read-only recharge details: an int channel, a rechargeName, a rechargeNo, and a verified flag
 * that defaults to false when unset.
 */
package com.zendara.android.sellercommonlib.bean;

public class RechargeInfoBean {

    private int channel;
    private String rechargeName;
    private String rechargeNo;
    private boolean verified;

    public int getChannel() {
        return channel;
    }

    public String getRechargeName() {
        return rechargeName;
    }

    public String getRechargeNo() {
        return rechargeNo;
    }

    public boolean isVerified() {
        return verified;
    }
}
