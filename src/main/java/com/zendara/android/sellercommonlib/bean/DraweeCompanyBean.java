/*
 * Parcelable holder for a company id, a name and an isOil flag. writeToParcel and the Parcel
 * constructor must keep the same field order (id, name, then isOil as one byte), or reading will
 * put values into the wrong fields.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DraweeCompanyBean implements Parcelable {
    public String id;
    public String name;
    public boolean isOil;//是否是加油账户号

    /**
     * The only constructor is protected, so code outside the package and its subclasses gets
     * instances through CREATOR.
     */
    protected DraweeCompanyBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written in writeToParcel.
        isOil = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (isOil ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DraweeCompanyBean> CREATOR = new Creator<DraweeCompanyBean>() {
        @Override
        public DraweeCompanyBean createFromParcel(Parcel in) {
            return new DraweeCompanyBean(in);
        }

        @Override
        public DraweeCompanyBean[] newArray(int size) {
            return new DraweeCompanyBean[size];
        }
    };


}
