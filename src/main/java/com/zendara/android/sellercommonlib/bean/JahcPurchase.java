/*
 * Carries three strings (factory name, purchase number and a third-party id) and makes them
 * Parcelable. The Parcel constructor and writeToParcel handle the fields in the same order, and
 * the CREATOR field is how Android rebuilds an instance. There is no public constructor, so new
 * objects come only from a Parcel.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JahcPurchase implements Parcelable{

    private String factoryName;
    private String purchaseNo;
    private String thirdId;

    /**
     * The reading order must match writeToParcel; swapping two reads would silently exchange their
     * values.
     */
    protected JahcPurchase(Parcel in) {
        factoryName = in.readString();
        purchaseNo = in.readString();
        thirdId = in.readString();
    }

    public static final Creator<JahcPurchase> CREATOR = new Creator<JahcPurchase>() {
        @Override
        public JahcPurchase createFromParcel(Parcel in) {
            return new JahcPurchase(in);
        }

        @Override
        public JahcPurchase[] newArray(int size) {
            return new JahcPurchase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(factoryName);
        parcel.writeString(purchaseNo);
        parcel.writeString(thirdId);
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }
}
