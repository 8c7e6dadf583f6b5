/*
 * Holds six order counters and moves them between Android components in a Parcel, with the
 * constructor reading them back in the same order writeToParcel writes them.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的统计 Bean
 */
public class StatisticBean implements Parcelable {

    /**
     * The first three counts are strings and the last three are ints, so each group uses
     * writeString or writeInt; changing a type here means changing both Parcel methods.
     */
    public String allCount;
    public String inTransitCount;
    public String waitingReceiveCount;
    public int receivedCount;
    public int completedCount;
    public int canceledCount;



    protected StatisticBean(Parcel in) {
        allCount = in.readString();
        inTransitCount = in.readString();
        waitingReceiveCount = in.readString();
        receivedCount = in.readInt();
        completedCount = in.readInt();
        canceledCount = in.readInt();
    }

    /**
     * Leaves the string counts null and the int counts 0.
     */
    public StatisticBean() {
    }


    public static final Creator<StatisticBean> CREATOR = new Creator<StatisticBean>() {
        @Override
        public StatisticBean createFromParcel(Parcel in) {
            return new StatisticBean(in);
        }

        @Override
        public StatisticBean[] newArray(int size) {
            return new StatisticBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allCount);
        dest.writeString(inTransitCount);
        dest.writeString(waitingReceiveCount);
        dest.writeInt(receivedCount);
        dest.writeInt(completedCount);
        dest.writeInt(canceledCount);
    }
}
