/*
 * Holds one period's order counts and amounts, tagged by a keyMonth string, as private fields with
 * a getter and setter each. It does no validation and no arithmetic.
 */
package com.zendara.android.sellercommonlib.bean;

/**
 * 货主首页 数据看板 · 详情
 */
public class DataBoardDetailBean{

    /**
     * finishFreightNum : 6
     * finishFreightAmount : 2900.0
     * finishInvoiceAmount : 0.0
     * finishOilAmount : 400.0
     * finishServiceAmount : 0.0
     * keyMonth : 2018-01
     * signOrderNum : 8
     * takeOrderNum : 12
     * totalAmount : 3300.00
     */

    private int finishFreightNum;
    /**
     * Amounts are doubles, so values such as 2900.0 are exact, but fractional cents may not be;
     * round before display or comparison.
     */
    private double finishFreightAmount;
    private double finishInvoiceAmount;
    private double finishOilAmount;
    private double finishServiceAmount;
    /**
     * keyMonth is kept as a string and never parsed here, so its format is whatever the caller
     * sets.
     */
    private String keyMonth;
    /**
     * The order counts are ints that default to 0 when never set, so a zero can mean either no
     * orders or no value supplied.
     */
    private int signOrderNum;
    private int takeOrderNum;
    /**
     * totalAmount is stored, not summed. In the sample above it equals finishFreightAmount plus
     * finishOilAmount (2900.0 + 400.0 = 3300.00), but the class does not enforce this, and setting
     * those parts does not update it.
     */
    private double totalAmount;

    public int getFinishFreightNum() {
        return finishFreightNum;
    }

    public void setFinishFreightNum(int finishFreightNum) {
        this.finishFreightNum = finishFreightNum;
    }

    public double getFinishFreightAmount() {
        return finishFreightAmount;
    }

    public void setFinishFreightAmount(double finishFreightAmount) {
        this.finishFreightAmount = finishFreightAmount;
    }

    public double getFinishInvoiceAmount() {
        return finishInvoiceAmount;
    }

    public void setFinishInvoiceAmount(double finishInvoiceAmount) {
        this.finishInvoiceAmount = finishInvoiceAmount;
    }

    public double getFinishOilAmount() {
        return finishOilAmount;
    }

    public void setFinishOilAmount(double finishOilAmount) {
        this.finishOilAmount = finishOilAmount;
    }

    public double getFinishServiceAmount() {
        return finishServiceAmount;
    }

    public void setFinishServiceAmount(double finishServiceAmount) {
        this.finishServiceAmount = finishServiceAmount;
    }

    public String getKeyMonth() {
        return keyMonth;
    }

    public void setKeyMonth(String keyMonth) {
        this.keyMonth = keyMonth;
    }

    public int getSignOrderNum() {
        return signOrderNum;
    }

    public void setSignOrderNum(int signOrderNum) {
        this.signOrderNum = signOrderNum;
    }

    public int getTakeOrderNum() {
        return takeOrderNum;
    }

    public void setTakeOrderNum(int takeOrderNum) {
        this.takeOrderNum = takeOrderNum;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
