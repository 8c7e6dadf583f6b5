/*
 * Verification result pairing a boolean status with a message string, both read-only through
 * getters.
 */
package com.zendara.android.sellercommonlib.bean;

public class FaceVerifyBean {

    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
