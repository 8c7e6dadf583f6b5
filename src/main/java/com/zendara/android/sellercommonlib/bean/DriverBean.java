/*
 * Driver record with identity, car, int type, billing income and its limit, a nested income info
 * object and several boolean flags, parcelable through a matched write/read pair. It extends the
 * dto DriverBean of the same simple name, so the superclass has to be written with its full
 * package. writeToParcel and the protected Parcel constructor share one fixed field sequence, and
 * CREATOR lets Android rebuild instances from a parcel through that constructor.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverBean extends com.zendara.android.sellercommonlib.dto.DriverBean implements Parcelable {

    private String driverId;
    private String driverName;
    private String driverTel;
    private String freq;
    private String carId;
    private String carNo;
    private int type;
    /**
     * Income and limit are independent doubles with their own setters; this class never compares
     * them or enforces the limit.
     */
    private double billingIncome;
    private double billingIncomeLimit;
    /**
     * Nested Parcelable that may be null; writeParcelable and readParcelable carry a null through
     * as null.
     */
    private DriverIncomeInfo incomeInfo;
    private boolean blockStatus;
    private boolean checked;
    private boolean lawEnable;
    private boolean lawStatus;
    private boolean lawTransLimit;

    /**
     * Leaves strings and incomeInfo null, numbers zero and flags false until setters fill them.
     */
    public DriverBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a Parcel has no field names, so one read
     * out of step shifts every later value, e.g. reading carNo before carId would swap the two.
     */
    protected DriverBean(Parcel in) {
        driverId = in.readString();
        driverName = in.readString();
        driverTel = in.readString();
        freq = in.readString();
        carId = in.readString();
        carNo = in.readString();
        type = in.readInt();
        billingIncome = in.readDouble();
        billingIncomeLimit = in.readDouble();
        // The DriverIncomeInfo class loader is passed so Parcel can resolve that class when
        // recreating the nested object; with an unsuitable loader the read can fail to find the
        // class.
        incomeInfo = in.readParcelable(DriverIncomeInfo.class.getClassLoader());
        // Each flag is one byte, read as true for any nonzero value.
        blockStatus = in.readByte() != 0;
        checked = in.readByte() != 0;
        lawEnable = in.readByte() != 0;
        lawStatus = in.readByte() != 0;
        lawTransLimit = in.readByte() != 0;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverTel() {
        return driverTel;
    }

    public void setDriverTel(String driverTel) {
        this.driverTel = driverTel;
    }

    public String getFreq() {
        return freq;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public DriverIncomeInfo getIncomeInfo() {
        return incomeInfo;
    }

    public void setIncomeInfo(DriverIncomeInfo incomeInfo) {
        this.incomeInfo = incomeInfo;
    }

    public boolean isBlockStatus() {
        return blockStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isLawEnable() {
        return lawEnable;
    }

    public void setLawEnable(boolean lawEnable) {
        this.lawEnable = lawEnable;
    }

    public boolean isLawStatus() {
        return lawStatus;
    }

    public void setLawStatus(boolean lawStatus) {
        this.lawStatus = lawStatus;
    }

    /**
     * lawTransLimit has a setter but no getter in this class; its value still travels through
     * parcels.
     */
    public void setLawTransLimit(boolean lawTransLimit) {
        this.lawTransLimit = lawTransLimit;
    }

    /**
     * A field added to the class must be written here and read in the Parcel constructor at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(driverId);
        dest.writeString(driverName);
        dest.writeString(driverTel);
        dest.writeString(freq);
        dest.writeString(carId);
        dest.writeString(carNo);
        dest.writeInt(type);
        dest.writeDouble(billingIncome);
        dest.writeDouble(billingIncomeLimit);
        // The incoming flags are passed on so the nested object is written under the same parcel
        // flags as this one.
        dest.writeParcelable(incomeInfo, flags);
        // Booleans become byte 1 or 0, e.g. checked true writes 1, and the constructor reads that
        // back as true.
        dest.writeByte((byte) (blockStatus ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (lawEnable ? 1 : 0));
        dest.writeByte((byte) (lawStatus ? 1 : 0));
        dest.writeByte((byte) (lawTransLimit ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild a DriverBean; newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<DriverBean> CREATOR = new Creator<DriverBean>() {
        @Override
        public DriverBean createFromParcel(Parcel in) {
            return new DriverBean(in);
        }

        @Override
        public DriverBean[] newArray(int size) {
            return new DriverBean[size];
        }
    };
}
