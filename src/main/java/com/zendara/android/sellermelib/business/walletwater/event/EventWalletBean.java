package com.zendara.android.sellermelib.business.walletwater.event;

/**
 * Posted by the "all" flow page when a month is picked, so the other flow pages load that month.
 * data names the sender's screen; month is in epoch milliseconds.
 */
public class EventWalletBean {

    private String data;
    private long month;

    public EventWalletBean(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public long getMonth() {
        return month;
    }

    public void setMonth(long month) {
        this.month = month;
    }
}
