/*
 * Models a saved route: createTime and updateTime, a del value and ids kept as strings, load and
 * unload AddressBean endpoints, mileage, name, a signer list, an isFoot flag and a totalS count.
 * Both directions of Parcelable walk the twelve fields in one fixed order: createTime, del, id,
 * loadAddr, mileage, routeName, shipperCid, signerList, unloadAddr, updateTime, isFoot, totalS.
 * Field declarations are scattered between methods, so that order is set by writeToParcel and the
 * Parcel constructor, not by where fields are declared.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RouteBean implements Parcelable {
    private String createTime;

    /**
     * No-arg constructor for building a route in code; all fields start null, zero or false.
     */
    public RouteBean(){

    }

    protected RouteBean(Parcel in) {
        createTime = in.readString();
        del = in.readString();
        id = in.readString();
        // Nested addresses are read with AddressBean's class loader so the Parcel can resolve the
        // class name that writeParcelable recorded and find its CREATOR.
        loadAddr = in.readParcelable(AddressBean.class.getClassLoader());
        mileage = in.readString();
        routeName = in.readString();
        shipperCid = in.readString();
        // signerList is assigned a fresh ArrayList inside the argument, and readList then fills
        // it, so after unparceling the field is never null. Elements are read with the class
        // loader of this object's class.
        in.readList(signerList = new ArrayList<RouteSignerBean>(),getClass().getClassLoader());
        unloadAddr = in.readParcelable(AddressBean.class.getClassLoader());
        updateTime = in.readString();
        // isFoot crosses as a single byte, and nonzero means true.
        isFoot = in.readByte() != 0;
        totalS = in.readInt();
    }

    public static final Creator<RouteBean> CREATOR = new Creator<RouteBean>() {
        @Override
        public RouteBean createFromParcel(Parcel in) {
            return new RouteBean(in);
        }

        @Override
        public RouteBean[] newArray(int size) {
            return new RouteBean[size];
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String del;
    private String id;
    private AddressBean loadAddr;
    private String mileage;
    private String routeName;
    private String shipperCid;
    private int totalS;

    public ArrayList<RouteSignerBean> getSignerList() {
        return signerList;
    }

    public void setSignerList(ArrayList<RouteSignerBean> signerList) {
        this.signerList = signerList;
    }

    private ArrayList<RouteSignerBean> signerList;
    private AddressBean unloadAddr;
    private String updateTime;
    /**
     * Starts false for objects built with the no-arg constructor; the Parcel constructor
     * overwrites it after this initializer runs.
     */
    private boolean isFoot=false;

    public String getDel() {
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AddressBean getLoadAddr() {
        return loadAddr;
    }

    public void setLoadAddr(AddressBean loadAddr) {
        this.loadAddr = loadAddr;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getShipperCid() {
        return shipperCid;
    }

    public void setShipperCid(String shipperCid) {
        this.shipperCid = shipperCid;
    }

    public AddressBean getUnloadAddr() {
        return unloadAddr;
    }

    public void setUnloadAddr(AddressBean unloadAddr) {
        this.unloadAddr = unloadAddr;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isFoot() {
        return isFoot;
    }

    public void setFoot(boolean foot) {
        isFoot = foot;
    }

    public int getTotalS() {
        return totalS;
    }

    public void setTotalS(int totalS) {
        this.totalS = totalS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(del);
        dest.writeString(id);
        dest.writeParcelable(loadAddr, flags);
        dest.writeString(mileage);
        dest.writeString(routeName);
        dest.writeString(shipperCid);
        // writeList stores each element with a type tag, which is why the reader uses readList
        // instead of createTypedArrayList.
        dest.writeList(signerList);
        dest.writeParcelable(unloadAddr, flags);
        dest.writeString(updateTime);
        dest.writeByte((byte) (isFoot ? 1 : 0));
        dest.writeInt(totalS);
    }
}
