/*
 * Carries a route signer's id, name and telephone and can be passed through an Android Parcel.
 * Parcel values are positional, so writeToParcel and the Parcel constructor must handle the three
 * strings in the same order: id, name, telephone.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteSignerBean implements Parcelable {

    private String id;
    private String name;
    private String telephone;

    public RouteSignerBean(String id, String name, String telephone) {
        this.id = id;
        this.name = name;
        this.telephone = telephone;
    }

    public RouteSignerBean() {
    }

    /**
     * Called through CREATOR; the reads must follow writeToParcel's order exactly, or values land
     * in the wrong fields.
     */
    protected RouteSignerBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        telephone = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(telephone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RouteSignerBean> CREATOR = new Creator<RouteSignerBean>() {
        @Override
        public RouteSignerBean createFromParcel(Parcel in) {
            return new RouteSignerBean(in);
        }

        @Override
        public RouteSignerBean[] newArray(int size) {
            return new RouteSignerBean[size];
        }
    };
}
