/*
 * Read-only holder of three strings, title, content and vehicleNo; no method writes them, so each
 * stays null unless it is filled from outside the class.
 */
package com.zendara.android.sellercommonlib.bean;

public class MessageContentWaybillBean {

    private String title;
    private String content;
    private String vehicleNo;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }
}
