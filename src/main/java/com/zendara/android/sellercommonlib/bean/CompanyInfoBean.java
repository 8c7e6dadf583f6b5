/*
 * Holds a company account's balance figures, several flags, a card status with its message, and a
 * list of AccountBean entries, each kept in a private field behind a plain getter and setter. No
 * method validates input or derives one value from another. The amount fields are therefore
 * independent: setting mainAmount, rebateAmount or the advance amounts leaves totalAmount
 * unchanged. All amounts are doubles, so they carry binary floating-point rounding, and callers
 * that sum or compare money should round first.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

/**
 * 货主对公账户信息
 *
 */
public class CompanyInfoBean {

    /**
     * id : 1024
     * totalAmount : 1550750   账户余额
     * mainAmount : 550750     可用余额
     * rebateAmount : 0
     * hasRebate : true
     */
    private boolean hasRebate;
    private long id;
    private String name;
    /**
     * totalAmount is stored exactly as set, not computed from the other amounts, so it can
     * disagree with them if they are set separately.
     */
    private double totalAmount;
    private double mainAmount;//可用余额
    private double rebateAmount;//返利余额
    private double oilCreditAdvanceAmount;//加油预付款
    private double dispatchAdvanceAmount;//派车预付款
    private double withheldAmount;//待支付金额
    private double unloadOrderWaitingPayment;//卸货单待付款金额    主账户空额
    /**
     * housekeeperCardStatus is a raw int with no named constants here, and housekeeperCardMsg is a
     * separate string the class never links to it.
     */
    private int housekeeperCardStatus;
    private String housekeeperCardMsg;
    private boolean limitPlatformChannel;
    private boolean hasContractEnable;
    /**
     * accountList is null until setAccountList is called, so callers must null-check before
     * iterating.
     */
    private ArrayList<AccountBean> accountList;

    public boolean isHasRebate() {
        return hasRebate;
    }

    public void setHasRebate(boolean hasRebate) {
        this.hasRebate = hasRebate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getMainAmount() {
        return mainAmount;
    }

    public void setMainAmount(double mainAmount) {
        this.mainAmount = mainAmount;
    }

    public double getRebateAmount() {
        return rebateAmount;
    }

    public void setRebateAmount(double rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    public double getOilCreditAdvanceAmount() {
        return oilCreditAdvanceAmount;
    }

    public void setOilCreditAdvanceAmount(double oilCreditAdvanceAmount) {
        this.oilCreditAdvanceAmount = oilCreditAdvanceAmount;
    }

    public double getDispatchAdvanceAmount() {
        return dispatchAdvanceAmount;
    }

    public void setDispatchAdvanceAmount(double dispatchAdvanceAmount) {
        this.dispatchAdvanceAmount = dispatchAdvanceAmount;
    }

    public double getWithheldAmount() {
        return withheldAmount;
    }

    public void setWithheldAmount(double withheldAmount) {
        this.withheldAmount = withheldAmount;
    }

    public double getUnloadOrderWaitingPayment() {
        return unloadOrderWaitingPayment;
    }

    public void setUnloadOrderWaitingPayment(double unloadOrderWaitingPayment) {
        this.unloadOrderWaitingPayment = unloadOrderWaitingPayment;
    }

    public int getHousekeeperCardStatus() {
        return housekeeperCardStatus;
    }

    public void setHousekeeperCardStatus(int housekeeperCardStatus) {
        this.housekeeperCardStatus = housekeeperCardStatus;
    }

    public String getHousekeeperCardMsg() {
        return housekeeperCardMsg;
    }

    public void setHousekeeperCardMsg(String housekeeperCardMsg) {
        this.housekeeperCardMsg = housekeeperCardMsg;
    }

    public boolean isLimitPlatformChannel() {
        return limitPlatformChannel;
    }

    public void setLimitPlatformChannel(boolean limitPlatformChannel) {
        this.limitPlatformChannel = limitPlatformChannel;
    }

    public boolean isHasContractEnable() {
        return hasContractEnable;
    }

    public void setHasContractEnable(boolean hasContractEnable) {
        this.hasContractEnable = hasContractEnable;
    }

    public ArrayList<AccountBean> getAccountList() {
        // Returns the stored list itself, so a caller that adds or removes entries changes this
        // bean's list.
        return accountList;
    }

    public void setAccountList(ArrayList<AccountBean> accountList) {
        // Keeps the caller's list reference rather than a copy, so later changes by the caller
        // show through the getter.
        this.accountList = accountList;
    }
}
