/*
 * A company entry that can be passed through an Android Parcel. It holds an id, name and type,
 * several rate and payment settings described by the field comments, and the flags oilDownTax,
 * enabled, isRelevanceUnattended and clicked. The Parcel constructor and writeToParcel follow the
 * same field order, which differs from the order in which the fields are declared.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyBean implements Parcelable {


    public int id;
    public String name;
    public int type;

    public boolean oilDownTax;
    public int emptyType; //空车类型：0-一票一带回；1-一票当日内带回；2-定期带回；3-单程无需带回
    /**
     * serviceRate, insRate and checkPay hold their option codes as strings, while emptyType and
     * serviceAlgo hold theirs as ints. Comparisons must use equals("2") for the string fields and
     * a plain == for the int fields.
     */
    public String serviceRate; //单车服务费率：0-5%，1-10%，2-50%，3-90%，4-95%，5-固定金额； 2表示50%
    public String insRate;  // 单车保险费率：0-1%，1-2%，2-3%，3-5%，4-10%，5-固定金额；0表示1%
    public String checkPay; //是否先验货后付款：0-需要验货；1-无需验货直接付款车；2-卸点付款车
    public int serviceAlgo; //单车服务费计算方式：0-单车服务费率，1-单趟运费

    public boolean enabled;
    public boolean isRelevanceUnattended;
    /**
     * clicked is written to the parcel like every other field, so a selection made on one screen
     * carries over to a copy rebuilt on another.
     */
    public boolean clicked;

    public CompanyBean() {
    }

    /**
     * Each boolean is read as a single byte, where any nonzero value means true. The sequence id,
     * name, type, clicked, enabled, isRelevanceUnattended, oilDownTax, emptyType, serviceRate,
     * insRate, checkPay, serviceAlgo must match writeToParcel step for step, or later fields would
     * receive earlier fields' bytes.
     */
    protected CompanyBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        clicked = in.readByte() != 0;
        enabled = in.readByte() != 0;
        isRelevanceUnattended = in.readByte() != 0;
        oilDownTax = in.readByte() != 0;
        emptyType = in.readInt();
        serviceRate = in.readString(); //单车服务费率：0-5%，1-10%，2-50%，3-90%，4-95%，5-固定金额
        insRate = in.readString();
        checkPay = in.readString();
        serviceAlgo = in.readInt(); //单车服务费计算方式：0-单车服务费率，1-单趟运费
    }




    /**
     * Booleans are written as the bytes 1 or 0 to match the readByte() != 0 reads. Null strings
     * pass through writeString and readString as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeByte((byte) (clicked ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (isRelevanceUnattended ? 1 : 0));
        dest.writeByte((byte) (oilDownTax ? 1 : 0));
        dest.writeInt(emptyType);
        dest.writeString(serviceRate); //单车服务费率：0-5%，1-10%，2-50%，3-90%，4-95%，5-固定金额
        dest.writeString(insRate);
        dest.writeString(checkPay);
        dest.writeInt(serviceAlgo);//单车服务费计算方式：0-单车服务费率，1-单趟运费
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyBean> CREATOR = new Creator<CompanyBean>() {
        @Override
        public CompanyBean createFromParcel(Parcel in) {
            return new CompanyBean(in);
        }

        @Override
        public CompanyBean[] newArray(int size) {
            return new CompanyBean[size];
        }
    };
}
