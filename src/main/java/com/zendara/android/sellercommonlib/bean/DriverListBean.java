/*
 * Wraps one page of DriverBean results together with the paging counters pageIndex, pageSize,
 * total and listSize, and makes the page Parcelable. writeToParcel writes the list first as a
 * typed list, then the four ints in a fixed order, and the Parcel constructor reads them back in
 * the same order.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DriverListBean implements Parcelable {
    public ArrayList<DriverBean> list;
    public int pageIndex;
    public int pageSize;
    public int total;
    /**
     * listSize is stored on its own; nothing in this class keeps it equal to list.size().
     */
    public int listSize;

    public DriverListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a length before the elements and a special marker for a null list,
        // so createTypedArrayList gives back null rather than an empty list.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.total);
        dest.writeInt(this.listSize);
    }

    protected DriverListBean(Parcel in) {
        // Each element is rebuilt through DriverBean.CREATOR. The ints that follow must be read in
        // the same order they were written: pageIndex, pageSize, total, listSize.
        this.list = in.createTypedArrayList(DriverBean.CREATOR);
        this.pageIndex = in.readInt();
        this.pageSize = in.readInt();
        this.total = in.readInt();
        this.listSize = in.readInt();
    }

    public static final Creator<DriverListBean> CREATOR = new Creator<DriverListBean>() {
        @Override
        public DriverListBean createFromParcel(Parcel source) {
            return new DriverListBean(source);
        }

        @Override
        public DriverListBean[] newArray(int size) {
            return new DriverListBean[size];
        }
    };

    public ArrayList<DriverBean> getList() {
        return list;
    }

    public void setList(ArrayList<DriverBean> list) {
        this.list = list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getListSize() {
        return listSize;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }
}
