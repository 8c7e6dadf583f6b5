/*
 * Immutable event holding one string, fixed at construction.
 */
package com.zendara.android.sellercommonlib.events;

public class AfterPayRefreshEvent {

    private String data;

    public AfterPayRefreshEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
