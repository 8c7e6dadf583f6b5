/*
 * Holds a driver record returned by a search, with an optional nested DriverIncomeInfo, several
 * boolean flags and two billing amounts, and makes the record Parcelable. writeToParcel, the
 * protected Parcel constructor and readFromParcel share one field order: type, the String fields,
 * incomeInfo, then the flags. The constructor, reached through CREATOR, makes a new instance,
 * while readFromParcel refills an existing one in place.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverSearchBean implements Parcelable {
    /**
     * type is the only int field and the first value in the parcel.
     */
    public int type;
    public String id;
    public String driverNo;
    public String driverTel;
    public String driverName;
    public String contactsTel;
    public String idcard;
    public String sex;
    public String nation;
    public String addr;
    public String regTime;
    public String realTime;
    public String realVerifyTime;
    public String realStatus;
    public String verifyTime;
    public String verifyStatus;
    public String enabled;
    public String black;
    public String createUid;
    /**
     * createTime is a String here, while DriverInfoBean stores it as a long, so the two beans
     * cannot share parcel code.
     */
    public String createTime;
    public String updateUid;
    public String updateTime;
    public String del;
    /**
     * incomeInfo is a nested Parcelable; it may be null, which writeParcelable and readParcelable
     * carry through as null.
     */
    private DriverIncomeInfo incomeInfo;
    private boolean blockStatus;  //是否锁定司机
    private boolean lawStatus;
    private boolean lawEnable;
    private boolean lawTransLimit;
    private double billingIncome;
    private double billingIncomeLimit;    //收入限额

    public double getBillingIncome() {
        return billingIncome;
    }

    public void setBillingIncome(double billingIncome) {
        this.billingIncome = billingIncome;
    }

    public double getBillingIncomeLimit() {
        return billingIncomeLimit;
    }

    public void setBillingIncomeLimit(double billingIncomeLimit) {
        this.billingIncomeLimit = billingIncomeLimit;
    }

    public boolean isLawStatus() {
        return lawStatus;
    }

    public void setLawStatus(boolean lawStatus) {
        this.lawStatus = lawStatus;
    }

    public boolean isLawEnable() {
        return lawEnable;
    }

    public void setLawEnable(boolean lawEnable) {
        this.lawEnable = lawEnable;
    }

    public boolean isLawTransLimit() {
        return lawTransLimit;
    }

    public void setLawTransLimit(boolean lawTransLimit) {
        this.lawTransLimit = lawTransLimit;
    }

    /**
     * Leaves the flags false, the doubles at 0.0 and every reference null.
     */
    public DriverSearchBean() {
    }


    public DriverIncomeInfo getIncomeInfo() {
        return incomeInfo;
    }

    public void setIncomeInfo(DriverIncomeInfo incomeInfo) {
        this.incomeInfo = incomeInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeString(this.driverNo);
        dest.writeString(this.driverTel);
        dest.writeString(this.driverName);
        dest.writeString(this.contactsTel);
        dest.writeString(this.idcard);
        dest.writeString(this.sex);
        dest.writeString(this.nation);
        dest.writeString(this.addr);
        dest.writeString(this.regTime);
        dest.writeString(this.realTime);
        dest.writeString(this.realVerifyTime);
        dest.writeString(this.realStatus);
        dest.writeString(this.verifyTime);
        dest.writeString(this.verifyStatus);
        dest.writeString(this.enabled);
        dest.writeString(this.black);
        dest.writeString(this.createUid);
        dest.writeString(this.createTime);
        dest.writeString(this.updateUid);
        dest.writeString(this.updateTime);
        dest.writeString(this.del);
        // writeParcelable records the nested object's class name before its own fields, so the
        // reader can find the right CREATOR.
        dest.writeParcelable(this.incomeInfo, flags);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.blockStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lawStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lawEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lawTransLimit ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this instance in place instead of building a new one. Its reads follow
     * writeToParcel's order from type through incomeInfo.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.id = source.readString();
        this.driverNo = source.readString();
        this.driverTel = source.readString();
        this.driverName = source.readString();
        this.contactsTel = source.readString();
        this.idcard = source.readString();
        this.sex = source.readString();
        this.nation = source.readString();
        this.addr = source.readString();
        this.regTime = source.readString();
        this.realTime = source.readString();
        this.realVerifyTime = source.readString();
        this.realStatus = source.readString();
        this.verifyTime = source.readString();
        this.verifyStatus = source.readString();
        this.enabled = source.readString();
        this.black = source.readString();
        this.createUid = source.readString();
        this.createTime = source.readString();
        this.updateUid = source.readString();
        this.updateTime = source.readString();
        this.del = source.readString();
        // The DriverIncomeInfo class loader is used to resolve the class name that writeParcelable
        // recorded.
        this.incomeInfo = source.readParcelable(DriverIncomeInfo.class.getClassLoader());
    }

    protected DriverSearchBean(Parcel in) {
        this.type = in.readInt();
        this.id = in.readString();
        this.driverNo = in.readString();
        this.driverTel = in.readString();
        this.driverName = in.readString();
        this.contactsTel = in.readString();
        this.idcard = in.readString();
        this.sex = in.readString();
        this.nation = in.readString();
        this.addr = in.readString();
        this.regTime = in.readString();
        this.realTime = in.readString();
        this.realVerifyTime = in.readString();
        this.realStatus = in.readString();
        this.verifyTime = in.readString();
        this.verifyStatus = in.readString();
        this.enabled = in.readString();
        this.black = in.readString();
        this.createUid = in.readString();
        this.createTime = in.readString();
        this.updateUid = in.readString();
        this.updateTime = in.readString();
        this.del = in.readString();
        // Same class-loader lookup as in readFromParcel; a null marker in the parcel yields a null
        // incomeInfo.
        this.incomeInfo = in.readParcelable(DriverIncomeInfo.class.getClassLoader());
        // Turns each byte back into a boolean: a byte of 1 gives true and a byte of 0 gives false.
        // The order is blockStatus, lawStatus, lawEnable, lawTransLimit, matching the four
        // writeByte calls.
        this.blockStatus = in.readByte() != 0;
        this.lawStatus = in.readByte() != 0;
        this.lawEnable = in.readByte() != 0;
        this.lawTransLimit = in.readByte() != 0;
    }

    /**
     * The platform calls createFromParcel, which uses the protected constructor rather than
     * readFromParcel, so the four flags are restored on this path.
     */
    public static final Creator<DriverSearchBean> CREATOR = new Creator<DriverSearchBean>() {
        @Override
        public DriverSearchBean createFromParcel(Parcel source) {
            return new DriverSearchBean(source);
        }

        @Override
        public DriverSearchBean[] newArray(int size) {
            return new DriverSearchBean[size];
        }
    };
}
