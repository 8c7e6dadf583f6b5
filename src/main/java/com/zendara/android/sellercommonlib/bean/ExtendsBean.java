/*
 * Carries extra details for a shipment listing and passes them between Android components as a
 * Parcelable. The details are risk-control notes, document-check messages and statuses, write-off
 * settings, distance, the advance-settlement party, and subsidy and deduction amounts. The only
 * constructor rebuilds an object from a Parcel, and writeToParcel emits the same fields in the
 * same order, so the two lists must stay aligned field for field. Apart from hasPound, every field
 * can be changed through a setter after the object is unparcelled.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 货源扩展
 */
public class ExtendsBean implements Parcelable {
    private String riskControlComment; //风控备注
    private String riskControlMsg;//风控信息
    private String unloadDocCheckMsg;//卸货单据检测错误原因
    private String takeDocCheckMsg;//装货单据检测错误原因
    private int eraseRule;//核销规则
    private int eraseObj;//核销对象
    /**
     * Final and without a setter, so its value is fixed once the Parcel constructor assigns it; it
     * can only be read, through isHasPound.
     */
    private final boolean hasPound;
    private double distance;//起始地和目的地之间的距离
    private String signComment;//签收备注
    private int coSettleType;//垫款结算方类型
    private long coSettleId;//结算方id
    private String coSettleName;//垫款结算方名称
    private String coSettleTel;//垫款结算方电话
    private double freightSubsidy;//货主补贴
    private String subsidyComment;//货主补贴备注
    private double otherDeduction;//其他扣款
    private String otherDeductionComment;//其他扣款备注
    private String shipperTakeCapacity;//下单时的装货产能
    private String shipperUnloadCapacity;//下单时的卸货产能
    private int takeDocCheckStatus;//装货单据检验状态
    private int unloadDocCheckStatus;//卸货单据检验状态

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no field
     * names, so inserting, removing or reordering a read without the matching write shifts every
     * later value into the wrong field. Null strings written by writeString come back as null.
     */
    protected ExtendsBean(Parcel in) {
        riskControlComment = in.readString();
        riskControlMsg = in.readString();
        unloadDocCheckMsg = in.readString();
        takeDocCheckMsg = in.readString();
        eraseRule = in.readInt();
        eraseObj = in.readInt();
        // Any nonzero stored value becomes true.
        hasPound = in.readByte() != 0;
        distance = in.readDouble();
        signComment = in.readString();
        coSettleType = in.readInt();
        coSettleId = in.readLong();
        coSettleName = in.readString();
        coSettleTel = in.readString();
        freightSubsidy = in.readDouble();
        subsidyComment = in.readString();
        otherDeduction = in.readDouble();
        otherDeductionComment = in.readString();
        shipperTakeCapacity = in.readString();
        shipperUnloadCapacity = in.readString();
        takeDocCheckStatus = in.readInt();
        unloadDocCheckStatus = in.readInt();
    }

    public String getUnloadDocCheckMsg() {
        return unloadDocCheckMsg;
    }

    public void setUnloadDocCheckMsg(String unloadDocCheckMsg) {
        this.unloadDocCheckMsg = unloadDocCheckMsg;
    }

    public String getTakeDocCheckMsg() {
        return takeDocCheckMsg;
    }

    public void setTakeDocCheckMsg(String takeDocCheckMsg) {
        this.takeDocCheckMsg = takeDocCheckMsg;
    }

    /**
     * Accepts a fractional distance; the int overload further down stores into the same field.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getTakeDocCheckStatus() {
        return takeDocCheckStatus;
    }

    public void setTakeDocCheckStatus(int takeDocCheckStatus) {
        this.takeDocCheckStatus = takeDocCheckStatus;
    }

    public int getUnloadDocCheckStatus() {
        return unloadDocCheckStatus;
    }

    public void setUnloadDocCheckStatus(int unloadDocCheckStatus) {
        this.unloadDocCheckStatus = unloadDocCheckStatus;
    }



    public String getSignComment() {
        return signComment;
    }

    public void setSignComment(String signComment) {
        this.signComment = signComment;
    }

    /**
     * Returns whatever either setDistance overload or the Parcel constructor last stored.
     */
    public double getDistance() {
        return distance;
    }

