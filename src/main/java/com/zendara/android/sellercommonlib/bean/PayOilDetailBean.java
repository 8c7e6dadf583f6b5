/*
 * Holds one oil-related record: an id plus total, borrowed and frozen amounts, passed between
 * components as a Parcelable. The Parcel constructor and writeToParcel handle the long id followed
 * by the three doubles in the same order, and CREATOR calls the constructor when the parcel is
 * unpacked.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayOilDetailBean implements Parcelable {
    /**
     * 意向单id
     */
    public long id;
    /**
     * 总金额
     */
    public double totalAmount;
    /**
     * 借款金额
     */
    public double borrowAmount;
    /**
     * 冻结金额
     */
    public double freezeAmount;

    /**
     * Reads id as a long, then totalAmount, borrowAmount and freezeAmount as doubles. This order
     * must match writeToParcel, or the amounts would be swapped.
     */
    protected PayOilDetailBean(Parcel in) {
        id = in.readLong();
        totalAmount = in.readDouble();
        borrowAmount = in.readDouble();
        freezeAmount = in.readDouble();
    }

    public static final Creator<PayOilDetailBean> CREATOR = new Creator<PayOilDetailBean>() {
        @Override
        public PayOilDetailBean createFromParcel(Parcel in) {
            return new PayOilDetailBean(in);
        }

        @Override
        public PayOilDetailBean[] newArray(int size) {
            return new PayOilDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same four values in the constructor's read order; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeDouble(totalAmount);
        dest.writeDouble(borrowAmount);
        dest.writeDouble(freezeAmount);
    }

}
