/*
 * Parcelable contract record with a name, a rate and an id. It is written and read in the same
 * field order, so it can travel in Intents and Bundles.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 合同实体
 */
public class ContractBean implements Parcelable {

    /**
     * 合同名称
     */
    public String name;

    /**
     * 费率
     */
    public String insRate;
    /**
     * 合同编码
     */
    public String id;


    /**
     * Reads insRate, id and name in that order, which must stay in step with writeToParcel. The
     * fields' declaration order does not decide it.
     */
    public ContractBean(Parcel in) {
        insRate = in.readString();
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<ContractBean> CREATOR = new Creator<ContractBean>
            () {
        @Override
        public ContractBean createFromParcel(Parcel in) {
            return new ContractBean(in);
        }

        @Override
        public ContractBean[] newArray(int size) {
            return new ContractBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(insRate);
        dest.writeString(id);
        dest.writeString(name);
    }
}
