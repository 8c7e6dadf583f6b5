/*
 * Holds the fields for a route: load and unload addresses, mileage and name as strings, an id, and
 * a list of RouteSignerBean signers. Unlike RouteBean it is not Parcelable, and it only offers
 * getters and setters.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class RouteAddBean {

    private AddressBean loadAddr;
    private AddressBean unloadAddr;
    private String mileage;
    private String routeName;
    private String id;
    private ArrayList<RouteSignerBean> signerList;

    public AddressBean getLoadAddr() {
        return loadAddr;
    }

    public void setLoadAddr(AddressBean loadAddr) {
        this.loadAddr = loadAddr;
    }

    public AddressBean getUnloadAddr() {
        return unloadAddr;
    }

    public void setUnloadAddr(AddressBean unloadAddr) {
        this.unloadAddr = unloadAddr;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen through
     * this bean.
     */
    public ArrayList<RouteSignerBean> getSignerList() {
        return signerList;
    }

    public void setSignerList(ArrayList<RouteSignerBean> signerList) {
        this.signerList = signerList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }


}
