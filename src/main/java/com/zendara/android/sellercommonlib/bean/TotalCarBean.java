/*
 * Carries one transport order record as a flat set of public fields so that Android components can
 * hand it over through a Parcel. writeToParcel flattens the fields in a fixed sequence. The Parcel
 * constructor, reached through CREATOR, reads them back in exactly that sequence. Parcel stores no
 * field names, so the two sequences are the only contract between sender and receiver. Most
 * values, including amounts, prices, coordinates and times, are strings, while four codes are ints
 * and four flags are booleans.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is public and mutable, with no getters or validation, so values arrive exactly as
 * callers set them.
 */
public class TotalCarBean implements Parcelable {

    /**
     * Declared first but parcelled last, after shipperUnloadCapacity; declaration order has no
     * bearing on the parcel layout, only the read and write sequences do.
     */
    public String loadAddrAlias;
    public String unloadAddrAlias;
    public boolean addrHide;
    public boolean adjust;
    /**
     * Money, ratio and capacity values are kept as strings, so callers must parse them before any
     * arithmetic; a null string is written as null and read back as null.
     */
    public String advanceAmount;
    public String advanceRatio;
    public String allowAmount;
    public String billingCid;
    public String billingCname;
    public String brokerId;
    public String brokerName;
    public String brokerPayStatus;
    public String brokerPrice;
    public String brokerTel;
    public String changeAmount;
    public boolean checkTrack;
    public String consignorTel;
    public String consignorUid;
    public String consignorUname;
    public String createTime;
    public String createUid;
    public boolean del;
    public String driverId;
    public String driverName;
    public String driverTel;
    public String finishAmount;
    public String goodsName;
    public String goodsWeight;
    public String goodsWeightUnit;
    public String id;
    public String invoiceAmount;
    public String invoiceCid;
    public String invoiceCname;
    public String invoiceStatus;
    public String loadAddr;
    public String loadCity;
    public String loadContacts;
    public String loadContactsTel;
    public String loadCounty;
    public String loadDetail;
    public String loadLat;
    public String loadLon;
    public String loadProvince;
    public String mileage;
    public String oidcardRatio;
    public String oilcardAmount;
    public String orderNo;
    public int origin;
    public String payStatus;
    public String planId;
    public String planNo;
    public String pushResult;
    public String pushStatus;
    public String settleObj;
    public String shipperCid;
    public String shipperCname;
    public String shipperPrice;
    public String shipperTel;
    public String signCapacity;
    public String signPrice;
    /**
     * status, type, origin and emptyType are the only int fields; if never set they stay 0 and are
     * parcelled as 0.
     */
    public int status;
    public String takeCapacity;
    public String takeDoc;
    public String totalAmount;
    public int type;
    public String unloadAddr;
    public String unloadCapacity;
    public String unloadCity;
    public String unloadContacts;
    public String unloadContactsTel;
    public String unloadCounty;
    public String unloadDetail;
    public String unloadDoc;
    public String unloadLat;
    public String unloadLon;
    public String unloadProvince;
    public String unusualFlag;
    public String updateTime;
    public String updateUid;
    public String vehicleId;
    public String vehicleNo;
    /**
     * Declared before takeTime, yet both parcel methods handle takeTime first and emptyType
     * second; follow those methods, not this declaration order, when adding fields.
     */
    public int emptyType;
    public String takeTime;
    public String shipperTakeCapacity;
    public String shipperUnloadCapacity;

    /**
     * Leaves every String null, every boolean false and every int 0, for callers that fill fields
     * one by one.
     */
    public TotalCarBean() {
    }

    /**
     * Restores an instance from a Parcel filled by writeToParcel. Each read takes the next value
     * in the stream, so dropping, adding or swapping one read moves every later value onto the
     * wrong field. For example, reading origin before orderNo would consume the orderNo string's
     * slot as an int and shift all following fields by one.
     */
    protected TotalCarBean(Parcel in) {
        // Booleans travel as one byte; any non-zero byte means true, matching the 1 or 0 written
        // for it.
        addrHide = in.readByte() != 0;
        adjust = in.readByte() != 0;
        advanceAmount = in.readString();
        advanceRatio = in.readString();
        allowAmount = in.readString();
        billingCid = in.readString();
        billingCname = in.readString();
        brokerId = in.readString();
        brokerName = in.readString();
        brokerPayStatus = in.readString();
        brokerPrice = in.readString();
        brokerTel = in.readString();
        changeAmount = in.readString();
        checkTrack = in.readByte() != 0;
        consignorTel = in.readString();
        consignorUid = in.readString();
        consignorUname = in.readString();
        createTime = in.readString();
        createUid = in.readString();
        del = in.readByte() != 0;
        driverId = in.readString();
        driverName = in.readString();
        driverTel = in.readString();
        finishAmount = in.readString();
        goodsName = in.readString();
        goodsWeight = in.readString();
        goodsWeightUnit = in.readString();
        id = in.readString();
        invoiceAmount = in.readString();
        invoiceCid = in.readString();
        invoiceCname = in.readString();
        invoiceStatus = in.readString();
        loadAddr = in.readString();
        loadCity = in.readString();
        loadContacts = in.readString();
        loadContactsTel = in.readString();
        loadCounty = in.readString();
        loadDetail = in.readString();
        loadLat = in.readString();
        loadLon = in.readString();
        loadProvince = in.readString();
        mileage = in.readString();
        oidcardRatio = in.readString();
        oilcardAmount = in.readString();
        orderNo = in.readString();
        // First int in the stream, between orderNo and payStatus, mirroring writeInt at the same
        // position.
        origin = in.readInt();
        payStatus = in.readString();
        planId = in.readString();
        planNo = in.readString();
        pushResult = in.readString();
        pushStatus = in.readString();
        settleObj = in.readString();
        shipperCid = in.readString();
        shipperCname = in.readString();
        shipperPrice = in.readString();
        shipperTel = in.readString();
        signCapacity = in.readString();
        signPrice = in.readString();
        status = in.readInt();
        takeCapacity = in.readString();
        takeDoc = in.readString();
        totalAmount = in.readString();
        type = in.readInt();
        unloadAddr = in.readString();
        unloadCapacity = in.readString();
        unloadCity = in.readString();
        unloadContacts = in.readString();
        unloadContactsTel = in.readString();
        unloadCounty = in.readString();
        unloadDetail = in.readString();
        unloadDoc = in.readString();
        unloadLat = in.readString();
        unloadLon = in.readString();
        unloadProvince = in.readString();
        unusualFlag = in.readString();
        updateTime = in.readString();
        updateUid = in.readString();
        vehicleId = in.readString();
        vehicleNo = in.readString();
        // takeTime then emptyType, the same order used when writing.
        takeTime = in.readString();
        emptyType = in.readInt();
        shipperTakeCapacity = in.readString();
        shipperUnloadCapacity = in.readString();
        // The two aliases are the last values in the stream; a new field keeps the layout valid
        // only if it is added to both methods at the same position.
        loadAddrAlias = in.readString();
        unloadAddrAlias = in.readString();
    }

