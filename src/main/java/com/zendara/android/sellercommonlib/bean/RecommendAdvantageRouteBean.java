/*
 * Plain data holder for a recommended route. It stores the route's name and long id, a shunt
 * count, a shunt price as a double, and a shunt contact name and phone. It offers only getters and
 * setters, with no parceling.
 */
package com.zendara.android.sellercommonlib.bean;

public class RecommendAdvantageRouteBean {
    private String routeName;
    private int shuntNum;
    private double shuntPrice;
    private String shuntContactsName;
    private String shuntContactsTel;
    /**
     * Primitive long, so an id that was never set reads as 0 rather than null.
     */
    private long id;
    public int getShuntNum() {
        return shuntNum;
    }

    public void setShuntNum(int shuntNum) {
        this.shuntNum = shuntNum;
    }

    public double getShuntPrice() {
        return shuntPrice;
    }

    public void setShuntPrice(double shuntPrice) {
        this.shuntPrice = shuntPrice;
    }

    public String getShuntContactsName() {
        return shuntContactsName;
    }

    public void setShuntContactsName(String shuntContactsName) {
        this.shuntContactsName = shuntContactsName;
    }

    public String getShuntContactsTel() {
        return shuntContactsTel;
    }

    public void setShuntContactsTel(String shuntContactsTel) {
        this.shuntContactsTel = shuntContactsTel;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
