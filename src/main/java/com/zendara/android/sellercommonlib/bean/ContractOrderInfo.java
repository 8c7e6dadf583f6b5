/*
 * Carries a single billingParty string through a getter and setter; it stays null until set.
 */
package com.zendara.android.sellercommonlib.bean;

public class ContractOrderInfo {

    private String billingParty;

    public String getBillingParty() {
        return billingParty;
    }

    public void setBillingParty(String billingParty) {
        this.billingParty = billingParty;
    }
}
