/*
 * Holds one search-result row: an int type, address-style strings, a showMore flag, and optional
 * nested plan, broker and waybill objects. The whole row can be parceled. Nested objects go
 * through writeParcelable, so each may be null and is rebuilt through its own CREATOR, found with
 * that class's loader.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchAdapterBean implements Parcelable {
    public int type;
    public String aName;
    public String aDetail;
    public String aNo;
    public String phone;
    public String lat;
    public String lon;
    public PlanDetailBean plan;
    public boolean showMore;
    public SearchBrokerBean broker;
    public WayBillBean.ListBean wayBill;
    /**
     * No-arg constructor for filling the public fields directly; nested objects start null and
     * showMore starts false.
     */
    public SearchAdapterBean() {
        super();
    }

    /**
     * Fields are read in write order: type, six strings, plan, showMore as one byte, then broker and wayBill.
     */
    protected SearchAdapterBean(Parcel in) {
        type = in.readInt();
        aName = in.readString();
        aDetail = in.readString();
        aNo = in.readString();
        phone = in.readString();
        lat = in.readString();
        lon = in.readString();
        plan = in.readParcelable(PlanDetailBean.class.getClassLoader());
        showMore = in.readByte() != 0;
        broker = in.readParcelable(SearchBrokerBean.class.getClassLoader());
        wayBill = in.readParcelable(WayBillBean.ListBean.class.getClassLoader());
    }

    public static final Creator<SearchAdapterBean> CREATOR = new Creator<SearchAdapterBean>() {
        @Override
        public SearchAdapterBean createFromParcel(Parcel in) {
            return new SearchAdapterBean(in);
        }

        @Override
        public SearchAdapterBean[] newArray(int size) {
            return new SearchAdapterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(aName);
        dest.writeString(aDetail);
        dest.writeString(aNo);
        dest.writeString(phone);
        dest.writeString(lat);
        dest.writeString(lon);
        // writeParcelable records the class name before the contents, so the reader needs a class
        // loader that can see PlanDetailBean, SearchBrokerBean and WayBillBean.ListBean.
        dest.writeParcelable(plan, flags);
        dest.writeByte((byte) (showMore ? 1 : 0));
        dest.writeParcelable(broker, flags);
        dest.writeParcelable(wayBill, flags);
    }
}
