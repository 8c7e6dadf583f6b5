/*
 * Wraps a single box number string and makes it Parcelable so it can travel inside an Android
 * Parcel.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ContainerBean implements Parcelable {

    private String boxNo;

    public ContainerBean() {
    }

    /**
     * Reads the one string writeToParcel writes; a null boxNo goes out and comes back as null.
     */
    protected ContainerBean(Parcel in) {
        boxNo = in.readString();
    }

    public String getBoxNo() {
        return boxNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(boxNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances; newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<ContainerBean> CREATOR = new Creator<ContainerBean>() {
        @Override
        public ContainerBean createFromParcel(Parcel in) {
            return new ContainerBean(in);
        }

        @Override
        public ContainerBean[] newArray(int size) {
            return new ContainerBean[size];
        }
    };
}
