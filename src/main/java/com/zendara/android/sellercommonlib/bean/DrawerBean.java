/*
 * Parcelable row holding a key, a value, a type code and a clicked flag. The public no-argument
 * constructor leaves every field at its default, and parceling writes and reads them in the fixed
 * order key, value, type, clicked.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DrawerBean implements Parcelable{

    public String key;
    public String value;
    /**
     * type is 0 after the no-argument constructor, so an unset row falls into the first case
     * listed.
     */
    public int type;//0，无样式，1，标题样式，2，二级收费项样式
    public boolean clicked;

    public DrawerBean(){

    }

    protected DrawerBean(Parcel in) {
        key = in.readString();
        value = in.readString();
        type = in.readInt();
        // clicked travels as one byte, and any nonzero value reads back as true.
        clicked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeInt(type);
        dest.writeByte((byte) (clicked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DrawerBean> CREATOR = new Creator<DrawerBean>() {
        @Override
        public DrawerBean createFromParcel(Parcel in) {
            return new DrawerBean(in);
        }

        @Override
        public DrawerBean[] newArray(int size) {
            return new DrawerBean[size];
        }
    };
}
