/*
 * Broker record with identity strings, a text frequency, an int type and several boolean flags,
 * parcelable through a matched write/read pair. It extends the dto DriverBean type, named with its
 * full package to tell it apart from the DriverBean class in this package. brokerId, brokerName,
 * brokerTel, freq, type, checked and isSelect are public and can be changed directly, besides
 * through setters.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BrokerBean extends com.zendara.android.sellercommonlib.dto.DriverBean implements Parcelable {

    public String brokerId;
    public String brokerName;
    public String brokerTel;
    public String freq;
    /**
     * Public with no getter here, so it is read and written directly as a field.
     */
    public int type;
    private boolean blockStatus;
    public boolean checked;
    public boolean isSelect;
    private boolean lawEnable;
    private boolean lawStatus;
    private boolean lawTransLimit;

    public BrokerBean() {
    }

    /**
     * Reads in the same order writeToParcel writes; each boolean travels as one byte and is read
     * back as true for any nonzero value.
     */
    protected BrokerBean(Parcel in) {
        brokerId = in.readString();
        brokerName = in.readString();
        brokerTel = in.readString();
        freq = in.readString();
        type = in.readInt();
        blockStatus = in.readByte() != 0;
        checked = in.readByte() != 0;
        isSelect = in.readByte() != 0;
        lawEnable = in.readByte() != 0;
        lawStatus = in.readByte() != 0;
        lawTransLimit = in.readByte() != 0;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getBrokerTel() {
        return brokerTel;
    }

    public String getFreq() {
        return freq;
    }

    public boolean isBlockStatus() {
        return blockStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isLawEnable() {
        return lawEnable;
    }

    public void setLawEnable(boolean lawEnable) {
        this.lawEnable = lawEnable;
    }

    public boolean isLawStatus() {
        return lawStatus;
    }

    public void setLawStatus(boolean lawStatus) {
        this.lawStatus = lawStatus;
    }

    /**
     * lawTransLimit can be set but has no getter in this class; its value is still carried through
     * parcels.
     */
    public void setLawTransLimit(boolean lawTransLimit) {
        this.lawTransLimit = lawTransLimit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brokerId);
        dest.writeString(brokerName);
        dest.writeString(brokerTel);
        dest.writeString(freq);
        dest.writeInt(type);
        // Booleans become byte 1 or 0, e.g. blockStatus true writes 1, and the constructor turns
        // that back into true because 1 != 0.
        dest.writeByte((byte) (blockStatus ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (lawEnable ? 1 : 0));
        dest.writeByte((byte) (lawStatus ? 1 : 0));
        dest.writeByte((byte) (lawTransLimit ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild a BrokerBean from a parcel;
     * newArray returns an array of nulls.
     */
    public static final Creator<BrokerBean> CREATOR = new Creator<BrokerBean>() {
        @Override
        public BrokerBean createFromParcel(Parcel in) {
            return new BrokerBean(in);
        }

        @Override
        public BrokerBean[] newArray(int size) {
            return new BrokerBean[size];
        }
    };
}
