/*
 * Serializable day entry for a date wheel, holding year, month and day as preformatted strings set
 * in the constructor.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 日期滚轮的一天: 年 (yyyy)、月 (MM) 和 "MM月dd日".
 */
public class DayBean implements Serializable {

    private String year;
    private String month;
    /**
     * Holds the combined month-and-day label, so it repeats the month that is also stored in
     * month.
     */
    private String day;

    public DayBean(String year, String month, String day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
