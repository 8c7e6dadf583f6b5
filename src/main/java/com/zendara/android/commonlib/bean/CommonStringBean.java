/*
 * Serializable list entry with a name, a source code and a selected flag. The constructor sets the
 * name and the selection, and from must be set afterwards.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 列表里的一个名字, from 记录来源, clicked 表示选中.
 */
public class CommonStringBean implements Serializable {

    private String name;
    /**
     * Stays 0 until setFrom is called, because the constructor does not set it.
     */
    private int from;
    private boolean clicked;

    public CommonStringBean(String name, boolean clicked) {
        this.name = name;
        this.clicked = clicked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
