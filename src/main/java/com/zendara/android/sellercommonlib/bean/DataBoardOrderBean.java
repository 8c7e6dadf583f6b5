/*
 * Holds order counts by stage (waiting to take, load, unload and receive), plus unsettled,
 * abnormal and plan counts and two amounts, each in a private field with a getter and setter and
 * no logic. DataBoardOrderBean2 repeats these same fields and adds more, yet shares no supertype
 * with this class. A field added or renamed here may need the same change there.
 */
package com.zendara.android.sellercommonlib.bean;

/**
 * 看板
 */
public class DataBoardOrderBean {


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
     * invoiceAmount and toPayAmount are doubles, so small values such as 0.01 and 0.3 are not
     * exact in binary; format or round before display or comparison.
     */
    private double invoiceAmount;
    private int planNum;
    private double toPayAmount;
    /**
     * All counts are ints that default to 0 when never set, so a zero can mean either no orders or
     * no value supplied.
     */
    private int unSettleOrderNum;
    private int waitingLoadOrderNum;
    private int waitingReceiveOrderNum;
    private int waitingTakeOrderNum;
    private int waitingUnLoadOrderNum;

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
