/*
 * Holds one searched address as plain parceled values: an int type, then name, detail, number,
 * phone, latitude and longitude as strings, and adCode. Its first seven fields match
 * SearchAdapterBean's. Where that class carries nested objects, this one adds adCode.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchAddressBean implements Parcelable {
    public int type;
    public String aName;
    public String aDetail;
    public String aNo;
    public String phone;
    public String lat;
    public String lon;
    public String adCode;

    public SearchAddressBean() {
        super();
    }

    /**
     * Reads the int first, then the seven strings, in the exact order writeToParcel writes them.
     * Coordinates stay strings, so no number parsing happens here.
     */
    protected SearchAddressBean(Parcel in) {
        type = in.readInt();
        aName = in.readString();
        aDetail = in.readString();
        aNo = in.readString();
        phone = in.readString();
        lat = in.readString();
        lon = in.readString();
        adCode = in.readString();
    }

    public static final Creator<SearchAddressBean> CREATOR = new Creator<SearchAddressBean>() {
        @Override
        public SearchAddressBean createFromParcel(Parcel in) {
            return new SearchAddressBean(in);
        }

        @Override
        public SearchAddressBean[] newArray(int size) {
            return new SearchAddressBean[size];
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
        dest.writeString(adCode);
    }
}
