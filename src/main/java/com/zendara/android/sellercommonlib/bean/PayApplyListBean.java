/*
 * Holds one page of payment applications together with its paging numbers, passed between
 * components as a Parcelable. The list is written as a typed list and rebuilt with PayApplyBean's
 * CREATOR. After the list, pageIndex, pageSize and total follow as ints, in the same fixed order
 * on both sides.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PayApplyListBean implements Parcelable {

    public ArrayList<PayApplyBean> list;
    public int pageIndex;
    public int pageSize;
    public int total;

    protected PayApplyListBean(Parcel in) {
        // A null list written by writeTypedList comes back as null, not as an empty list, so
        // readers should check for null.
        list = in.createTypedArrayList(PayApplyBean.CREATOR);
        pageIndex = in.readInt();
        pageSize = in.readInt();
        total = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each element through PayApplyBean's own writeToParcel, so the list must be
        // written first to match the read order.
        dest.writeTypedList(list);
        dest.writeInt(pageIndex);
        dest.writeInt(pageSize);
        dest.writeInt(total);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayApplyListBean> CREATOR = new Creator<PayApplyListBean>() {
        @Override
        public PayApplyListBean createFromParcel(Parcel in) {
            return new PayApplyListBean(in);
        }

        @Override
        public PayApplyListBean[] newArray(int size) {
            return new PayApplyListBean[size];
        }
    };
}
