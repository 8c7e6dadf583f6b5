/*
 * Describes a ship owner with contact, bank, creation time, an enabled flag, idcard and a verify
 * status, and sends it through an Android Parcel. It extends the dto-package DriverBean, so it can
 * be stored wherever that type is expected, for example in the driverBean field of the adapter
 * bean. writeToParcel and the protected constructor cover only the fields declared here, in a
 * fixed order that ends with verifyStatus. CREATOR is what ShipListBean uses to rebuild its list
 * elements.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Both the parcel constructor and writeToParcel skip any inherited state: the constructor calls
 * the superclass no-arg constructor implicitly, and writeToParcel does not call its superclass
 * version.
 */
public class ShipBean extends com.zendara.android.sellercommonlib.dto.DriverBean implements Parcelable {

    /**
     * Declared first but written and read last in the parcel.
     */
    public int verifyStatus;

    /**
     * Kept as a String here, while ShipInfoBean and ShipDocBean hold shipownerId as an int, so
     * moving a value between them needs a conversion.
     */
    public String shipownerId;
    public String shipownerName;
    public String shipownerTel;
    public String freq;
    public String bankCardNo;
    public String bankName;
    public String createTime;
    public boolean enabled;
    public String idcard;

    public ShipBean() {
    }

    /**
     * The read order is seven strings, one byte for enabled, idcard, then verifyStatus; it must
     * match writeToParcel item for item.
     */
    protected ShipBean(Parcel in) {
        shipownerId = in.readString();
        shipownerName = in.readString();
        shipownerTel = in.readString();
        freq = in.readString();
        bankCardNo = in.readString();
        bankName = in.readString();
        createTime = in.readString();
        // A nonzero byte means true, the counterpart of the 1 or 0 written for enabled.
        enabled = in.readByte() != 0;
        idcard = in.readString();
        verifyStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shipownerId);
        dest.writeString(shipownerName);
        dest.writeString(shipownerTel);
        dest.writeString(freq);
        dest.writeString(bankCardNo);
        dest.writeString(bankName);
        dest.writeString(createTime);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(idcard);
        dest.writeInt(verifyStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared here so that readers ask for ShipBean.CREATOR directly; ShipListBean relies on it
     * through createTypedArrayList.
     */
    public static final Creator<ShipBean> CREATOR = new Creator<ShipBean>() {
        @Override
        public ShipBean createFromParcel(Parcel in) {
            return new ShipBean(in);
        }

        @Override
        public ShipBean[] newArray(int size) {
            return new ShipBean[size];
        }
    };

    /**
     * These accessors read and write the same public fields, so direct field access and the
     * getters and setters are interchangeable.
     */
    public String getShipownerId() {
        return shipownerId;
    }

    public void setShipownerId(String shipownerId) {
        this.shipownerId = shipownerId;
    }

    public String getShipownerName() {
        return shipownerName;
    }

    public void setShipownerName(String shipownerName) {
        this.shipownerName = shipownerName;
    }

    public String getShipownerTel() {
        return shipownerTel;
    }

    public void setShipownerTel(String shipownerTel) {
        this.shipownerTel = shipownerTel;
    }

    public String getFreq() {
        return freq;
    }

    public void setFreq(String freq) {
        this.freq = freq;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
