/*
 * Serializable count of messages of one kind, with a numeric key and type alongside the kind
 * string and the count.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 一类消息的数量: kind 为 notice/interact/bulletin.
 */
public class MessageCountBean implements Serializable {

    private int key;
    private String kind;
    private int type;
    /**
     * Plain int; nothing here limits it or keeps it in step with any list.
     */
    private int count;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
