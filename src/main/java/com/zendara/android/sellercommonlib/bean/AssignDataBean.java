/*
 * Person entry with id, name and telephone plus a checked flag; only the flag can be changed,
 * through setCheck.
 */
package com.zendara.android.sellercommonlib.bean;

public class AssignDataBean {

    private String id;
    private String name;
    private String telephone;
    /**
     * Starts false, as Java defaults every boolean field.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
