/*
 * Pairs an account name with a double total, both fixed by the constructor and exposed only
 * through getters.
 */
package com.zendara.android.sellercommonlib.bean;

public class AccountBillBean {

    private String accountName;
    private double total;

    public AccountBillBean(String accountName, double total) {
        this.accountName = accountName;
        this.total = total;
    }

    public String getAccountName() {
        return accountName;
    }

    public double getTotal() {
        return total;
    }
}
