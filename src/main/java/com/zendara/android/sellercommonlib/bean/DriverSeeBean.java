/*
 * Name and telephone pair made Parcelable so it can be flattened into an Android Parcel and
 * rebuilt through CREATOR.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverSeeBean implements Parcelable {

    private String name;
    private String telephone;

    public DriverSeeBean() {
    }

    /**
     * Reads name first and telephone second, matching writeToParcel; swapping either side would
     * exchange the two values.
     */
    protected DriverSeeBean(Parcel in) {
        name = in.readString();
        telephone = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(telephone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the public static field Android looks up when unparcelling; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<DriverSeeBean> CREATOR = new Creator<DriverSeeBean>() {
        @Override
        public DriverSeeBean createFromParcel(Parcel in) {
            return new DriverSeeBean(in);
        }

        @Override
        public DriverSeeBean[] newArray(int size) {
            return new DriverSeeBean[size];
        }
    };
}
