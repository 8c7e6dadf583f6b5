/*
 * Holds an id and a payAmount; only payAmount has a setter, and the amount is kept as a String
 * rather than a number.
 */
package com.zendara.android.sellercommonlib.bean;

public class PayOilApplyInfo {

    private String id;
    private String payAmount;

    public String getId() {
        return id;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
