/*
 * Mutable holder that pairs a list of ids with an int type and a String kind, each with a plain
 * getter and setter.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class MessageReadBean {

    /**
     * setIds stores the caller's list by reference and getIds returns that same list, so later
     * changes to it show through here.
     */
    private ArrayList<String> ids;
    private int type;
    private String kind;

    public ArrayList<String> getIds() {
        return ids;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
