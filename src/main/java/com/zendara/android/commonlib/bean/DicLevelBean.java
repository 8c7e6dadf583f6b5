/*
 * Serializable code-and-name pair for a dictionary sub-item, with getters and setters and no other
 * behavior.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 字典的子项.
 */
public class DicLevelBean implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
