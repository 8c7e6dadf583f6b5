/*
 * Parcelable goods category with id, name, type and a selected flag. writeToParcel and the Parcel
 * constructor must agree on the field order: id, name, type, clicked. CREATOR turns a parcel back
 * into an instance through that constructor.
 */
package com.zendara.android.commonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods category of a contract (id, name, type); clicked marks it selected in a list. Parcelable
 * because CompanyBean carries a list of them.
 */
public class KindBean2 implements Parcelable {

    private String id;
    private String name;
    private int type;
    private boolean clicked;

    public KindBean2() {
    }

    /**
     * Sets only the name, leaving id null, type 0 and clicked false.
     */
    public KindBean2(String name) {
        this.name = name;
    }

    protected KindBean2(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readInt();
        // clicked is stored as an int; any non-zero value reads back as true, so the selection
        // survives parceling.
        clicked = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(clicked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable to recreate KindBean2 instances and arrays from a parcel.
     */
    public static final Creator<KindBean2> CREATOR = new Creator<KindBean2>() {
        @Override
        public KindBean2 createFromParcel(Parcel in) {
            return new KindBean2(in);
        }

        @Override
        public KindBean2[] newArray(int size) {
            return new KindBean2[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
