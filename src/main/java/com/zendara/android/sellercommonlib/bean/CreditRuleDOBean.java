/*
 * Carries one settleObjs string through a getter and setter; it stays null until set.
 */
package com.zendara.android.sellercommonlib.bean;

public class CreditRuleDOBean {

    private String settleObjs;

    public String getSettleObjs() {
        return settleObjs;
    }

    public void setSettleObjs(String settleObjs) {
        this.settleObjs = settleObjs;
    }
}
