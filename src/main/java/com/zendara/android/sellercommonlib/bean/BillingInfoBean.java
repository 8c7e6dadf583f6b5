/*
 * Holds a single boolean, read through isOil and false unless set from outside.
 */
package com.zendara.android.sellercommonlib.bean;

public class BillingInfoBean {

    private boolean oil;

    public boolean isOil() {
        return oil;
    }
}
