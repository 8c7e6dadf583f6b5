/*
 * Pairs an int type with a price String; only price has a setter, and it stays a String rather
 * than a number.
 */
package com.zendara.android.sellercommonlib.bean;

public class TransportationPrice {

    private int type;
    private String price;

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
