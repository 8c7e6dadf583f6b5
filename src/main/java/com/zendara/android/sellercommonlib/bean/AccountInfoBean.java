/*
 * Holds an account's balances as doubles: the waybill freight total, main account, rebate,
 * oil-card advance, dispatch advance, the amount withheld for insurance and the unpaid unloading
 * fees. It also holds a list of CompanyInfoBean entries. AccountBalanceBean carries amounts with
 * the same names as strings, so moving values between the two needs parsing or formatting.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class AccountInfoBean {

    /**
     * Every amount is a primitive double, so a bean that was never filled reports 0.0 rather than
     * null, and an amount that was never set looks the same as a real zero balance.
     */
    private double totalAmount;//订单运费余额
    private double mainAmount;//主账户余额
    private double rebateAmount;//返利金额
    private double oilCreditAdvanceAmount;//油卡赊销代用资金
    private double dispatchAdvanceAmount;//运单垫付余额
    private double withheldAmount; //已扣除保险费的金额
    private double unloadOrderWaitingPayment; //待付卸点费金额

    /**
     * The getter returns this list itself, not a copy, and it stays null until setCompanyInfoList
     * is called.
     */
    private ArrayList<CompanyInfoBean> companyInfoList;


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

    public ArrayList<CompanyInfoBean> getCompanyInfoList() {
        return companyInfoList;
    }

    public void setCompanyInfoList(ArrayList<CompanyInfoBean> companyInfoList) {
        this.companyInfoList = companyInfoList;
    }
}
