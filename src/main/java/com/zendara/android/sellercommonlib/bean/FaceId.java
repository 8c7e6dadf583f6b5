/*
 * Holds three private string fields; the class declares no constructor arguments and no accessors
 * for them.
 */
package com.zendara.android.sellercommonlib.bean;

public class FaceId {

    private String bizSeqNo;
    private String orderNo;
    private String faceId;
}
