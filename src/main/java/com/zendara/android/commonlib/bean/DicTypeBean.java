/*
 * Serializable key-value pair describing a dictionary type, set and read only through its getters
 * and setters.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 字典类型: key 为类型, value 为名称.
 */
public class DicTypeBean implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
