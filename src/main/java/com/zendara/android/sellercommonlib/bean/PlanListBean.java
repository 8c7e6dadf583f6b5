/*
 * Holds one page of PlanDetailBean entries plus paging counters, and flattens itself into and
 * restores itself from an Android Parcel. The constructor and writeToParcel must handle the same
 * five values in the same order.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PlanListBean implements Parcelable {


    public ArrayList<PlanDetailBean>  list;

    public int pageIndex;
    public int pageSize;
    public int total;
    public int listSize;

    /**
     * Reads the typed list first, then pageIndex, pageSize, total and listSize. Changing either
     * sequence on its own shifts every later read and corrupts the fields.
     */
    protected PlanListBean(Parcel in) {
        list = in.createTypedArrayList(PlanDetailBean.CREATOR);
        pageIndex = in.readInt();
        pageSize = in.readInt();
        total = in.readInt();
        listSize = in.readInt();
    }

    public static final Creator<PlanListBean> CREATOR = new Creator<PlanListBean>() {
        @Override
        public PlanListBean createFromParcel(Parcel in) {
            return new PlanListBean(in);
        }

        @Override
        public PlanListBean[] newArray(int size) {
            return new PlanListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeInt(pageIndex);
        dest.writeInt(pageSize);
        dest.writeInt(total);
        dest.writeInt(listSize);
    }
}
