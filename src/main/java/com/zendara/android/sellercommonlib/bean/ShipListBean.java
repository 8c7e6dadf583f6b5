/*
 * Carries one page of ShipBean entries with page index, page size, total and a list-size count,
 * and sends it through an Android Parcel. writeToParcel writes the four ints and then the typed
 * list, and the protected constructor reads them back in that order, rebuilding each element
 * through ShipBean.CREATOR. The public fields also have getters and setters that reach the same
 * storage.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShipListBean implements Parcelable {
   public int pageIndex;
   public int pageSize;
   public int total;
   /**
    * A stored number that is read and written on its own; nothing compares it with list.size(), so
    * the two can disagree.
    */
   public int listSize;
   public List<ShipBean> list;

    public ShipListBean() {
    }

    /**
     * Order must match writeToParcel: pageIndex, pageSize, total, listSize, then the list.
     */
    protected ShipListBean(Parcel in) {
        pageIndex = in.readInt();
        pageSize = in.readInt();
        total = in.readInt();
        listSize = in.readInt();
        // Elements come back as plain ShipBean objects with only ShipBean's own parceled fields
        // filled in.
        list = in.createTypedArrayList(ShipBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeInt(pageSize);
        dest.writeInt(total);
        dest.writeInt(listSize);
        // A null list is written as -1 and comes back as null, not as an empty list.
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShipListBean> CREATOR = new Creator<ShipListBean>() {
        @Override
        public ShipListBean createFromParcel(Parcel in) {
            return new ShipListBean(in);
        }

        @Override
        public ShipListBean[] newArray(int size) {
            return new ShipListBean[size];
        }
    };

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

    public int  getListSize() {
        return listSize;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    /**
     * Hands out the stored list reference, so changes through it alter this page object.
     */
    public List<ShipBean> getList() {
        return list;
    }

    /**
     * Stores the given reference without copying and leaves listSize unchanged.
     */
    public void setList(List<ShipBean> list) {
        this.list = list;
    }
}
