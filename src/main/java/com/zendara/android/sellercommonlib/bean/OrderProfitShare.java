/*
 * Carries profit-sharing settings for an order and makes them Parcelable. These are an int mode
 * and an int setter value, plus amount strings for the total, broker and driver shares and a
 * driver change amount. Amounts are kept as strings exactly as supplied, so no rounding or parsing
 * happens here. Objects come either from the public no-argument constructor or from a Parcel
 * through CREATOR; the Parcel constructor and writeToParcel list the fields in the same order.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分润
 */
public class OrderProfitShare implements Parcelable {
    private int profitShareMode;
    private int profitShareSetter;
    private String profitShareAmount;
    private String brokerProfitShareAmount;
    private String driverProfitShareAmount;
    private String driverChangeAmount;

    /**
     * Leaves both ints at 0 and every amount string null until the setters are called.
     */
    public OrderProfitShare() {
    }

    public String getDriverChangeAmount() {
        return driverChangeAmount;
    }

    public void setDriverChangeAmount(String driverChangeAmount) {
        this.driverChangeAmount = driverChangeAmount;
    }

    /**
     * Reads the two ints first and then the four strings, the same order writeToParcel uses. A new
     * field must be added at the same position in both methods, or every later value shifts into
     * the wrong field.
     */
    protected OrderProfitShare(Parcel in) {
        profitShareMode = in.readInt();
        profitShareSetter = in.readInt();
        profitShareAmount = in.readString();
        brokerProfitShareAmount = in.readString();
        driverProfitShareAmount = in.readString();
        driverChangeAmount = in.readString();
    }


    public int getProfitShareSetter() {
        return profitShareSetter;
    }

    public void setProfitShareSetter(int profitShareSetter) {
        this.profitShareSetter = profitShareSetter;
    }


    public int getProfitShareMode() {
        return profitShareMode;
    }

    public void setProfitShareMode(int profitShareMode) {
        this.profitShareMode = profitShareMode;
    }

    public String getProfitShareAmount() {
        return profitShareAmount;
    }

    public void setProfitShareAmount(String profitShareAmount) {
        this.profitShareAmount = profitShareAmount;
    }

    public String getBrokerProfitShareAmount() {
        return brokerProfitShareAmount;
    }

    public void setBrokerProfitShareAmount(String brokerProfitShareAmount) {
        this.brokerProfitShareAmount = brokerProfitShareAmount;
    }

    public String getDriverProfitShareAmount() {
        return driverProfitShareAmount;
    }

    public void setDriverProfitShareAmount(String driverProfitShareAmount) {
        this.driverProfitShareAmount = driverProfitShareAmount;
    }

    public static final Creator<OrderProfitShare> CREATOR = new Creator<OrderProfitShare>() {
        @Override
        public OrderProfitShare createFromParcel(Parcel in) {
            return new OrderProfitShare(in);
        }

        @Override
        public OrderProfitShare[] newArray(int size) {
            return new OrderProfitShare[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(profitShareMode);
        parcel.writeInt(profitShareSetter);
        parcel.writeString(profitShareAmount);
        parcel.writeString(brokerProfitShareAmount);
        parcel.writeString(driverProfitShareAmount);
        parcel.writeString(driverChangeAmount);
    }
}
