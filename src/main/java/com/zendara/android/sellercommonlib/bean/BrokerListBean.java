/*
 * A page of broker results that can be passed through an Android Parcel: page index, page size,
 * total count, a list-size count and the BrokerBean list itself. The Parcel constructor and
 * writeToParcel must keep the same field order, and CREATOR is the entry point Android uses to
 * rebuild an instance.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 经纪人列表
 */
public class BrokerListBean implements Parcelable {
    public int pageIndex;
    public int pageSize;
    public int total;
    /**
     * listSize is a separate field and is not kept in sync with list.size(). Whatever value was
     * set is sent through the parcel as it is.
     */
    public int listSize;
    public ArrayList<BrokerBean> list;

    public BrokerListBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes: four ints, then the typed list. Adding or
     * moving a field on only one side would shift every value read after it. Rebuilding the list
     * relies on BrokerBean.CREATOR.
     */
    protected BrokerListBean(Parcel in) {
        pageIndex = in.readInt();
        pageSize = in.readInt();
        total = in.readInt();
        listSize = in.readInt();
        list = in.createTypedArrayList(BrokerBean.CREATOR);
    }

    /**
     * writeTypedList writes a -1 length for a null list, and createTypedArrayList reads that back
     * as null, so a null list survives the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeInt(pageSize);
        dest.writeInt(total);
        dest.writeInt(listSize);
        dest.writeTypedList(list);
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

    public ArrayList<BrokerBean> getList() {
        return list;
    }

    public void setList(ArrayList<BrokerBean> list) {
        this.list = list;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrokerListBean> CREATOR = new Creator<BrokerListBean>() {
        @Override
        public BrokerListBean createFromParcel(Parcel in) {
            return new BrokerListBean(in);
        }

        @Override
        public BrokerListBean[] newArray(int size) {
            return new BrokerListBean[size];
        }
    };
}
