package com.zendara.android.sellercommonlib.bean;

public class CreditBankInfoBean {

    private int useStatus;
    private CreditRuleDOBean creditRuleDO;

    public int getUseStatus() {
        return useStatus;
    }

    public CreditRuleDOBean getCreditRuleDO() {
        return creditRuleDO;
    }
}
