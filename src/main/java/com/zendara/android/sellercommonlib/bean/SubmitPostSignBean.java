/*
 * Plain container for an order id, capacities, prices, amounts, deductions, comments, document
 * lists to add or delete, and a nested OrderProfitShare. There is no logic beyond getter and
 * setter pairs, one for each of the 26 private fields. Each pair stores and returns the given
 * reference as is, so nothing is checked, parsed or copied here.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class SubmitPostSignBean {

    /**
     * Numeric values such as capacity, price and amounts are held as text, and whatever string a
     * caller sets, including null, is kept unchanged; no field is converted to or checked as a
     * number here.
     */
    private String orderId;
    private String signCapacity;
    private String signPrice;
    private String signPriceTax;
    private String changeAmount;
    private String totalAmount;
    /**
     * signType and deductionType are ints that read 0 when never set, so a zero cannot be told
     * apart from a missing value.
     */
    private int signType;

    private String oilcardMode;

    private String oilFee;

    /**
     * Two capacity pairs are kept, takeCapacity/unloadCapacity and the shipper-prefixed ones;
     * nothing here links or compares them, so each must be set on its own.
     */
    private String takeCapacity;
    private String unloadCapacity;
    private String shipperTakeCapacity;
    private String shipperUnloadCapacity;

    private String signComment;

    /**
     * Document lists stay null until a setter stores one.
     */
    private ArrayList<String> takeDocs;
    private ArrayList<String> unloadDocs;

    private int deductionType;
    private String deductionAmount;
    private String infoFee;
    private String freightSubsidy;
    /**
     * otherDeduction is a double while the other amounts are strings, so it defaults to 0.0 rather
     * than null and its setter takes a number.
     */
    private double otherDeduction;

    private String otherDeductionComment;
    private String subsidyComment;

    /**
     * Lists of documents to remove are separate from takeDocs and unloadDocs, and no code here
     * keeps an entry out of both lists.
     */
    private ArrayList<String> delTakeDocs;
    private ArrayList<String> delUnloadDocs;

    /**
     * Same OrderProfitShare type that SignMoneyBean carries, so a value read from one can be
     * stored here directly; the reference is shared, not copied.
     */
    private OrderProfitShare orderProfitShareModifyDTO;

    public OrderProfitShare getOrderProfitShareModifyDTO() {
        return orderProfitShareModifyDTO;
    }

    public void setOrderProfitShareModifyDTO(OrderProfitShare orderProfitShareModifyDTO) {
        this.orderProfitShareModifyDTO = orderProfitShareModifyDTO;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this bean's
     * contents.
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

    public String getTakeCapacity() {
        return takeCapacity;
    }

    public void setTakeCapacity(String takeCapacity) {
        this.takeCapacity = takeCapacity;
    }

    public String getUnloadCapacity() {
        return unloadCapacity;
    }

    public void setUnloadCapacity(String unloadCapacity) {
        this.unloadCapacity = unloadCapacity;
    }

    public String getSignComment() {
        return signComment;
    }

    public void setSignComment(String signComment) {
        this.signComment = signComment;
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

    public String getInfoFee() {
        return infoFee;
    }

    public void setInfoFee(String infoFee) {
        this.infoFee = infoFee;
    }

    public ArrayList<String> getTakeDocs() {
        return takeDocs;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list show up here.
     */
    public void setTakeDocs(ArrayList<String> takeDocs) {
        this.takeDocs = takeDocs;
    }

    public ArrayList<String> getUnloadDocs() {
        return unloadDocs;
    }

    public void setUnloadDocs(ArrayList<String> unloadDocs) {
        this.unloadDocs = unloadDocs;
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

    public String getSignPrice() {
        return signPrice;
    }

    public void setSignPrice(String signPrice) {
        this.signPrice = signPrice;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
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

    public String getOilcardMode() {
        return oilcardMode;
    }

    public void setOilcardMode(String oilcardMode) {
        this.oilcardMode = oilcardMode;
    }

    public String getOilFee() {
        return oilFee;
    }

    public void setOilFee(String oilFee) {
        this.oilFee = oilFee;
    }

    public String getSignPriceTax() {
        return signPriceTax;
    }

    public void setSignPriceTax(String signPriceTax) {
        this.signPriceTax = signPriceTax;
    }


}
