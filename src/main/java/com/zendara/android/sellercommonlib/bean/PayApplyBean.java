/*
 * Describes one payment application record as public fields that are read and written directly,
 * with no accessors. The record holds order and plan identifiers, payer, payee and settlement
 * party details, amounts, invoice and status codes, timestamps, vehicle data and several flags. It
 * is Parcelable: the only constructor rebuilds an object from a Parcel, and writeToParcel emits
 * the same fields in the same sequence, so any field added or moved must change in both places at
 * the same position. Most values, including amounts and times, are strings; only three ints, one
 * double and the boolean flags have other types.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayApplyBean implements Parcelable {

    /**
     * Public and mutable, like every field here. Any code holding the object can change it, and
     * changes made after parceling do not reach the copy already written.
     */
    public int emptyType;
    public String type;
    public String id;
    public String orderId;
    public String orderNo;
    public String planNo;
    public String bizSerialNo;
    public String loadProvince;
    public String paySerialNo;
    public String payerId;
    public String payerType;
    public String payeeName;
    public String payeeTel;
    public String settleId;
    //结算方类型
    public String settleType;
    public String settleName;
    public String settleTel;
    public String amount;
    public String amountTax;
    public String payeeId;
    public String payee;
    public String payeeAccount;
    public String applyUid;
    public String applyUname;
    public String applyTel;
    public String billingCid;
    public String billingCname;
    public String invoiceCid;
    public String invoiceCname;
    public String invoiceStatus;
    public String status;
    public String orderStatus;
    public String reject_flag;
    public String createUid;
    public String createTime;
    public String updateUid;
    public String updateTime;
    public String signTime;
    public String payTime;
    public String vehicleId;
    public String vehicleNo;
    /**
     * Boolean fields are stored in the Parcel by writeToParcel as a byte of 1 or 0 and restored as
     * true for any nonzero byte.
     */
    public boolean checked;
    public double discountAmount;
    public int planType;
    public boolean isOilBack;
    public boolean isOilBackChecked;
    public String oilPayAmount;
    public String remark;
    public int riskControlStatus;//风控状态
    public boolean payEnableStatus;//是否可支付
    public boolean isUsePinganCredit;//是否使用平安银行授信付款

    /**
     * Consumes the Parcel strictly in writeToParcel's order: one int, then a run of strings from
     * type to vehicleNo, then the mixed flags, double, ints and trailing strings. A mismatch in
     * type or position would misread every field after it.
     */
    protected PayApplyBean(Parcel in) {
        emptyType = in.readInt();
        type = in.readString();
        id = in.readString();
        orderId = in.readString();
        orderNo = in.readString();
        planNo = in.readString();
        bizSerialNo = in.readString();
        loadProvince = in.readString();
        paySerialNo = in.readString();
        payerId = in.readString();
        payerType = in.readString();
        payeeName = in.readString();
        payeeTel = in.readString();
        settleId = in.readString();
        settleType = in.readString();
        settleName = in.readString();
        settleTel = in.readString();
        amount = in.readString();
        amountTax = in.readString();
        payeeId = in.readString();
        payee = in.readString();
        payeeAccount = in.readString();
        applyUid = in.readString();
        applyUname = in.readString();
        applyTel = in.readString();
        billingCid = in.readString();
        billingCname = in.readString();
        invoiceCid = in.readString();
        invoiceCname = in.readString();
        invoiceStatus = in.readString();
        status = in.readString();
        orderStatus = in.readString();
        reject_flag = in.readString();
        createUid = in.readString();
        createTime = in.readString();
        updateUid = in.readString();
        updateTime = in.readString();
        signTime = in.readString();
        payTime = in.readString();
        vehicleId = in.readString();
        vehicleNo = in.readString();
        // readByte matches the writeByte call used for this flag; the same pattern repeats for
        // isOilBack, isOilBackChecked, payEnableStatus and isUsePinganCredit.
        checked = in.readByte() != 0;
        discountAmount = in.readDouble();
        planType = in.readInt();
        isOilBack = in.readByte() != 0;
        isOilBackChecked = in.readByte() != 0;
        oilPayAmount = in.readString();
        remark = in.readString();
        riskControlStatus = in.readInt();
        payEnableStatus = in.readByte() != 0;
        isUsePinganCredit = in.readByte() != 0;
    }

    /**
     * Android finds this field by the name CREATOR to unparcel PayApplyBean objects.
     * createFromParcel calls the Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<PayApplyBean> CREATOR = new Creator<PayApplyBean>() {
        @Override
        public PayApplyBean createFromParcel(Parcel in) {
            return new PayApplyBean(in);
        }

        @Override
        public PayApplyBean[] newArray(int size) {
            return new PayApplyBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    /**
     * Writes the fields in the constructor's reading order, and the flags argument is ignored.
     * Null strings are written so that readString returns them as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(emptyType);
        parcel.writeString(type);
        parcel.writeString(id);
        parcel.writeString(orderId);
        parcel.writeString(orderNo);
        parcel.writeString(planNo);
        parcel.writeString(bizSerialNo);
        parcel.writeString(loadProvince);
        parcel.writeString(paySerialNo);
        parcel.writeString(payerId);
        parcel.writeString(payerType);
        parcel.writeString(payeeName);
        parcel.writeString(payeeTel);
        parcel.writeString(settleId);
        parcel.writeString(settleType);
        parcel.writeString(settleName);
        parcel.writeString(settleTel);
        parcel.writeString(amount);
        parcel.writeString(amountTax);
        parcel.writeString(payeeId);
        parcel.writeString(payee);
        parcel.writeString(payeeAccount);
        parcel.writeString(applyUid);
        parcel.writeString(applyUname);
        parcel.writeString(applyTel);
        parcel.writeString(billingCid);
        parcel.writeString(billingCname);
        parcel.writeString(invoiceCid);
        parcel.writeString(invoiceCname);
        parcel.writeString(invoiceStatus);
        parcel.writeString(status);
        parcel.writeString(orderStatus);
        parcel.writeString(reject_flag);
        parcel.writeString(createUid);
        parcel.writeString(createTime);
        parcel.writeString(updateUid);
        parcel.writeString(updateTime);
        parcel.writeString(signTime);
        parcel.writeString(payTime);
        parcel.writeString(vehicleId);
        parcel.writeString(vehicleNo);
        // Cast to byte because writeByte takes a byte; true becomes 1 and false 0.
        parcel.writeByte((byte) (checked ? 1 : 0));
        parcel.writeDouble(discountAmount);
        parcel.writeInt(planType);
        parcel.writeByte((byte) (isOilBack ? 1 : 0));
        parcel.writeByte((byte) (isOilBackChecked ? 1 : 0));
        parcel.writeString(oilPayAmount);
        parcel.writeString(remark);
        parcel.writeInt(riskControlStatus);
        parcel.writeByte((byte) (payEnableStatus ? 1 : 0));
        // The last value written and read. Appending a new field here and at the end of the
        // constructor leaves the position of every earlier value unchanged.
        parcel.writeByte((byte) (isUsePinganCredit ? 1 : 0));
    }
}
