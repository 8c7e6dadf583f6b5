/*
 * Carries one purchase order's fields with getters and setters and moves them through an Android
 * Parcel. The Parcel constructor, reached through CREATOR, reads eight values in exactly the order
 * writeToParcel writes them: four strings, a double, two strings, then a long. A new field must go
 * at the same position in both methods.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseOrderBean implements Parcelable {

    private String purchaseNo;
    private String thirdId;
    private String supplier;
    private String materiel;
    private double surplus;
    private String unit;
    private String factoryName;
    private long billDate;

    /**
     * This protected constructor is the only one, so code outside the package and its subclasses
     * gets instances through CREATOR. The private fields change afterwards only through the
     * setters.
     */
    protected PurchaseOrderBean(Parcel in) {
        purchaseNo = in.readString();
        thirdId = in.readString();
        supplier = in.readString();
        materiel = in.readString();
        surplus = in.readDouble();
        unit = in.readString();
        factoryName = in.readString();
        billDate = in.readLong();
    }

    public static final Creator<PurchaseOrderBean> CREATOR = new Creator<PurchaseOrderBean>() {
        @Override
        public PurchaseOrderBean createFromParcel(Parcel in) {
            return new PurchaseOrderBean(in);
        }

        @Override
        public PurchaseOrderBean[] newArray(int size) {
            return new PurchaseOrderBean[size];
        }
    };

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    /**
     * Returns the thirdId field despite the accessor spelling, and setThridId below writes the
     * same field.
     */
    public String getThridId() {
        return thirdId;
    }

    public void setThridId(String thridId) {
        this.thirdId = thridId;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getMateriel() {
        return materiel;
    }

    public void setMateriel(String materiel) {
        this.materiel = materiel;
    }

    public double getSurplus() {
        return surplus;
    }

    public void setSurplus(double surplus) {
        this.surplus = surplus;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public long getBillDate() {
        return billDate;
    }

    public void setBillDate(long billDate) {
        this.billDate = billDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(purchaseNo);
        dest.writeString(thirdId);
        dest.writeString(supplier);
        dest.writeString(materiel);
        // surplus goes in as a double between materiel and unit, matching readDouble in the
        // constructor. A readString at that slot would misread the rest of the stream.
        dest.writeDouble(surplus);
        dest.writeString(unit);
        dest.writeString(factoryName);
        dest.writeLong(billDate);
    }
}