    /**
     * The int argument is widened to double, so setDistance(12) leaves distance at 12.0. A call
     * with an int expression picks this overload over the double one, with the same result.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getEraseObj() {
        return eraseObj;
    }

    public void setEraseObj(int eraseObj) {
        this.eraseObj = eraseObj;
    }

    public int getEraseRule() {
        return eraseRule;
    }

    public void setEraseRule(int eraseRule) {
        this.eraseRule = eraseRule;
    }


    public String getRiskControlComment() {
        return riskControlComment;
    }

    public void setRiskControlComment(String riskControlComment) {
        this.riskControlComment = riskControlComment;
    }

    public String getRiskControlMsg() {
        return riskControlMsg;
    }

    public void setRiskControlMsg(String riskControlMsg) {
        this.riskControlMsg = riskControlMsg;
    }

    public boolean isHasPound() {
        return hasPound;
    }

    public int getCoSettleType() {
        return coSettleType;
    }

    public void setCoSettleType(int coSettleType) {
        this.coSettleType = coSettleType;
    }

    public long getCoSettleId() {
        return coSettleId;
    }

    public void setCoSettleId(long coSettleId) {
        this.coSettleId = coSettleId;
    }

    public String getCoSettleName() {
        return coSettleName;
    }

    public void setCoSettleName(String coSettleName) {
        this.coSettleName = coSettleName;
    }

    public String getCoSettleTel() {
        return coSettleTel;
    }

    public void setCoSettleTel(String coSettleTel) {
        this.coSettleTel = coSettleTel;
    }

    public double getFreightSubsidy() {
        return freightSubsidy;
    }

    public void setFreightSubsidy(double freightSubsidy) {
        this.freightSubsidy = freightSubsidy;
    }

    public String getSubsidyComment() {
        return subsidyComment;
    }

    public void setSubsidyComment(String subsidyComment) {
        this.subsidyComment = subsidyComment;
    }

    public double getOtherDeduction() {
        return otherDeduction;
    }

    public void setOtherDeduction(double otherDeduction) {
        this.otherDeduction = otherDeduction;
    }

    public String getOtherDeductionComment() {
        return otherDeductionComment;
    }

    public void setOtherDeductionComment(String otherDeductionComment) {
        this.otherDeductionComment = otherDeductionComment;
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

    /**
     * Android looks up this static field by the name CREATOR to rebuild objects. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<ExtendsBean> CREATOR = new Creator<ExtendsBean>() {
        @Override
        public ExtendsBean createFromParcel(Parcel in) {
            return new ExtendsBean(in);
        }

        @Override
        public ExtendsBean[] newArray(int size) {
            return new ExtendsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes every field, including the final hasPound, in the order the constructor reads them;
     * the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(riskControlComment);
        parcel.writeString(riskControlMsg);
        parcel.writeString(unloadDocCheckMsg);
        parcel.writeString(takeDocCheckMsg);
        parcel.writeInt(eraseRule);
        parcel.writeInt(eraseObj);

        // Parcel.writeBoolean exists only from API level 29 (Q), so older devices store the flag
        // with writeInt instead. Both paths store 1 for true and 0 for false, which the
        // constructor turns back into a boolean by testing for nonzero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(hasPound);
        } else {
            parcel.writeInt(hasPound ? 1 : 0);
        }

        parcel.writeDouble(distance);
        parcel.writeString(signComment);
        parcel.writeInt(coSettleType);
        parcel.writeLong(coSettleId);
        parcel.writeString(coSettleName);
        parcel.writeString(coSettleTel);

        parcel.writeDouble(freightSubsidy);
        parcel.writeString(subsidyComment);
        parcel.writeDouble(otherDeduction);
        parcel.writeString(otherDeductionComment);
        parcel.writeString(shipperTakeCapacity);
        parcel.writeString(shipperUnloadCapacity);
        parcel.writeInt(takeDocCheckStatus);
        parcel.writeInt(unloadDocCheckStatus);
    }


}
