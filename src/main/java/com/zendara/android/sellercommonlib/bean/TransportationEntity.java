/*
 * Plain holder for a list of TransportationPrice objects, exposed through a getter and setter that
 * store and return the same list reference without null handling.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class TransportationEntity {

    private ArrayList<TransportationPrice> entity;

    public ArrayList<TransportationPrice> getEntity() {
        return entity;
    }

    public void setEntity(ArrayList<TransportationPrice> entity) {
        this.entity = entity;
    }

}
