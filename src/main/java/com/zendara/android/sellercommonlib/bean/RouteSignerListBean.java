/*
 * Wraps a list of RouteSignerBean signers as one Parcelable, delegating each element to
 * RouteSignerBean.CREATOR and its writeToParcel.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RouteSignerListBean implements Parcelable {



    protected RouteSignerListBean(Parcel in) {
        // createTypedArrayList yields an ArrayList, which fits the List-typed field. The setter
        // accepts any List, and writeTypedList writes whichever List is set.
        data = in.createTypedArrayList(RouteSignerBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RouteSignerListBean> CREATOR = new Creator<RouteSignerListBean>() {
        @Override
        public RouteSignerListBean createFromParcel(Parcel in) {
            return new RouteSignerListBean(in);
        }

        @Override
        public RouteSignerListBean[] newArray(int size) {
            return new RouteSignerListBean[size];
        }
    };



    private List<RouteSignerBean> data;


    public void setData(List<RouteSignerBean> data) {
        this.data = data;
    }

    public List<RouteSignerBean> getData() {
        return data;
    }


}
