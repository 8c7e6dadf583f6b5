/*
 * Wraps one text label for a time wheel entry; the constructor sets it and setTime replaces it.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 时间滚轮的一项 (年、月、日、时或分的文字).
 */
public class TimeBean implements Serializable {

    private String time;

    public TimeBean(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
