/*
 * Account record with identity, type, balance, channel and status fields plus a list of recharge
 * entries. Id, type, balance and status have getters only, so nothing in this class changes them
 * after they are set; name, number, channel and the recharge list can be replaced through setters.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class AccountBean {

    private long id;
    private String accountName;
    private String accountNo;
    private int accountType;
    private double balance;
    private int channel;
    private int status;
    /**
     * The list is kept by reference: setRechargeInfoList stores the caller's list and
     * getRechargeInfoList returns that same object, so edits made through either side show in
     * both; it is null until something sets it.
     */
    private ArrayList<RechargeInfoBean> rechargeInfoList;

    public long getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public int getAccountType() {
        return accountType;
    }

    /**
     * Balance is a double, so sums can carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public double getBalance() {
        return balance;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<RechargeInfoBean> getRechargeInfoList() {
        return rechargeInfoList;
    }

    public void setRechargeInfoList(ArrayList<RechargeInfoBean> rechargeInfoList) {
        this.rechargeInfoList = rechargeInfoList;
    }
}
