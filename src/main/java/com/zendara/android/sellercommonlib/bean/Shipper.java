/*
 * Holds a shipper's id, name and telephone plus three law flags, and is Parcelable so it can be
 * passed between Android components. The strings are written first and the three booleans follow,
 * each stored as one byte of 1 or 0 and read back as true when nonzero. The Parcel constructor and
 * writeToParcel must keep exactly the same order.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Shipper implements Parcelable {

    private String id;
    private String name;
    private String telephone;
    private boolean lawEnable;
    private boolean lawStatus;
    private boolean lawTransLimit;

    public Shipper() {
    }

    protected Shipper(Parcel in) {
        id = in.readString();
        name = in.readString();
        telephone = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0, so lawEnable=true is
        // stored as 1 and restored as true.
        lawEnable = in.readByte() != 0;
        lawStatus = in.readByte() != 0;
        lawTransLimit = in.readByte() != 0;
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

    public boolean isLawEnable() {
        return lawEnable;
    }

    public boolean isLawStatus() {
        return lawStatus;
    }

    public boolean isLawTransLimit() {
        return lawTransLimit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(telephone);
        // Each boolean becomes one byte, matching the readByte calls in the Parcel constructor one
        // for one and in the same order.
        dest.writeByte((byte) (lawEnable ? 1 : 0));
        dest.writeByte((byte) (lawStatus ? 1 : 0));
        dest.writeByte((byte) (lawTransLimit ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a Shipper by delegating to the protected Parcel constructor.
     */
    public static final Creator<Shipper> CREATOR = new Creator<Shipper>() {
        @Override
        public Shipper createFromParcel(Parcel in) {
            return new Shipper(in);
        }

        @Override
        public Shipper[] newArray(int size) {
            return new Shipper[size];
        }
    };
}
