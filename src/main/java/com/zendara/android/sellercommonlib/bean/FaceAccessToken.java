/*
 * Holds an access token with a transaction time and two expiry values, all as strings under their
 * underscore names. The class has setters only, so values go in through them and no method here
 * reads them back.
 */
package com.zendara.android.sellercommonlib.bean;

public class FaceAccessToken {

    private String access_token;
    private String transactionTime;
    private String expire_time;
    private String expire_in;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setExpire_in(String expire_in) {
        this.expire_in = expire_in;
    }
}
