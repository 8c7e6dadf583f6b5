/*
 * One row of a permission explanation list, built whole by the three-argument constructor since
 * there is no empty one; resId is an int resource id for the row's icon, not a drawable.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 权限说明的一行: 名称、用途和图标.
 */
public class PermissionData implements Serializable {

    private String name;
    private String content;
    private int resId;

    public PermissionData(String name, String content, int resId) {
        this.name = name;
        this.content = content;
        // The setters can still change any value after construction, so a row is not fixed once
        // built.
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
