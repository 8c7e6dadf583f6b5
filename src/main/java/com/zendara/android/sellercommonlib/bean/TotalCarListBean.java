/*
 * Wraps one page of TotalCarBean results with its paging numbers, parcelling three ints followed
 * by the typed list and reading them back in the same order.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TotalCarListBean implements Parcelable {

    public int totalPage;
    public int pageIndex;
    public int pageSize;
    public ArrayList<TotalCarBean> list;

    public TotalCarListBean() {
    }

    protected TotalCarListBean(Parcel in) {
        totalPage = in.readInt();
        pageIndex = in.readInt();
        pageSize = in.readInt();
        // Each element is rebuilt with TotalCarBean.CREATOR; a list written as null comes back
        // null, and an empty list comes back empty.
        list = in.createTypedArrayList(TotalCarBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalPage);
        dest.writeInt(pageIndex);
        dest.writeInt(pageSize);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TotalCarListBean> CREATOR = new Creator<TotalCarListBean>() {
        @Override
        public TotalCarListBean createFromParcel(Parcel in) {
            return new TotalCarListBean(in);
        }

        @Override
        public TotalCarListBean[] newArray(int size) {
            return new TotalCarListBean[size];
        }
    };
}
