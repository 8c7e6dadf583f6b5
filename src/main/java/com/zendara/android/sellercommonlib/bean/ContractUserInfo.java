/*
 * Holds a driver name that can only be assigned through setDriverName.
 */
package com.zendara.android.sellercommonlib.bean;

public class ContractUserInfo {

    private String driverName;

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
}
