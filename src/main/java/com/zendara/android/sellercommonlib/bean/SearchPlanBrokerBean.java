/*
 * Holds one selectable entry with id, name, phone, idcard, two ints and a set of flags, and moves
 * it through an Android Parcel. The protected constructor reads fields in the same order
 * writeToParcel writes them, starting with type. Each boolean travels as a single byte. The three
 * law* flags are private and are reached through the accessors above them, while the other fields
 * are public.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchPlanBrokerBean implements Parcelable {
    public String id;
    public String brokerName;
    public String brokerTel;
    public String idcard;
    public int emptyType;
    public boolean checked;
    public int type;

    /**
     * Only lawStatus and lawEnable have setters; lawTransLimit can be changed only by unparceling.
     */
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

    /**
     * Declared below their accessors but still part of the parcel layout; they are the last three
     * bytes written.
     */
    private boolean lawStatus;
    private boolean lawEnable;
    private boolean lawTransLimit;


    public SearchPlanBrokerBean() {
    }

    /**
     * type is read first because writeToParcel writes it first, even though it is declared last
     * among the public fields.
     */
    protected SearchPlanBrokerBean(Parcel in) {
        type = in.readInt();
        id = in.readString();
        brokerName = in.readString();
        brokerTel = in.readString();
        idcard = in.readString();
        emptyType = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes for
        // each flag.
        checked = in.readByte() != 0;
        lawStatus = in.readByte() != 0;
        lawEnable = in.readByte() != 0;
        lawTransLimit = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in lockstep with the constructor above: ints, then four strings, an int and
        // four flag bytes.
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(brokerName);
        dest.writeString(brokerTel);
        dest.writeString(idcard);
        dest.writeInt(emptyType);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (lawStatus ? 1 : 0));
        dest.writeByte((byte) (lawEnable ? 1 : 0));
        dest.writeByte((byte) (lawTransLimit ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchPlanBrokerBean> CREATOR = new Creator<SearchPlanBrokerBean>() {
        @Override
        public SearchPlanBrokerBean createFromParcel(Parcel in) {
            return new SearchPlanBrokerBean(in);
        }

        @Override
        public SearchPlanBrokerBean[] newArray(int size) {
            return new SearchPlanBrokerBean[size];
        }
    };
}
