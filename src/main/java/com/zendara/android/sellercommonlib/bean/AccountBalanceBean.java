/*
 * Carries a seller's account balances as display strings: the overall total, main and rebate
 * balances, and advance and waiting-payment amounts. It also holds one BankTotal breakdown per
 * bank type, a list of BankDetails, an uninsured-settlement figure as a double and the ids of
 * unsettled bills. It extends the data-binding BaseObservable, but no setter calls notifyChange or
 * notifyPropertyChanged, so a bound layout shows new values only when its binding is evaluated
 * again.
 */
package com.zendara.android.sellercommonlib.bean;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

/**
 * 账户余额
 */
public class AccountBalanceBean extends BaseObservable {
    /**
     * The only store for the bank detail list; getTails and setTails read and write this field, so
     * any mapping that looks for accessors named after details will find none.
     */
    private  ArrayList<BankDetails> details;

    /**
     * Returns the list itself, not a copy, so changes made through the returned list show up in
     * this bean.
     */
    public ArrayList<BankDetails> getTails() {
        return details;
    }

    public void setTails(ArrayList<BankDetails> tails) {
        this.details = tails;
    }

    public ArrayList<BankTotal>  getBankTotal() {
        return bankTotal;
    }

    public void setBankTotal(ArrayList<BankTotal> bankTotal) {
        this.bankTotal = bankTotal;
    }

    /**
     * Monetary amounts are kept as strings, so callers must parse them before doing arithmetic; a
     * field that was never filled is null, not "0".
     */
    private String total;
    private String mainBalance;
    private String rebateBalance;
    private  ArrayList<BankTotal> bankTotal;
    private String oilCreditAdvanceAmount;
    private String dispatchAdvanceAmount;

    public String getRebateBalance() {
        return rebateBalance;
    }

    public void setRebateBalance(String rebateBalance) {
        this.rebateBalance = rebateBalance;
    }

    public String getOilCreditAdvanceAmount() {
        return oilCreditAdvanceAmount;
    }

    public void setOilCreditAdvanceAmount(String oilCreditAdvanceAmount) {
        this.oilCreditAdvanceAmount = oilCreditAdvanceAmount;
    }

    public String getDispatchAdvanceAmount() {
        return dispatchAdvanceAmount;
    }

    public void setDispatchAdvanceAmount(String dispatchAdvanceAmount) {
        this.dispatchAdvanceAmount = dispatchAdvanceAmount;
    }

    public String getUnloadOrderWaitingPayment() {
        return unloadOrderWaitingPayment;
    }

    public void setUnloadOrderWaitingPayment(String unloadOrderWaitingPayment) {
        this.unloadOrderWaitingPayment = unloadOrderWaitingPayment;
    }

    private String unloadOrderWaitingPayment;

    public double getUnSettleInsurance() {
        return unSettleInsurance;
    }

    public void setUnSettleInsurance(double unSettleInsurance) {
        this.unSettleInsurance = unSettleInsurance;
    }

    /**
     * This is the only amount held as a double, so a bean that was never filled reports 0.0 here
     * but null for the string amounts.
     */
    private double unSettleInsurance;

    /**
     * Bill ids are boxed Longs in an ArrayList, so the list and any of its entries may be null.
     */
    private ArrayList<Long> unSettledBillingCids;//未结算账单

    public ArrayList<Long> getUnSettledBillingCids() {
        return unSettledBillingCids;
    }

    public void setUnSettledBillingCids(ArrayList<Long> unSettledBillingCids) {
        this.unSettledBillingCids = unSettledBillingCids;
    }

    public AccountBalanceBean(){

    }

    /**
     * Sets only total and mainBalance and leaves every other amount and list null (the insurance
     * figure stays 0.0).
     */
    public AccountBalanceBean(String total, String mainBalance) {
        this.total = total;
        this.mainBalance = mainBalance;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(String mainBalance) {
        this.mainBalance = mainBalance;
    }

    /**
     * Prints only total and mainBalance, so log output does not show per-bank totals, advances or
     * bill ids.
     */
    @Override
    public String toString() {
        return "AccountBalanceBean{" +
                "total=" + total +
                ", mainBalance=" + mainBalance +
                '}';
    }

    /**
     * BankTotal is a non-static inner class, so each instance is tied to an enclosing
     * AccountBalanceBean, and code that creates one directly must supply that outer instance.
     * bankType is an int whose values this class does not define, and the amounts are strings, as
     * in the outer class.
     */
    public  class BankTotal{
        private int bankType;
        private String total;
        private String mainBalance;
        private String rebateBalance;

        public int getBankType() {
            return bankType;
        }

        public void setBankType(int bankType) {
            this.bankType = bankType;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getMainBalance() {
            return mainBalance;
        }

        public void setMainBalance(String mainBalance) {
            this.mainBalance = mainBalance;
        }

        public String getRebateBalance() {
            return rebateBalance;
        }

        public void setRebateBalance(String rebateBalance) {
            this.rebateBalance = rebateBalance;
        }
    }

}
