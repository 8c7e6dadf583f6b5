/*
 * Serializable goods category tree: each node has a name and an optional list of child nodes of
 * the same type.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 货物种类, 带子种类.
 */
public class KindBean implements Serializable {

    private String name;
    /**
     * Nothing here initializes it, so it stays null until setChildren is called.
     */
    private ArrayList<KindBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<KindBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<KindBean> children) {
        this.children = children;
    }
}
