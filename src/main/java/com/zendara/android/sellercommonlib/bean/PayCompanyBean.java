/*
 * Describes one company bank account that can be chosen for a payment, with balance, rebate
 * balance, account type and card number, plus the UI flags same and checked. It travels as a
 * Parcelable. The Parcel constructor and writeToParcel handle the fields in one shared order:
 * emptyType, the five strings, balance, the two flag bytes, rebateBalance, bankType, then
 * housekeepCardNo. The no-argument constructor lets callers build an instance and fill the public
 * fields directly.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayCompanyBean implements Parcelable {
    /**
     * 实体Bean0 null
     */
    public int emptyType;
    public String id;
    public String companyId;
    public String companyName;
    public String accountNo;
    public String accountName;
    public double balance;
    /**
     * 是否与付款企业同
     */
    public boolean same;
    /**
     * 是否选中
     */
    public boolean checked;
    /**
     * 返点余额
     */
    public double rebateBalance;
    /**
     * 公司账户类型：1：付款、2收款、3内部户
     */
    public int bankType;
    /**
     * 内部管家卡号
     */
    public String housekeepCardNo;

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Swapping the two
     * doubles or the two flag bytes would silently exchange their values.
     */
    protected PayCompanyBean(Parcel in) {
        emptyType = in.readInt();
        id = in.readString();
        companyId = in.readString();
        companyName = in.readString();
        accountNo = in.readString();
        accountName = in.readString();
        balance = in.readDouble();
        // Each boolean is stored as one byte; any non-zero byte reads as true.
        same = in.readByte() != 0;
        checked = in.readByte() != 0;
        rebateBalance = in.readDouble();
        bankType = in.readInt();
        housekeepCardNo = in.readString();
    }

    /**
     * Leaves all fields at Java defaults: 0 for numbers, null for strings and false for both
     * flags, until the caller assigns them.
     */
    public PayCompanyBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(emptyType);
        dest.writeString(id);
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(accountNo);
        dest.writeString(accountName);
        dest.writeDouble(balance);
        dest.writeByte((byte) (same ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeDouble(rebateBalance);
        dest.writeInt(bankType);
        dest.writeString(housekeepCardNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayCompanyBean> CREATOR = new Creator<PayCompanyBean>() {
        @Override
        public PayCompanyBean createFromParcel(Parcel in) {
            return new PayCompanyBean(in);
        }

        @Override
        public PayCompanyBean[] newArray(int size) {
            return new PayCompanyBean[size];
        }
    };
}
