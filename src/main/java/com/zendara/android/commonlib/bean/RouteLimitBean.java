/*
 * One selectable route limit option with name, title and type; checked holds its selected state
 * and is false on a new instance until setChecked(true) is called.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 线路限制的一项, checked 表示选中.
 */
public class RouteLimitBean implements Serializable {

    private String name;
    private String title;
    private int type;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only the flag changes here; keeping one or many options checked is up to the caller.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
