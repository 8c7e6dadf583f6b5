/*
 * Plain holder for one sailor's record: an id, an idcard string, a name and a phone. All are
 * strings with getters and setters, and there is no parceling or validation.
 */
package com.zendara.android.sellercommonlib.bean;

public class SailorInfo {

    private String id;
    private String idcard;
    private String sailorName;
    private String sailorTel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSailorName() {
        return sailorName;
    }

    public void setSailorName(String sailorName) {
        this.sailorName = sailorName;
    }

    public String getSailorTel() {
        return sailorTel;
    }

    public void setSailorTel(String sailorTel) {
        this.sailorTel = sailorTel;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
