/*
 * Holds one broker search entry and parcels it, so SearchAdapterBean can nest it through
 * writeParcelable. The entry has an int type and id, tel, name and freq strings, an enabled flag
 * and an int emptyType.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchBrokerBean implements Parcelable {
    public int type;
    public int id;
    public String tel;
    public String name;
    public String freq;
    public boolean enabled;
    public int emptyType;

    public SearchBrokerBean() {
        super();
    }

    /**
     * Two ints, three strings, a byte and an int: this sequence must stay identical to
     * writeToParcel.
     */
    protected SearchBrokerBean(Parcel in) {
        type = in.readInt();
        id = in.readInt();
        tel = in.readString();
        name = in.readString();
        freq = in.readString();
        // enabled is one byte on the wire; the writer stores 1 or 0, and the reader treats any
        // nonzero byte as true.
        enabled = in.readByte() != 0;
        emptyType = in.readInt();
    }

    public static final Creator<SearchBrokerBean> CREATOR = new Creator<SearchBrokerBean>() {
        @Override
        public SearchBrokerBean createFromParcel(Parcel in) {
            return new SearchBrokerBean(in);
        }

        @Override
        public SearchBrokerBean[] newArray(int size) {
            return new SearchBrokerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(id);
        dest.writeString(tel);
        dest.writeString(name);
        dest.writeString(freq);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(emptyType);
    }
}