    /**
     * Writes every field into dest in the order the Parcel constructor reads them; flags is never
     * read. For instance adjust = true writes byte 1 and del = false writes byte 0, which the
     * constructor turns back into true and false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (addrHide ? 1 : 0));
        dest.writeByte((byte) (adjust ? 1 : 0));
        dest.writeString(advanceAmount);
        dest.writeString(advanceRatio);
        dest.writeString(allowAmount);
        dest.writeString(billingCid);
        dest.writeString(billingCname);
        dest.writeString(brokerId);
        dest.writeString(brokerName);
        dest.writeString(brokerPayStatus);
        dest.writeString(brokerPrice);
        dest.writeString(brokerTel);
        dest.writeString(changeAmount);
        dest.writeByte((byte) (checkTrack ? 1 : 0));
        dest.writeString(consignorTel);
        dest.writeString(consignorUid);
        dest.writeString(consignorUname);
        dest.writeString(createTime);
        dest.writeString(createUid);
        dest.writeByte((byte) (del ? 1 : 0));
        dest.writeString(driverId);
        dest.writeString(driverName);
        dest.writeString(driverTel);
        dest.writeString(finishAmount);
        dest.writeString(goodsName);
        dest.writeString(goodsWeight);
        dest.writeString(goodsWeightUnit);
        dest.writeString(id);
        dest.writeString(invoiceAmount);
        dest.writeString(invoiceCid);
        dest.writeString(invoiceCname);
        dest.writeString(invoiceStatus);
        dest.writeString(loadAddr);
        dest.writeString(loadCity);
        dest.writeString(loadContacts);
        dest.writeString(loadContactsTel);
        dest.writeString(loadCounty);
        dest.writeString(loadDetail);
        dest.writeString(loadLat);
        dest.writeString(loadLon);
        dest.writeString(loadProvince);
        dest.writeString(mileage);
        dest.writeString(oidcardRatio);
        dest.writeString(oilcardAmount);
        dest.writeString(orderNo);
        // Written with writeInt to match the constructor's readInt at this position.
        dest.writeInt(origin);
        dest.writeString(payStatus);
        dest.writeString(planId);
        dest.writeString(planNo);
        dest.writeString(pushResult);
        dest.writeString(pushStatus);
        dest.writeString(settleObj);
        dest.writeString(shipperCid);
        dest.writeString(shipperCname);
        dest.writeString(shipperPrice);
        dest.writeString(shipperTel);
        dest.writeString(signCapacity);
        dest.writeString(signPrice);
        dest.writeInt(status);
        dest.writeString(takeCapacity);
        dest.writeString(takeDoc);
        dest.writeString(totalAmount);
        dest.writeInt(type);
        dest.writeString(unloadAddr);
        dest.writeString(unloadCapacity);
        dest.writeString(unloadCity);
        dest.writeString(unloadContacts);
        dest.writeString(unloadContactsTel);
        dest.writeString(unloadCounty);
        dest.writeString(unloadDetail);
        dest.writeString(unloadDoc);
        dest.writeString(unloadLat);
        dest.writeString(unloadLon);
        dest.writeString(unloadProvince);
        dest.writeString(unusualFlag);
        dest.writeString(updateTime);
        dest.writeString(updateUid);
        dest.writeString(vehicleId);
        dest.writeString(vehicleNo);
        dest.writeString(takeTime);
        dest.writeInt(emptyType);
        dest.writeString(shipperTakeCapacity);
        dest.writeString(shipperUnloadCapacity);
        dest.writeString(loadAddrAlias);
        // Last write, paired with the last read in the constructor.
        dest.writeString(unloadAddrAlias);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by the Parcelable framework through this static name when unparcelling;
     * createFromParcel delegates to the protected constructor and newArray yields typed arrays for
     * parcelled arrays of this class.
     */
    public static final Creator<TotalCarBean> CREATOR = new Creator<TotalCarBean>() {
        @Override
        public TotalCarBean createFromParcel(Parcel in) {
            return new TotalCarBean(in);
        }

        @Override
        public TotalCarBean[] newArray(int size) {
            return new TotalCarBean[size];
        }
    };
}
