/*
 * Id and name pair made Parcelable so it can be flattened into an Android Parcel and rebuilt.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BillingInfo implements Parcelable {

    private String id;
    private String name;

    public BillingInfo() {
    }

    /**
     * Reads id before name, matching the order writeToParcel writes them; swapping either side
     * would exchange the two values.
     */
    protected BillingInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this public static CREATOR field to rebuild instances; newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<BillingInfo> CREATOR = new Creator<BillingInfo>() {
        @Override
        public BillingInfo createFromParcel(Parcel in) {
            return new BillingInfo(in);
        }

        @Override
        public BillingInfo[] newArray(int size) {
            return new BillingInfo[size];
        }
    };
}
