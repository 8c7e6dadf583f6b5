/*
 * Carries the result of a quota check over a batch of drivers and orders. It holds the drivers
 * whose quota is invalid, how many drivers and orders were checked, the total amount, whether
 * every driver is beyond quota, and a count of credit-pay objects. The whole state can be written
 * to and rebuilt from a Parcel, and the nested drivers are flattened through QuotaDriverBean's own
 * CREATOR and writeToParcel.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuotaVerifyBean implements Parcelable {
    /**
     * 额度无效司机列表
     */
    private ArrayList<QuotaDriverBean> quotaObjList;
    /**
     * 校验的司机数量
     */
    private int objCount;
    /**
     * 校验的订单数量
     */
    private int orderApplyCount;
    /**
     * 总金额
     */
    private double totalAmount;
    /**
     * 是否所有司机全部无额度
     */
    private boolean allBeyondQuotaFlag;
    /**
     * 平安信用支付对象数量
     */
    private int pinganCreditPayObjectCount;

    public ArrayList<QuotaDriverBean> getQuotaObjList() {
        return quotaObjList;
    }

    public void setQuotaObjList(ArrayList<QuotaDriverBean> quotaObjList) {
        this.quotaObjList = quotaObjList;
    }

    public int getObjCount() {
        return objCount;
    }

    public void setObjCount(int objCount) {
        this.objCount = objCount;
    }

    public int getOrderApplyCount() {
        return orderApplyCount;
    }

    public void setOrderApplyCount(int orderApplyCount) {
        this.orderApplyCount = orderApplyCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isAllBeyondQuotaFlag() {
        return allBeyondQuotaFlag;
    }

    public void setAllBeyondQuotaFlag(boolean allBeyondQuotaFlag) {
        this.allBeyondQuotaFlag = allBeyondQuotaFlag;
    }

    public int getPinganCreditPayObjectCount() {
        return pinganCreditPayObjectCount;
    }

    public void setPinganCreditPayObjectCount(int pinganCreditPayObjectCount) {
        this.pinganCreditPayObjectCount = pinganCreditPayObjectCount;
    }

    protected QuotaVerifyBean(Parcel in) {
        // createTypedArrayList returns null when the writer stored a null list, so after
        // unparceling quotaObjList may be null, not only empty.
        quotaObjList = in.createTypedArrayList(QuotaDriverBean.CREATOR);
        objCount = in.readInt();
        orderApplyCount = in.readInt();
        totalAmount = in.readDouble();
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        allBeyondQuotaFlag = in.readByte() != 0;
        pinganCreditPayObjectCount = in.readInt();
    }

    public static final Creator<QuotaVerifyBean> CREATOR = new Creator<QuotaVerifyBean>() {
        @Override
        public QuotaVerifyBean createFromParcel(Parcel in) {
            return new QuotaVerifyBean(in);
        }

        @Override
        public QuotaVerifyBean[] newArray(int size) {
            return new QuotaVerifyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field: list, two ints, double,
        // byte, int. A new field has to be appended at the same position in both places, or every
        // later value is read into the wrong field.
        dest.writeTypedList(quotaObjList);
        dest.writeInt(objCount);
        dest.writeInt(orderApplyCount);
        dest.writeDouble(totalAmount);
        dest.writeByte((byte) (allBeyondQuotaFlag ? 1 : 0));
        dest.writeInt(pinganCreditPayObjectCount);
    }

}
