/*
 * Parcelable holder for an int type and a double income, with getters, setters and toString.
 * writeToParcel writes type as an int and then income as a double. The protected constructor and
 * readFromParcel both read them back in that same order. All three must change together, or values
 * will be read into the wrong fields.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverIncomeInfo implements Parcelable{

    /**
     * type : 2039
     * income : 1488
     */
    private int type;
    private double income;
    public DriverIncomeInfo(){}

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    @Override
    public String toString() {
        // With type 5 and income 10.5, this returns DriverIncomeInfo{type=5, income=10.5}.
        return "DriverIncomeInfo{" +
                "type=" + type +
                ", income=" + income +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeDouble(this.income);
    }

    /**
     * Refills an existing instance from a Parcel instead of creating a new one. CREATOR does not
     * call it and uses the constructor instead.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.income = source.readDouble();
    }

    protected DriverIncomeInfo(Parcel in) {
        this.type = in.readInt();
        this.income = in.readDouble();
    }

    public static final Creator<DriverIncomeInfo> CREATOR = new Creator<DriverIncomeInfo>() {
        @Override
        public DriverIncomeInfo createFromParcel(Parcel source) {
            return new DriverIncomeInfo(source);
        }

        @Override
        public DriverIncomeInfo[] newArray(int size) {
            return new DriverIncomeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
