/*
 * Wraps a list of RouteSignerBean entries and makes it Parcelable. The list is written with
 * writeTypedList and read back with createTypedArrayList, which rebuilds each element through
 * RouteSignerBean.CREATOR.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderDetailAssignBean implements Parcelable{
    private ArrayList<RouteSignerBean> data;

    protected OrderDetailAssignBean(Parcel in) {
        // A null list written by writeTypedList comes back as null rather than as an empty list,
        // so callers of getData must handle null.
        this.data = in.createTypedArrayList(RouteSignerBean.CREATOR);
    }

    public static final Creator<OrderDetailAssignBean> CREATOR = new Creator<OrderDetailAssignBean>() {
        @Override
        public OrderDetailAssignBean createFromParcel(Parcel in) {
            return new OrderDetailAssignBean(in);
        }

        @Override
        public OrderDetailAssignBean[] newArray(int size) {
            return new OrderDetailAssignBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.data);
    }

    public ArrayList<RouteSignerBean> getData() {
        return data;
    }

    public void setData(ArrayList<RouteSignerBean> data) {
        this.data = data;
    }

}
