/*
 * Describes one payee record as a Parcelable so it can be passed between Android components or
 * nested in ReceiverListBean. The record holds ids, the payee name, account and bank, plus an int
 * kind.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiverBean implements Parcelable {

    /**
     * Public no-arg constructor for building a record in code, since the Parcel constructor is
     * protected.
     */
    public ReceiverBean() {
        super();
    }

    /**
     * Reads the five strings and the int in exactly the sequence writeToParcel uses. Reordering
     * either side shifts every later field.
     */
    protected ReceiverBean(Parcel in) {
        id = in.readString();
        coId = in.readString();
        payee = in.readString();
        payeeAccount = in.readString();
        payeeBank = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(coId);
        dest.writeString(payee);
        dest.writeString(payeeAccount);
        dest.writeString(payeeBank);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReceiverBean> CREATOR = new Creator<ReceiverBean>() {
        @Override
        public ReceiverBean createFromParcel(Parcel in) {
            return new ReceiverBean(in);
        }

        @Override
        public ReceiverBean[] newArray(int size) {
            return new ReceiverBean[size];
        }
    };

    public String id;
    public String coId;
    public String payee;
    public String payeeAccount;
    public String payeeBank;
    public int type;//1 收款人，2抬头人


}
