/*
 * Parcelable wrapper that sends a list of DraweeCompanyBean through a Parcel, writing it as a
 * typed list and rebuilding it with DraweeCompanyBean.CREATOR.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DraweeCompanyBeanList implements Parcelable {

    public ArrayList<DraweeCompanyBean> list;

    protected DraweeCompanyBeanList(Parcel in) {
        // If a null list was written, createTypedArrayList returns null, so list can be null after
        // unparceling.
        list = in.createTypedArrayList(DraweeCompanyBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList calls each element's writeToParcel, so the per-element layout is set by
        // DraweeCompanyBean.
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DraweeCompanyBeanList> CREATOR = new Creator<DraweeCompanyBeanList>() {
        @Override
        public DraweeCompanyBeanList createFromParcel(Parcel in) {
            return new DraweeCompanyBeanList(in);
        }

        @Override
        public DraweeCompanyBeanList[] newArray(int size) {
            return new DraweeCompanyBeanList[size];
        }
    };
}
