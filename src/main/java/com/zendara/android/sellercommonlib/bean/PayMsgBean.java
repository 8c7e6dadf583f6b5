/*
 * Carries a payment summary: counts of service and transport applications, and amounts that are
 * unapplied, applied, paid, total and unpaid. Amounts are doubles except serviceAmount, which is a
 * string. Two more fields, the merge-payment switch and the currently allowed application amount,
 * are held only on the client side and are filled by callers through their setters. It is a plain
 * holder with getters and setters and no validation or derived values.
 */
package com.zendara.android.sellercommonlib.bean;

public class PayMsgBean {


    /**
     * serviceApplyNum : 0
     * transportApplyNum : 0
     * unApplied : 0.0   未申请
     * haveApplied : 0.0    已申请
     * havePaid : 0.0      已付款
     * totalAmount : 0.0    付款总额
     * unPaid : 0.0         待付款
     */

    private int serviceApplyNum;
    /**
     * Counts are ints and default to 0 when no value is set.
     */
    private int transportApplyNum;
    /**
     * Amounts are doubles and default to 0.0, so an unset amount cannot be told apart from a real
     * zero.
     */
    private double unApplied;
    private double haveApplied;
    private double havePaid;
    private double totalAmount;
    private double unPaid;
    /**
     * serviceAmount : 332
     */

    private String serviceAmount;

    /***本地使用***/
    //是否允许合并支付正式运费和服务费
    private boolean chargesMergedPayment;
    //当前允许申请的金额
    private double currentAllowApplyAmount;


    public int getServiceApplyNum() {
        return serviceApplyNum;
    }

    public void setServiceApplyNum(int serviceApplyNum) {
        this.serviceApplyNum = serviceApplyNum;
    }

    public int getTransportApplyNum() {
        return transportApplyNum;
    }

    public void setTransportApplyNum(int transportApplyNum) {
        this.transportApplyNum = transportApplyNum;
    }

    public double getUnApplied() {
        return unApplied;
    }

    public void setUnApplied(double unApplied) {
        this.unApplied = unApplied;
    }

    public double getHaveApplied() {
        return haveApplied;
    }

    public void setHaveApplied(double haveApplied) {
        this.haveApplied = haveApplied;
    }

    public double getHavePaid() {
        return havePaid;
    }

    public void setHavePaid(double havePaid) {
        this.havePaid = havePaid;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getUnPaid() {
        return unPaid;
    }

    public void setUnPaid(double unPaid) {
        this.unPaid = unPaid;
    }

    /**
     * Unlike the other amounts this one is a string, so callers must parse it before comparing it
     * with the double fields.
     */
    public String getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public boolean isChargesMergedPayment() {
        return chargesMergedPayment;
    }

    /**
     * Plain setter; nothing in this class reads the flag to change any amount.
     */
    public void setChargesMergedPayment(boolean chargesMergedPayment) {
        this.chargesMergedPayment = chargesMergedPayment;
    }

    public double getCurrentAllowApplyAmount() {
        return currentAllowApplyAmount;
    }

    /**
     * Stored as given; nothing here checks it against unApplied or any other amount.
     */
    public void setCurrentAllowApplyAmount(double currentAllowApplyAmount) {
        this.currentAllowApplyAmount = currentAllowApplyAmount;
    }

}
