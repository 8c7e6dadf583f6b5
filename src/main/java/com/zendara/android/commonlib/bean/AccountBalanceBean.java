/*
 * Holds an account's balance figures as eight double fields with plain getters and setters. The
 * six-argument constructor fills all but insureWithheld and deposit, which stay 0.0 until their
 * setters are called, and toString prints the same six fields the constructor takes.
 */
package com.zendara.android.commonlib.bean;

/**
 * Description: 账户余额实体
 */
public class AccountBalanceBean {

    /**
     * All amounts are binary doubles, so decimal values such as 0.1 are stored only approximately
     * and sums of them can drift in the last digits.
     */
    private double total;
    private double mainBalance;
    private double advanceBalance;
    private double oilBalance;
    private double taxWithheld;
    private double withdrawable;
    private double insureWithheld;
    private double deposit;

    /**
     * Leaves every field at 0.0.
     */
    public AccountBalanceBean() {
    }

    public AccountBalanceBean(double total, double mainBalance, double advanceBalance, double oilBalance, double taxWithheld, double withdrawable) {
        this.total = total;
        this.mainBalance = mainBalance;
        this.advanceBalance = advanceBalance;
        this.oilBalance = oilBalance;
        this.taxWithheld = taxWithheld;
        this.withdrawable = withdrawable;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(double mainBalance) {
        this.mainBalance = mainBalance;
    }

    public double getAdvanceBalance() {
        return advanceBalance;
    }

    public void setAdvanceBalance(double advanceBalance) {
        this.advanceBalance = advanceBalance;
    }

    public double getOilBalance() {
        return oilBalance;
    }

    public void setOilBalance(double oilBalance) {
        this.oilBalance = oilBalance;
    }

    public double getTaxWithheld() {
        return taxWithheld;
    }

    public void setTaxWithheld(double taxWithheld) {
        this.taxWithheld = taxWithheld;
    }

    public double getWithdrawable() {
        return withdrawable;
    }

    public void setWithdrawable(double withdrawable) {
        this.withdrawable = withdrawable;
    }

    public double getInsureWithheld() {
        return insureWithheld;
    }

    public void setInsureWithheld(double insureWithheld) {
        this.insureWithheld = insureWithheld;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    /**
     * Fields are joined with Java's default double formatting, so 1.0 prints as 1.0 and very large
     * or very small values switch to exponent form such as 1.0E7.
     */
    @Override
    public String toString() {
        return "AccountBalanceBean{" +
                "total=" + total +
                ", mainBalance=" + mainBalance +
                ", advanceBalance=" + advanceBalance +
                ", oilBalance=" + oilBalance +
                ", taxWithheld=" + taxWithheld +
                ", withdrawable=" + withdrawable +
                '}';
    }
}
