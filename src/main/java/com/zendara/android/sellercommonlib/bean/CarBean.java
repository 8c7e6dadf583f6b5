/*
 * Vehicle entry with a long id, plate text, an int device status and an owner flag, plus a checked
 * flag that callers can change.
 */
package com.zendara.android.sellercommonlib.bean;

public class CarBean {

    private long vehicleId;
    private String vehicleNo;
    private int deviceStatus;
    private boolean ownerFlag;
    /**
     * Starts false and is the only field with a setter; the others are read-only.
     */
    private boolean checked;

    public long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public boolean isOwnerFlag() {
        return ownerFlag;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
