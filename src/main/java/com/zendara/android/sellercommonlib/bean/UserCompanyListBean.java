/*
 * Carries a list of UserCompanyBean with a success string, parcelling the list first and then the
 * string and reading them back in that order.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserCompanyListBean implements Parcelable {


    public ArrayList<UserCompanyBean> entity;
    public String success;

    public UserCompanyListBean() {
    }

    protected UserCompanyListBean(Parcel in) {
        // Each element is rebuilt with UserCompanyBean.CREATOR; a null list written by
        // writeTypedList comes back as null.
        entity = in.createTypedArrayList(UserCompanyBean.CREATOR);
        success = in.readString();
    }

    public static final Creator<UserCompanyListBean> CREATOR = new Creator<UserCompanyListBean>() {
        @Override
        public UserCompanyListBean createFromParcel(Parcel in) {
            return new UserCompanyListBean(in);
        }

        @Override
        public UserCompanyListBean[] newArray(int size) {
            return new UserCompanyListBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(entity);
        dest.writeString(success);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The list part comes from ArrayList's own toString, which calls each element's
     * UserCompanyBean.toString, so the same fields are omitted per element.
     */
    @Override
    public String toString() {
        return "UserCompanyListBean{" +
                "entity=" + entity +
                ", success='" + success + '\'' +
                '}';
    }
}
