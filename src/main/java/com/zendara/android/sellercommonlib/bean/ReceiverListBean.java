/*
 * Wraps one page of ReceiverBean records together with paging values kept as strings. The list is
 * parceled through ReceiverBean.CREATOR, so the whole page can be passed as one Parcelable.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReceiverListBean implements Parcelable {

    /**
     * The only constructor takes a Parcel. It reads the list first, then pageIndex, pageSize and
     * total, mirroring writeToParcel.
     */
    protected ReceiverListBean(Parcel in) {
        list = in.createTypedArrayList(ReceiverBean.CREATOR);
        pageIndex = in.readString();
        pageSize = in.readString();
        total = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as null and comes back null through createTypedArrayList.
        dest.writeTypedList(list);
        dest.writeString(pageIndex);
        dest.writeString(pageSize);
        dest.writeString(total);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReceiverListBean> CREATOR = new Creator<ReceiverListBean>() {
        @Override
        public ReceiverListBean createFromParcel(Parcel in) {
            return new ReceiverListBean(in);
        }

        @Override
        public ReceiverListBean[] newArray(int size) {
            return new ReceiverListBean[size];
        }
    };

    public ArrayList<ReceiverBean> list;
    public String pageIndex;
    public String pageSize;
    public String total;


}
