/*
 * Holds one sign setting: a checked flag, a title and an int type code, all mutable through
 * setters with no range checks.
 */
package com.zendara.android.commonlib.bean;

public class SignSetBean {
    private boolean isChecked;
    private String signSetTitle;
    private int signSetType;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, so the field is assigned without this.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getSignSetTitle() {
        return signSetTitle;
    }

    public void setSignSetTitle(String signSetTitle) {
        this.signSetTitle = signSetTitle;
    }

    public int getSignSetType() {
        return signSetType;
    }

    public void setSignSetType(int signSetType) {
        this.signSetType = signSetType;
    }
}
