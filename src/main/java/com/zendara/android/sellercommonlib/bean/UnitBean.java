/*
 * Parcelable record for a unit with id, name, code, type and two flags, written and read back in
 * one fixed order.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UnitBean implements Parcelable {

    public int id;
    public String name;
    public String code;
    public int type;
    public boolean enabled;
    public boolean isClicked;

    public UnitBean() {
    }

    protected UnitBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        code = in.readString();
        type = in.readInt();
        // Booleans here are parcelled as full ints rather than bytes; readInt() != 0 turns any
        // non-zero value into true, matching the 1 or 0 written in writeToParcel.
        enabled = in.readInt() != 0;
        isClicked = in.readInt() != 0;
    }

    public static final Creator<UnitBean> CREATOR = new Creator<UnitBean>() {
        @Override
        public UnitBean createFromParcel(Parcel in) {
            return new UnitBean(in);
        }

        @Override
        public UnitBean[] newArray(int size) {
            return new UnitBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them; flags is ignored. The
     * click state travels too, so a selection made before passing the object is kept.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeInt(type);
        if (enabled) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        if (isClicked) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }

    }
}
