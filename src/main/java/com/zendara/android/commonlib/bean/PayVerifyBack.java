/*
 * Result holder for a payment check over a batch of order applications: many int count fields,
 * can-pay and cannot-pay id lists, amount strings and two boolean flags. Every member is a plain
 * field with a getter and setter, so the class only stores what it is given. It does not sum
 * counts, reconcile the lists with the counts, or compute one amount from another; readers must
 * apply any such rules themselves.
 */
package com.zendara.android.commonlib.bean;

import java.util.ArrayList;

/**
 * 支付校验返回的字段列表
 */
public class PayVerifyBack {
    /**
     * All int counts default to 0, so an unset counter and a real zero look the same to readers.
     */
    private int brokerIncomeNoticeCount;
    private int driverNotReplyCount;
    private int invicedForbiddenCount;
    private int orderApplyNoPayCount; //未支付单据总条数，
    /**
     * The getter returns this same list object, so changes made through it alter this bean; the
     * list is null until set.
     */
    private ArrayList<String> noCanPayOrderApplyIds; // 不可支付的 运单id
    /**
     * Like allNoPayFlag, this defaults to false until set.
     */
    private boolean invicedUseStatus; //发票抵扣状态，
    private int forbinModifyBrokerCount;
    private int driverMonthIncomeQuotaCount;
    private int brokerBillingCidIncomeCount;
    private int brokerShareAdvanceCount;
    private int orderCancelCount;
    private int driverPayFirstNoPayCount;
    private int brokerIncomeQuotaCount;
    private int limitServicePayCount;
    /**
     * Stored on its own; it is not derived from canPayOrderApplyIds being empty or from any of the
     * counts.
     */
    private boolean allNoPayFlag; //true(所有申请单没有能支付的标记)
    /**
     * Amounts are strings, so totals or differences such as canPayAmount plus noPayAmount must be
     * parsed by the caller; no arithmetic happens here.
     */
    private String totalAmount; //未支付单据总金额，
    private ArrayList<String> canPayOrderApplyIds ; // 可以支付的运单id
    private int pinganCreditPayObjectCount;
    private int pinganCreditCount; //验证授信额度结果(平安支付验证)
    private String noPayAmount; //不可支付金额
    /**
     * Boxed Integer, unlike the other counts, so it can be null. Unboxing a null result of
     * getPinganNoAuthCount into an int throws NullPointerException.
     */
    private Integer pinganNoAuthCount;
    private int payTimeErrorCount;
    private String canPayAmount; // 可支付金额
    /**
     * Not checked against the list sizes or against orderApplyNoPayCount.
     */
    private int orderApplyAllCount;
    private String changeAmount;



    public int getPinganCreditPayObjectCount() {
        return pinganCreditPayObjectCount;
    }

    public void setPinganCreditPayObjectCount(int pinganCreditPayObjectCount) {
        this.pinganCreditPayObjectCount = pinganCreditPayObjectCount;
    }

    public int getBrokerBillingCidIncomeCount() {
        return brokerBillingCidIncomeCount;
    }

    public void setBrokerBillingCidIncomeCount(int brokerBillingCidIncomeCount) {
        this.brokerBillingCidIncomeCount = brokerBillingCidIncomeCount;
    }

    /**
     * May return null; compare against null before using the result as an int.
     */
    public Integer getPinganNoAuthCount() {
        return pinganNoAuthCount;
    }

    public void setPinganNoAuthCount(Integer pinganNoAuthCount) {
        this.pinganNoAuthCount = pinganNoAuthCount;
    }

    public int getLimitServicePayCount() {
        return limitServicePayCount;
    }

    public void setLimitServicePayCount(int limitServicePayCount) {
        this.limitServicePayCount = limitServicePayCount;
    }

    public int getPinganCreditCount() {
        return pinganCreditCount;
    }

    public void setPinganCreditCount(int pinganCreditCount) {
        this.pinganCreditCount = pinganCreditCount;
    }

    public int getOrderCancelCount() {
        return orderCancelCount;
    }

    public void setOrderCancelCount(int orderCancelCount) {
        this.orderCancelCount = orderCancelCount;
    }

    public int getBrokerShareAdvanceCount() {
        return brokerShareAdvanceCount;
    }

    public void setBrokerShareAdvanceCount(int brokerShareAdvanceCount) {
        this.brokerShareAdvanceCount = brokerShareAdvanceCount;
    }

    public int getForbinModifyBrokerCount() {
        return forbinModifyBrokerCount;
    }

    public void setForbinModifyBrokerCount(int forbinModifyBrokerCount) {
        this.forbinModifyBrokerCount = forbinModifyBrokerCount;
    }

