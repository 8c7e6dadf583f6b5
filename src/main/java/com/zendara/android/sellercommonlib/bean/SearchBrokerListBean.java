/*
 * Carries one page of SearchBrokerBean results plus its paging counters and sends it through an
 * Android Parcel. writeToParcel writes four ints and then the typed list. The protected Parcel
 * constructor reads them back in the same order, and CREATOR calls that constructor when a parcel
 * is unpacked.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchBrokerListBean implements Parcelable {
    public int pageIndex;
    public int pageSize;
    public int total;
    public int listSize;
    public List<SearchBrokerBean> list;

    public SearchBrokerListBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so moving or adding a field on only one
     * side shifts every later value.
     */
    protected SearchBrokerListBean(Parcel in) {
        pageIndex = in.readInt();
        pageSize = in.readInt();
        total = in.readInt();
        listSize = in.readInt();
        list = in.createTypedArrayList(SearchBrokerBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeInt(pageSize);
        dest.writeInt(total);
        dest.writeInt(listSize);
        // A null list is written as a -1 length, and createTypedArrayList turns that back into
        // null rather than an empty list.
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchBrokerListBean> CREATOR = new Creator<SearchBrokerListBean>() {
        @Override
        public SearchBrokerListBean createFromParcel(Parcel in) {
            return new SearchBrokerListBean(in);
        }

        @Override
        public SearchBrokerListBean[] newArray(int size) {
            return new SearchBrokerListBean[size];
        }
    };
}
