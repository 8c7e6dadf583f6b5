/*
 * Plain holder for a route name and its volume, both kept as strings, with getters and setters
 * that store and return values unchanged.
 */
package com.zendara.android.sellercommonlib.bean;

public class TransportationNum {
    /**
     * 航线名称
     */
    private String routeName;
    /**
     * 航线运量
     */
    private String volume;

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
