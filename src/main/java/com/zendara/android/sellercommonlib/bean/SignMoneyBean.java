/*
 * Carries a set of amounts, capacities, a deduction flag and a nested OrderProfitShare between
 * Android components in a Parcel. The Parcel constructor and writeToParcel form one fixed sequence
 * that does not follow the declaration order. deducteInfo and deductionType are written right
 * after infoFee and before freightSubsidy. A new field must therefore go into both methods at the
 * same position.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SignMoneyBean implements Parcelable {

    public double signCapacity;
    public double signPrice;
    public double signPriceTax;
    public double shuntPrice;
    public double changeAmount;
    public double totalAmount;
    public double deductionAmount;
    public double infoFee;
    public double freightSubsidy;
    public double otherDeduction;

    public double oilcardAmount;

    /**
     * These capacities and invoiceAmount are strings while the other amounts are doubles, so these
     * three travel with writeString and may be null.
     */
    public String shipperTakeCapacity;
    public String shipperUnloadCapacity;
    public OrderProfitShare orderProfitShareModifyDTO;
    public String invoiceAmount;


    public boolean deducteInfo;
    public int deductionType;

    protected SignMoneyBean(Parcel in) {
        signCapacity = in.readDouble();
        signPrice = in.readDouble();
        signPriceTax = in.readDouble();
        shuntPrice = in.readDouble();
        changeAmount = in.readDouble();
        totalAmount = in.readDouble();
        deductionAmount = in.readDouble();
        infoFee = in.readDouble();
        // The flag is read through a one-element boolean array because it was written as one.
        // readBooleanArray needs the array length to match the length stored in the Parcel, so
        // both sides must stay at size 1.
        boolean[] isThreeArray = new boolean[1];
        in.readBooleanArray(isThreeArray);
        deducteInfo = isThreeArray[0];
        deductionType = in.readInt();
        freightSubsidy = in.readDouble();
        otherDeduction = in.readDouble();
        oilcardAmount = in.readDouble();
        shipperTakeCapacity = in.readString();
        shipperUnloadCapacity = in.readString();
        // The class loader of OrderProfitShare lets the Parcel rebuild the nested object, and a
        // null written by writeParcelable comes back as null.
        orderProfitShareModifyDTO = in.readParcelable(OrderProfitShare.class.getClassLoader());
        invoiceAmount = in.readString();
    }

    public SignMoneyBean() {
    }

    public static final Creator<SignMoneyBean> CREATOR = new Creator<SignMoneyBean>() {
        @Override
        public SignMoneyBean createFromParcel(Parcel in) {
            return new SignMoneyBean(in);
        }

        @Override
        public SignMoneyBean[] newArray(int size) {
            return new SignMoneyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(signCapacity);
        dest.writeDouble(signPrice);
        dest.writeDouble(signPriceTax);
        dest.writeDouble(shuntPrice);
        dest.writeDouble(changeAmount);
        dest.writeDouble(totalAmount);
        dest.writeDouble(deductionAmount);
        dest.writeDouble(infoFee);
        dest.writeBooleanArray(new boolean[]{deducteInfo});
        dest.writeInt(deductionType);
        dest.writeDouble(freightSubsidy);
        dest.writeDouble(otherDeduction);
        dest.writeDouble(oilcardAmount);
        dest.writeString(shipperTakeCapacity);
        dest.writeString(shipperUnloadCapacity);
        dest.writeParcelable(orderProfitShareModifyDTO, flags);
        dest.writeString(invoiceAmount);
    }
}
