/*
 * Parcelable dictionary record made of a code, a version number and a list of DicBean entries, so
 * it can travel between Android components in a Parcel.
 */
package com.zendara.android.commonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DicData implements Parcelable {
    private String code;
    private long version;
    private ArrayList<DicBean> entity;
    /**
     * Parcel rebuilds instances through this creator, which passes the work to the protected
     * Parcel constructor.
     */
    public static final Creator<DicData> CREATOR = new Creator<DicData>() {
        @Override
        public DicData createFromParcel(Parcel in) {
            return new DicData(in);
        }

        @Override
        public DicData[] newArray(int size) {
            return new DicData[size];
        }
    };

    public DicData() {

    }

    public DicData(String code, long version, ArrayList<DicBean> entity) {
        this.code = code;
        this.version = version;
        this.entity = entity;
    }

    /**
     * Reads in the same order that writeToParcel writes, code then version then entity; changing
     * the order on only one side misreads the stream. A null list written by writeTypedList comes
     * back as null.
     */
    protected DicData(Parcel in) {
        code = in.readString();
        version = in.readLong();
        entity = in.createTypedArrayList(DicBean.CREATOR);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public ArrayList<DicBean> getEntity() {
        return entity;
    }

    public void setEntity(ArrayList<DicBean> entity) {
        this.entity = entity;
    }

    /**
     * Prints the list under the label items, not entity.
     */
    @Override
    public String toString() {
        return "DicData{" +
                "code='" + code + '\'' +
                ", version=" + version +
                ", items=" + entity +
                '}';
    }

    /**
     * Returning 0 tells Parcel that the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeLong(version);
        dest.writeTypedList(entity);
    }
}
