/*
 * Groups an int type with several alternative payload objects so that one adapter item can carry a
 * driver, a ship owner or a broker. It is a plain mutable holder with getters and setters and no
 * parceling.
 */
package com.zendara.android.sellercommonlib.bean;

public class SerachDirverShipOwnerAdapterBean {
    public int type;
    /**
     * Fully qualified because it is the dto-package DriverBean, a different class from the
     * unqualified DriverBean field below.
     */
    public com.zendara.android.sellercommonlib.dto.DriverBean driverBean;

    /**
     * Unqualified, so this resolves to the DriverBean in this same bean package, not the dto one
     * above.
     */
    public DriverBean driver;
    public ShipBean shipOwner;
    public BrokerBean broker;

    /**
     * Nothing here ties the value of type to which payload field is set; callers must keep them
     * consistent.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public com.zendara.android.sellercommonlib.dto.DriverBean getDriverBean() {
        return driverBean;
    }

    public void setDriverBean(com.zendara.android.sellercommonlib.dto.DriverBean driverBean) {
        this.driverBean = driverBean;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }

    public ShipBean getShipOwner() {
        return shipOwner;
    }

    public void setShipOwner(ShipBean shipOwner) {
        this.shipOwner = shipOwner;
    }

    public BrokerBean getBroker() {
        return broker;
    }

    public void setBroker(BrokerBean broker) {
        this.broker = broker;
    }
}
