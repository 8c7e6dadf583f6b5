/*
 * Pairs a boolean use status with a nested CreditRuleDOBean; the boolean's getter uses the get
 * prefix rather than is.
 */
package com.zendara.android.sellercommonlib.bean;

public class CreditBankInfoBean {

    private boolean useStatus;
    private CreditRuleDOBean creditRuleDO;

    public boolean getUseStatus() {
        return useStatus;
    }

    public CreditRuleDOBean getCreditRuleDO() {
        return creditRuleDO;
    }
}
