/*
 * Event for an apply-pay action. It carries an order id, count, type and service amount as
 * strings, unparsed, plus a service-open switch set separately.
 */
package com.zendara.android.sellercommonlib.events;

public class ApplyPayEvent {

    private String orderId;
    private String count;
    private String type;
    private String applyServiceAmount;
    /**
     * Not set by the constructor, so it is false until setServiceOpen is called.
     */
    private boolean serviceOpen;

    /**
     * The four values are fixed here and have no setters.
     */
    public ApplyPayEvent(String orderId, String count, String type, String applyServiceAmount) {
        this.orderId = orderId;
        this.count = count;
        this.type = type;
        this.applyServiceAmount = applyServiceAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCount() {
        return count;
    }

    public String getType() {
        return type;
    }

    public String getApplyServiceAmount() {
        return applyServiceAmount;
    }

    public void setServiceOpen(boolean serviceOpen) {
        this.serviceOpen = serviceOpen;
    }

    public boolean isServiceOpen() {
        return serviceOpen;
    }
}
