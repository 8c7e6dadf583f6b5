package com.zendara.android.sellercommonlib.events;

/**
 * Event whose type string is set after construction; it reads null until setType is called.
 */
public class WayBillFragmentReflushEvent {

    private String type;

    public WayBillFragmentReflushEvent() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
