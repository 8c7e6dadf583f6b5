/*
 * Plain container for an order id, capacity, shuntPrice, amounts, deductions, comments and
 * document lists to add or delete. It mirrors much of SubmitPostSignBean but holds shuntPrice
 * where that class holds signPrice and signPriceTax. It also has no oil, infoFee,
 * takeCapacity/unloadCapacity or OrderProfitShare fields. Every field has a getter and setter that
 * store and return references unchanged.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class SubmitShuntSignBean {

    /**
     * These fields are public and are also reachable through getters and setters. Both routes read
     * and write the same storage, since the accessors add no logic.
     */
    public String orderId;
    public String signCapacity;
    public String shuntPrice;
    public String signComment;

    public String totalAmount;
    public int signType;

    /**
     * Document lists start null and are kept by reference, so a caller's later edits to a list
     * passed in are visible here.
     */
    private ArrayList<String> takeDocs;
    private ArrayList<String> unloadDocs;

    /**
     * changeAmount is private with accessors, unlike the public amount fields around it, and is
     * still stored as text.
     */
    private String changeAmount;

    /**
     * deductionType reads 0 until set, and deductionAmount is text left unparsed here.
     */
    public int deductionType;
    public String deductionAmount;

    private String freightSubsidy;
    /**
     * otherDeduction alone is a double, so it defaults to 0.0 and cannot be null, unlike the
     * string amounts.
     */
    private double otherDeduction;
    private String shipperTakeCapacity;
    private String shipperUnloadCapacity;
    private String otherDeductionComment;
    private String subsidyComment;

    /**
     * Lists of documents to remove are independent of takeDocs and unloadDocs; nothing here stops
     * an entry appearing in both.
     */
    private ArrayList<String> delTakeDocs;
    private ArrayList<String> delUnloadDocs;

    public String getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<String> getDelTakeDocs() {
        return delTakeDocs;
    }

    public void setDelTakeDocs(ArrayList<String> delTakeDocs) {
        this.delTakeDocs = delTakeDocs;
    }

    public ArrayList<String> getDelUnloadDocs() {
        return delUnloadDocs;
    }

    public void setDelUnloadDocs(ArrayList<String> delUnloadDocs) {
        this.delUnloadDocs = delUnloadDocs;
    }

    public String getShuntPrice() {
        return shuntPrice;
    }

    public void setShuntPrice(String shuntPrice) {
        this.shuntPrice = shuntPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSignCapacity() {
        return signCapacity;
    }

    public void setSignCapacity(String signCapacity) {
        this.signCapacity = signCapacity;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(int deductionType) {
        this.deductionType = deductionType;
    }

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getSignComment() {
        return signComment;
    }

    public void setSignComment(String signComment) {
        this.signComment = signComment;
    }

    public String getFreightSubsidy() {
        return freightSubsidy;
    }

    public void setFreightSubsidy(String freightSubsidy) {
        this.freightSubsidy = freightSubsidy;
    }

    public double getOtherDeduction() {
        return otherDeduction;
    }

    public void setOtherDeduction(double otherDeduction) {
        this.otherDeduction = otherDeduction;
    }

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

    public String getOtherDeductionComment() {
        return otherDeductionComment;
    }

    public void setOtherDeductionComment(String otherDeductionComment) {
        this.otherDeductionComment = otherDeductionComment;
    }

    public String getSubsidyComment() {
        return subsidyComment;
    }

    public void setSubsidyComment(String subsidyComment) {
        this.subsidyComment = subsidyComment;
    }

    public ArrayList<String> getTakeDocs() {
        return takeDocs;
    }

    public void setTakeDocs(ArrayList<String> takeDocs) {
        this.takeDocs = takeDocs;
    }

    public ArrayList<String> getUnloadDocs() {
        return unloadDocs;
    }

    public void setUnloadDocs(ArrayList<String> unloadDocs) {
        this.unloadDocs = unloadDocs;
    }
}
