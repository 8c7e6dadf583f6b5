/*
 * Bundles a push message's type codes, broker name and phone strings and four flags, and carries
 * them through an Android Parcel. Booleans travel as single bytes: writeToParcel stores 1 or 0,
 * and the Parcel constructor turns any nonzero byte back into true. The read order in the
 * constructor must mirror the write order field for field.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PushDriverBean implements Parcelable {
    public int type;
    public int showType;
    public String brokerName;
    public String brokerTel;
    public String freq;
    public boolean isNormal;
    /**
     * These three flags are private and reached only through their is and set accessors, unlike
     * the public fields above.
     */
    private boolean lawStatus;
    private boolean lawEnable;
    private boolean lawTransLimit;

    public boolean isLawStatus() {
        return lawStatus;
    }

    public void setLawStatus(boolean lawStatus) {
        this.lawStatus = lawStatus;
    }

    public boolean isLawEnable() {
        return lawEnable;
    }

    public void setLawEnable(boolean lawEnable) {
        this.lawEnable = lawEnable;
    }

    public boolean isLawTransLimit() {
        return lawTransLimit;
    }

    public void setLawTransLimit(boolean lawTransLimit) {
        this.lawTransLimit = lawTransLimit;
    }

    /**
     * Leaves ints at 0, strings null and flags false until the caller sets them.
     */
    public PushDriverBean() {
    }

    protected PushDriverBean(Parcel in) {
        type = in.readInt();
        showType = in.readInt();
        brokerName = in.readString();
        brokerTel = in.readString();
        freq = in.readString();
        isNormal = in.readByte()!=0;
        lawStatus = in.readByte()!=0;
        lawEnable = in.readByte()!=0;
        lawTransLimit = in.readByte()!=0;
    }

    public static final Creator<PushDriverBean> CREATOR = new Creator<PushDriverBean>() {
        @Override
        public PushDriverBean createFromParcel(Parcel in) {
            return new PushDriverBean(in);
        }

        @Override
        public PushDriverBean[] newArray(int size) {
            return new PushDriverBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(showType);
        dest.writeString(brokerName);
        dest.writeString(brokerTel);
        dest.writeString(freq);
        // For example, a true isNormal writes byte 1, and the constructor reads it back as 1 != 0,
        // which is true.
        dest.writeByte((byte)(isNormal?1:0));
        dest.writeByte((byte)(lawStatus?1:0));
        dest.writeByte((byte)(lawEnable?1:0));
        dest.writeByte((byte)(lawTransLimit?1:0));
    }
}
