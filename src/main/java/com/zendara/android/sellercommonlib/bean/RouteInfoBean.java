/*
 * Bundles five public strings (title, company, address, name, phone) into a Parcelable for passing
 * between Android components.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteInfoBean implements Parcelable {
    public String title;
    public String company;
    public String address;
    public String name;
    public String phone;

    /**
     * The only constructor reads from a Parcel in write order: title, company, address, name,
     * phone. A field added here must also be written at the same position in writeToParcel.
     */
    protected RouteInfoBean(Parcel in) {
        title = in.readString();
        company = in.readString();
        address = in.readString();
        name = in.readString();
        phone = in.readString();
    }

    public static final Creator<RouteInfoBean> CREATOR = new Creator<RouteInfoBean>() {
        @Override
        public RouteInfoBean createFromParcel(Parcel in) {
            return new RouteInfoBean(in);
        }

        @Override
        public RouteInfoBean[] newArray(int size) {
            return new RouteInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(company);
        dest.writeString(address);
        dest.writeString(name);
        dest.writeString(phone);
    }

}
