/*
 * Holds one driver's name and phone number and lets them travel inside an Android Parcel, for
 * example as an element of QuotaVerifyBean's driver list.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuotaDriverBean implements Parcelable {
    /**
     * 司机姓名
     */
    private String objName;

    /**
     * 司机电话
     */
    private String objTel;

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getObjTel() {
        return objTel;
    }

    public void setObjTel(String objTel) {
        this.objTel = objTel;
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them. A null field survives the
     * round trip as null.
     */
    protected QuotaDriverBean(Parcel in) {
        objName = in.readString();
        objTel = in.readString();
    }

    /**
     * Parcel.createTypedArrayList uses this creator to rebuild each driver in a parceled list.
     */
    public static final Creator<QuotaDriverBean> CREATOR = new Creator<QuotaDriverBean>() {
        @Override
        public QuotaDriverBean createFromParcel(Parcel in) {
            return new QuotaDriverBean(in);
        }

        @Override
        public QuotaDriverBean[] newArray(int size) {
            return new QuotaDriverBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name first, then phone; the Parcel constructor depends on this order.
        dest.writeString(objName);
        dest.writeString(objTel);
    }

}
