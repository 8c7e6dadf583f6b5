/*
 * Holds an id, a name and an ID-card string, each read-only through a getter.
 */
package com.zendara.android.sellercommonlib.bean;

public class LoginFaceMsgBean {

    private String id;
    private String name;
    private String idcard;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }
}
