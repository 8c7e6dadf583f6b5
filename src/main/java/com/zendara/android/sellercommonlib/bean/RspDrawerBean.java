/*
 * Carries a single key and value pair of strings through a Parcel.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RspDrawerBean implements Parcelable {


    public static final Creator<RspDrawerBean> CREATOR = new Creator<RspDrawerBean>() {
        @Override
        public RspDrawerBean createFromParcel(Parcel source) {
            return new RspDrawerBean(source);
        }

        @Override
        public RspDrawerBean[] newArray(int size) {
            return new RspDrawerBean[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * key is written before value, and the protected constructor reads them back in that order.
     * Swapping either pair of lines would exchange key and value on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    protected RspDrawerBean(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public String key;
    public String value;


}
