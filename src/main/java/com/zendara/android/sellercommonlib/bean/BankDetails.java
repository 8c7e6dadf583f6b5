/*
 * Bank account details for a company: name and int type codes, account and card numbers, two
 * balances, recharge account name and number, and whether a bank card is authorised. Every field
 * is read-only through getters.
 */
package com.zendara.android.sellercommonlib.bean;

public class BankDetails {

    private String companyName;
    private int companyType;
    private int bankType;
    private String accountNo;
    private String housekeepCardNo;
    /**
     * Both balances are held as strings, so any arithmetic on them needs parsing first; this class
     * does none.
     */
    private String mainBalance;
    private String rebateBalance;
    private String paRechargeAccountName;
    private String paRechargeAccountNo;
    private boolean hasAuthBankCard;

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyType() {
        return companyType;
    }

    public int getBankType() {
        return bankType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getHousekeepCardNo() {
        return housekeepCardNo;
    }

    public String getMainBalance() {
        return mainBalance;
    }

    public String getRebateBalance() {
        return rebateBalance;
    }

    public String getPaRechargeAccountName() {
        return paRechargeAccountName;
    }

    public String getPaRechargeAccountNo() {
        return paRechargeAccountNo;
    }

    public boolean isHasAuthBankCard() {
        return hasAuthBankCard;
    }
}
