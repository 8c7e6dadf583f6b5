/*
 * Serializable holder of one account's company name, account number and balance, read and written
 * through getters and setters.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 一个账户: 公司、账号和余额.
 */
public class AccountInfoBean implements Serializable {

    private String companyName;
    private String accountNo;
    /**
     * Stored as a double, so the balance is a binary floating-point value, not an exact decimal.
     */
    private double balance;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
