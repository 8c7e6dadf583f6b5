/*
 * Cancellation record tying an order's ids and number to driver and shipper contact details, a
 * sender type code, an update time and a nested ExceptionBillBean. Every field except checked is
 * read-only here; checked is the only state this class lets callers change.
 */
package com.zendara.android.sellercommonlib.bean;

public class CancelBillBean {

    private String id;
    private String orderId;
    private String orderNo;
    private int senderType;
    private String driverName;
    private String driverTel;
    private String shipperCname;
    private String shipperTel;
    /**
     * The update time is kept as text, so no date parsing or time-zone handling happens in this
     * class.
     */
    private String updateTime;
    /**
     * Nested order data; it is null when nothing has been assigned to it.
     */
    private ExceptionBillBean orderDTO;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getSenderType() {
        return senderType;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverTel() {
        return driverTel;
    }

    public String getShipperCname() {
        return shipperCname;
    }

    public String getShipperTel() {
        return shipperTel;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public ExceptionBillBean getOrderDTO() {
        return orderDTO;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