    /**
     * Reads orderEnablePayCount, which is declared further down; in Java, where a field is
     * declared does not affect access from methods.
     */
    public int getOrderEnablePayCount() {
        return orderEnablePayCount;
    }

    public void setOrderEnablePayCount(int orderEnablePayCount) {
        this.orderEnablePayCount = orderEnablePayCount;
    }

    /**
     * Defaults to 0 like the other int counts until setOrderEnablePayCount runs.
     */
    private int orderEnablePayCount ; //订单可支付未支付条数，



    public int getInvicedForbiddenCount() {
        return invicedForbiddenCount;
    }

    public void setInvicedForbiddenCount(int invicedForbiddenCount) {
        this.invicedForbiddenCount = invicedForbiddenCount;
    }

    public boolean isInvicedUseStatus() {
        return invicedUseStatus;
    }

    public void setInvicedUseStatus(boolean invicedUseStatus) {
        this.invicedUseStatus = invicedUseStatus;
    }

    public int getDriverNotReplyCount() {
        return driverNotReplyCount;
    }

    public void setDriverNotReplyCount(int driverNotReplyCount) {
        this.driverNotReplyCount = driverNotReplyCount;
    }

    /**
     * Returns the stored reference directly, not a copy.
     */
    public ArrayList<String> getCanPayOrderApplyIds() {
        return canPayOrderApplyIds;
    }

    /**
     * Keeps the passed list itself, so later changes made by the caller show up here.
     */
    public void setCanPayOrderApplyIds(ArrayList<String> canPayOrderApplyIds) {
        this.canPayOrderApplyIds = canPayOrderApplyIds;
    }

    /**
     * Same sharing as the can-pay getter: the live list is returned.
     */
    public ArrayList<String> getNoCanPayOrderApplyIds() {
        return noCanPayOrderApplyIds;
    }

    public void setNoCanPayOrderApplyIds(ArrayList<String> noCanPayOrderApplyIds) {
        this.noCanPayOrderApplyIds = noCanPayOrderApplyIds;
    }

    public int getOrderApplyAllCount() {
        return orderApplyAllCount;
    }

    public void setOrderApplyAllCount(int orderApplyAllCount) {
        this.orderApplyAllCount = orderApplyAllCount;
    }

    public int getOrderApplyNoPayCount() {
        return orderApplyNoPayCount;
    }

    public void setOrderApplyNoPayCount(int orderApplyNoPayCount) {
        this.orderApplyNoPayCount = orderApplyNoPayCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCanPayAmount() {
        return canPayAmount;
    }

    public void setCanPayAmount(String canPayAmount) {
        this.canPayAmount = canPayAmount;
    }

    public String getNoPayAmount() {
        return noPayAmount;
    }

    public void setNoPayAmount(String noPayAmount) {
        this.noPayAmount = noPayAmount;
    }

    /**
     * Returns the stored string unchanged; no formatting or rounding is applied.
     */
    public String getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }

    public int getDriverMonthIncomeQuotaCount() {
        return driverMonthIncomeQuotaCount;
    }

    public void setDriverMonthIncomeQuotaCount(int driverMonthIncomeQuotaCount) {
        this.driverMonthIncomeQuotaCount = driverMonthIncomeQuotaCount;
    }

    public int getBrokerIncomeQuotaCount() {
        return brokerIncomeQuotaCount;
    }

    public void setBrokerIncomeQuotaCount(int brokerIncomeQuotaCount) {
        this.brokerIncomeQuotaCount = brokerIncomeQuotaCount;
    }

    public int getPayTimeErrorCount() {
        return payTimeErrorCount;
    }

    public void setPayTimeErrorCount(int payTimeErrorCount) {
        this.payTimeErrorCount = payTimeErrorCount;
    }

    public int getBrokerIncomeNoticeCount() {
        return brokerIncomeNoticeCount;
    }

    public void setBrokerIncomeNoticeCount(int brokerIncomeNoticeCount) {
        this.brokerIncomeNoticeCount = brokerIncomeNoticeCount;
    }

    public boolean isAllNoPayFlag() {
        return allNoPayFlag;
    }

    public void setAllNoPayFlag(boolean allNoPayFlag) {
        this.allNoPayFlag = allNoPayFlag;
    }

    public int getDriverPayFirstNoPayCount() {
        return driverPayFirstNoPayCount;
    }

    public void setDriverPayFirstNoPayCount(int driverPayFirstNoPayCount) {
        this.driverPayFirstNoPayCount = driverPayFirstNoPayCount;
    }
}
