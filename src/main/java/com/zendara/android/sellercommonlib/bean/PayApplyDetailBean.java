/*
 * Holds one payment application's detail record (order, plan, payer, payee, settlement, driver,
 * broker, invoice and status fields) and passes it between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order with matching
 * types, because a Parcel stores no field names. If one field is skipped or moved, every field
 * after it is read from the wrong place. CREATOR calls the constructor when a parcel is unpacked.
 * Most fields, including amounts, travel as strings, so a null stays null through the round trip.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class PayApplyDetailBean implements Parcelable {
    /**
     * 实体Bean0 null
     */
    public int emptyType;
    public String type;
    /**
     * id is a long, so it must be read with readLong. Reading it as an int would shift every later
     * field by four bytes.
     */
    public long id;
    public String orderId;
    public String orderNo;
    public String planNo;
    public String bizSerialNo;
    public String paySerialNo;
    public String payerId;
    public String payerType;
    public String payeeName;
    public String payeeTel;
    public String settleId;
    public String settleType;
    public String settleName;
    public String settleTel;
    public String driverName;
    public String driverTel;
    public String brokerName;
    public String brokerTel;
    public String vehicleNo;
    /**
     * Amounts are kept as strings, not numbers, so callers must parse them before doing
     * arithmetic, and a null amount stays null after parceling.
     */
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
    public String payeeBank;
    public String discountAmount;
    public String remark;
    public int planType;//货源类型：1：正常运单；2：回程运单
    //风控校验 0未开始 1认证中 2校验成功 3校验失败
    public int riskControlStatus;
    //交易额度流程是否结束，true:已结束
    public boolean quotaFlag;
    //是否支持支付(只有还款时才存在)true:可点击，false：不可点击
    public boolean payEnableStatus;

    /**
     * Rebuilds the bean from a parcel made by writeToParcel, reading in exactly the write order:
     * emptyType, type, id, the strings from orderId through remark, then planType,
     * riskControlStatus, quotaFlag and payEnableStatus. The constructor is protected, so other
     * code gets instances through CREATOR.
     */
    protected PayApplyDetailBean(Parcel in) {
        emptyType = in.readInt();
        type = in.readString();
        id = in.readLong();
        orderId = in.readString();
        orderNo = in.readString();
        planNo = in.readString();
        bizSerialNo = in.readString();
        paySerialNo = in.readString();
        payerId = in.readString();
        payerType = in.readString();
        payeeName = in.readString();
        payeeTel = in.readString();
        settleId = in.readString();
        settleType = in.readString();
        settleName = in.readString();
        settleTel = in.readString();
        driverName = in.readString();
        driverTel = in.readString();
        brokerName = in.readString();
        brokerTel = in.readString();
        vehicleNo = in.readString();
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
        payeeBank = in.readString();
        discountAmount = in.readString();
        remark = in.readString();
        planType = in.readInt();
        riskControlStatus = in.readInt();
        // Parcel.readBoolean exists only from Android 10 (Q). Older devices fall back to an int.
        // Reader and writer take the same branch because both check the running device's SDK
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            quotaFlag = in.readBoolean();
        } else {
            // On this path 0 means true and any other value means false, the reverse of the usual
            // convention. It matches the writer, which stores 0 for true and 1 for false, so
            // quotaFlag true is written as 0 and read back as true. Changing only one side would
            // flip the flag.
            quotaFlag = in.readInt() == 0 ? true : false;
        }
        // A single byte, 1 for true and 0 for false; any non-zero byte reads as true.
        payEnableStatus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(emptyType);
        dest.writeString(type);
        dest.writeLong(id);
        dest.writeString(orderId);
        dest.writeString(orderNo);
        dest.writeString(planNo);
        dest.writeString(bizSerialNo);
        dest.writeString(paySerialNo);
        dest.writeString(payerId);
        dest.writeString(payerType);
        dest.writeString(payeeName);
        dest.writeString(payeeTel);
        dest.writeString(settleId);
        dest.writeString(settleType);
        dest.writeString(settleName);
        dest.writeString(settleTel);
        dest.writeString(driverName);
        dest.writeString(driverTel);
        dest.writeString(brokerName);
        dest.writeString(brokerTel);
        dest.writeString(vehicleNo);
        dest.writeString(amount);
        dest.writeString(amountTax);
        dest.writeString(payeeId);
        dest.writeString(payee);
        dest.writeString(payeeAccount);
        dest.writeString(applyUid);
        dest.writeString(applyUname);
        dest.writeString(applyTel);
        dest.writeString(billingCid);
        dest.writeString(billingCname);
        dest.writeString(invoiceCid);
        dest.writeString(invoiceCname);
        dest.writeString(invoiceStatus);
        dest.writeString(status);
        dest.writeString(orderStatus);
        dest.writeString(reject_flag);
        dest.writeString(createUid);
        dest.writeString(createTime);
        dest.writeString(updateUid);
        dest.writeString(updateTime);
        dest.writeString(payeeBank);
        dest.writeString(discountAmount);
        dest.writeString(remark);
        dest.writeInt(planType);
        dest.writeInt(riskControlStatus);
        // Must mirror the version check in the constructor so that both sides agree on a boolean
        // versus an int encoding.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            dest.writeBoolean(quotaFlag);
        else
            dest.writeInt(quotaFlag?0:1);
        dest.writeByte((byte) (payEnableStatus ? 1 : 0));

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks up this static field to unpack the class. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<PayApplyDetailBean> CREATOR = new Creator<PayApplyDetailBean>() {
        @Override
        public PayApplyDetailBean createFromParcel(Parcel in) {
            return new PayApplyDetailBean(in);
        }

        @Override
        public PayApplyDetailBean[] newArray(int size) {
            return new PayApplyDetailBean[size];
        }
    };
}
