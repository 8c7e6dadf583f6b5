/*
 * Carries one page of SearchPlanBrokerBean entries with page index, page size and total, and sends
 * it through an Android Parcel. writeToParcel writes the three ints and then the typed list, and
 * the protected constructor reads them back in that order. Unlike the broker list bean, there is
 * no separate list-size field.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SearchPlanBrokerListBean implements Parcelable {
    public int pageIndex;
    public int pageSize;
    public int total;
    /**
     * Declared as ArrayList, which is the type createTypedArrayList returns, so the unparceled
     * list can be assigned without a cast.
     */
    public ArrayList<SearchPlanBrokerBean> list;

    public SearchPlanBrokerListBean() {
    }

    /**
     * Field order here mirrors writeToParcel; each element is rebuilt through
     * SearchPlanBrokerBean.CREATOR.
     */
    protected SearchPlanBrokerListBean(Parcel in) {
        pageIndex = in.readInt();
        pageSize = in.readInt();
        total = in.readInt();
        list = in.createTypedArrayList(SearchPlanBrokerBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeInt(pageSize);
        dest.writeInt(total);
        // A null list round-trips as null, not as an empty list.
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchPlanBrokerListBean> CREATOR = new Creator<SearchPlanBrokerListBean>() {
        @Override
        public SearchPlanBrokerListBean createFromParcel(Parcel in) {
            return new SearchPlanBrokerListBean(in);
        }

        @Override
        public SearchPlanBrokerListBean[] newArray(int size) {
            return new SearchPlanBrokerListBean[size];
        }
    };
}
