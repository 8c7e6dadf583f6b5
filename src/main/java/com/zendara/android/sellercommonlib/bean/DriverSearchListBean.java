/*
 * Carries one page of DriverSearchBean results with pageIndex, pageSize and total, and is
 * Parcelable. The list is written first as a typed list, followed by the three ints, and the
 * Parcel constructor reads them back in that order.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DriverSearchListBean implements Parcelable {
    /**
     * Declared as List, but after unparceling it is the ArrayList built by createTypedArrayList; a
     * null list comes back as null.
     */
    public List<DriverSearchBean> list;
    public int pageIndex;
    public int pageSize;
    public int total;

    public DriverSearchListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.total);
    }

    protected DriverSearchListBean(Parcel in) {
        // Each element is rebuilt through DriverSearchBean.CREATOR, which goes through that
        // class's protected Parcel constructor.
        this.list = in.createTypedArrayList(DriverSearchBean.CREATOR);
        this.pageIndex = in.readInt();
        this.pageSize = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<DriverSearchListBean> CREATOR = new Creator<DriverSearchListBean>() {
        @Override
        public DriverSearchListBean createFromParcel(Parcel source) {
            return new DriverSearchListBean(source);
        }

        @Override
        public DriverSearchListBean[] newArray(int size) {
            return new DriverSearchListBean[size];
        }
    };
}
