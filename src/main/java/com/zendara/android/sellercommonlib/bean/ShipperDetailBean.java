/*
 * Carries one shipper's detail record (identifiers, contact data, quota strings and on/off
 * switches) between Android components inside a Parcel. CREATOR hands an incoming Parcel to the
 * protected constructor. That constructor reads the sixteen fields back in exactly the order
 * writeToParcel writes them. The two methods must change together: a Parcel carries no field
 * names, so one missed or swapped entry shifts every later read.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShipperDetailBean implements Parcelable {

    public String id;
    public String shipperNo;
    public String name;
    public String legalName;
    public String creditCode;
    public String adminName;
    public String adminTel;
    public boolean autoSign;
    public boolean autoApply;
    public boolean checkTrack;
    /**
     * Quota values are kept as strings rather than numbers, so they are parcelled with writeString
     * and may be null.
     */
    public String oilQuota;
    public String insQuota;
    public boolean isOilQuota;
    public boolean isRelevanceUnattended;
    public int autoSignDataType;

    public int eraseRule;

    public static final Creator<ShipperDetailBean> CREATOR = new Creator<ShipperDetailBean>() {
        @Override
        public ShipperDetailBean createFromParcel(Parcel in) {
            return new ShipperDetailBean(in);
        }

        @Override
        public ShipperDetailBean[] newArray(int size) {
            return new ShipperDetailBean[size];
        }
    };

    /**
     * Leaves strings null, flags false and both ints 0 until they are assigned.
     */
    public ShipperDetailBean() {

    }

    protected ShipperDetailBean(Parcel in) {
        id = in.readString();
        shipperNo = in.readString();
        name = in.readString();
        legalName = in.readString();
        creditCode = in.readString();
        adminName = in.readString();
        adminTel = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads back as true, which matches
        // the 1 or 0 written below.
        autoSign = in.readByte() != 0;
        autoApply = in.readByte() != 0;
        checkTrack = in.readByte() != 0;
        oilQuota = in.readString();
        insQuota = in.readString();
        isOilQuota = in.readByte() != 0;
        isRelevanceUnattended = in.readByte() != 0;
        autoSignDataType = in.readInt();
        eraseRule = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(shipperNo);
        dest.writeString(name);
        dest.writeString(legalName);
        dest.writeString(creditCode);
        dest.writeString(adminName);
        dest.writeString(adminTel);
        dest.writeByte((byte) (autoSign ? 1 : 0));
        dest.writeByte((byte) (autoApply ? 1 : 0));
        dest.writeByte((byte) (checkTrack ? 1 : 0));
        dest.writeString(oilQuota);
        dest.writeString(insQuota);
        dest.writeByte((byte) (isOilQuota ? 1 : 0));
        dest.writeByte((byte) (isRelevanceUnattended ? 1 : 0));
        dest.writeInt(autoSignDataType);
        dest.writeInt(eraseRule);
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
