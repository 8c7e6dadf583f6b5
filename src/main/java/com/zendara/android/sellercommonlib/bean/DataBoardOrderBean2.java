/*
 * Carries the same nine order-count and amount fields as DataBoardOrderBean, plus counts for track
 * and risk abnormal orders and three capacity strings. Every field is private, with a plain getter
 * and setter and no logic. The two classes share no supertype, so code written for one cannot take
 * the other without copying field by field. The accessors for the added fields come first in the
 * class and the shared ones follow, which affects nothing at runtime.
 */
package com.zendara.android.sellercommonlib.bean;

/**
 * 看板
 */
public class DataBoardOrderBean2 {


    /**
     * abnormalBillOrderNum : 2
     * invoiceAmount : 0.3
     * planNum : 0
     * toPayAmount : 0.01
     * unSettleOrderNum : 0
     * waitingLoadOrderNum : 0
     * waitingReceiveOrderNum : 1
     * waitingTakeOrderNum : 0
     * waitingUnLoadOrderNum : 0
     */

    private int abnormalBillOrderNum;
    /**
     * The two amounts are doubles and carry binary rounding, so a small value such as 0.01 is not
     * exact.
     */
    private double invoiceAmount;
    private int planNum;
    private double toPayAmount;
    private int unSettleOrderNum;
    /**
     * The counts are ints that default to 0 when never set.
     */
    private int waitingLoadOrderNum;
    private int waitingReceiveOrderNum;
    private int waitingTakeOrderNum;
    private int waitingUnLoadOrderNum;
    /**
     * trackAbnormalBillOrderNum and riskAbnormalBillOrderNum are separate fields from
     * abnormalBillOrderNum; nothing here sums them or checks that they add up to it.
     */
    private int trackAbnormalBillOrderNum;//轨迹异常
    private int riskAbnormalBillOrderNum;//风险订单
    /**
     * The three capacity fields are strings, not numbers, so any comparison or arithmetic needs
     * parsing by the caller, and each is null until set.
     */
    private String shipperTakeCapacity;
    private String shipperUnloadCapacity;
    private String signCapacity;

    public String getShipperTakeCapacity() {
        return shipperTakeCapacity;
    }

    public void setShipperTakeCapacity(String shipperTakeCapacity) {
        this.shipperTakeCapacity = shipperTakeCapacity;
    }

    public String getShipperUnloadCapacity() {
        return shipperUnloadCapacity;
    }

    public void setShipperUnloadCapacity(String shipperUnloadCapacity) {
        this.shipperUnloadCapacity = shipperUnloadCapacity;
    }

    public String getSignCapacity() {
        return signCapacity;
    }

    public void setSignCapacity(String signCapacity) {
        this.signCapacity = signCapacity;
    }

    public int getTrackAbnormalBillOrderNum() {
        return trackAbnormalBillOrderNum;
    }

    public void setTrackAbnormalBillOrderNum(int trackAbnormalBillOrderNum) {
        this.trackAbnormalBillOrderNum = trackAbnormalBillOrderNum;
    }

    public int getRiskAbnormalBillOrderNum() {
        return riskAbnormalBillOrderNum;
    }

    public void setRiskAbnormalBillOrderNum(int riskAbnormalBillOrderNum) {
        this.riskAbnormalBillOrderNum = riskAbnormalBillOrderNum;
    }

    public int getAbnormalBillOrderNum() {
        return abnormalBillOrderNum;
    }

    public void setAbnormalBillOrderNum(int abnormalBillOrderNum) {
        this.abnormalBillOrderNum = abnormalBillOrderNum;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public int getPlanNum() {
        return planNum;
    }

    public void setPlanNum(int planNum) {
        this.planNum = planNum;
    }

    public double getToPayAmount() {
        return toPayAmount;
    }

    public void setToPayAmount(double toPayAmount) {
        this.toPayAmount = toPayAmount;
    }

    public int getUnSettleOrderNum() {
        return unSettleOrderNum;
    }

    public void setUnSettleOrderNum(int unSettleOrderNum) {
        this.unSettleOrderNum = unSettleOrderNum;
    }

    public int getWaitingLoadOrderNum() {
        return waitingLoadOrderNum;
    }

    public void setWaitingLoadOrderNum(int waitingLoadOrderNum) {
        this.waitingLoadOrderNum = waitingLoadOrderNum;
    }

    public int getWaitingReceiveOrderNum() {
        return waitingReceiveOrderNum;
    }

    public void setWaitingReceiveOrderNum(int waitingReceiveOrderNum) {
        this.waitingReceiveOrderNum = waitingReceiveOrderNum;
    }

    public int getWaitingTakeOrderNum() {
        return waitingTakeOrderNum;
    }

    public void setWaitingTakeOrderNum(int waitingTakeOrderNum) {
        this.waitingTakeOrderNum = waitingTakeOrderNum;
    }

    public int getWaitingUnLoadOrderNum() {
        return waitingUnLoadOrderNum;
    }

    public void setWaitingUnLoadOrderNum(int waitingUnLoadOrderNum) {
        this.waitingUnLoadOrderNum = waitingUnLoadOrderNum;
    }
}
