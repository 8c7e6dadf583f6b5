/*
 * Holds three pairs of values for pay, unload and sign, each made of a long date or time and a
 * String count of days beyond it. The class is Serializable so it can go through Java
 * serialization. The pay time lives in the field lastPayTime but is exposed as getLatestPayDate
 * and setLatestPayDate, so accessor users never see the field name. Java serialization records
 * field names, however, so renaming a field changes the serialized form.
 */
package com.zendara.android.sellercommonlib.bean;

import java.io.Serializable;

public class OrderAbnormalInfoDTOBean implements Serializable {

    private long lastPayTime;
    private String beyondPayDayCount;
    private long latestUnloadDate;
    private String beyondUnloadDayCount;

    private long latestSignDate;
    private String beyondSignDayCount;

    public long getLatestPayDate() {
        return lastPayTime;
    }

    public void setLatestPayDate(long latestPayDate) {
        this.lastPayTime = latestPayDate;
    }

    public String getBeyondPayDayCount() {
        return beyondPayDayCount;
    }

    public void setBeyondPayDayCount(String beyondPayDayCount) {
        this.beyondPayDayCount = beyondPayDayCount;
    }

    public long getLatestUnloadDate() {
        return latestUnloadDate;
    }

    public void setLatestUnloadDate(long latestUnloadDate) {
        this.latestUnloadDate = latestUnloadDate;
    }

    public String getBeyondUnloadDayCount() {
        return beyondUnloadDayCount;
    }

    public void setBeyondUnloadDayCount(String beyondUnloadDayCount) {
        this.beyondUnloadDayCount = beyondUnloadDayCount;
    }

    public long getLatestSignDate() {
        return latestSignDate;
    }

    public void setLatestSignDate(long latestSignDate) {
        this.latestSignDate = latestSignDate;
    }

    public String getBeyondSignDayCount() {
        return beyondSignDayCount;
    }

    public void setBeyondSignDayCount(String beyondSignDayCount) {
        this.beyondSignDayCount = beyondSignDayCount;
    }
}
