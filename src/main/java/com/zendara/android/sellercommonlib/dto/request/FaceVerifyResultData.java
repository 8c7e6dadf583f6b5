package com.zendara.android.sellercommonlib.dto.request;

import com.zendara.android.sellercommonlib.bean.FaceSignTicket;

import java.util.List;

/**
 * Envelope of the face verification service: code 0 with msg "请求成功" is success. Token and ticket
 * replies carry their values at the top level; FaceVerifyModel copies them into result.
 */
public class FaceVerifyResultData<T> {

    private int code;
    private String msg;
    private String transactionTime;
    private T result;
    private String access_token;
    private String expire_time;
    private String expire_in;
    private List<FaceSignTicket.Ticket> tickets;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getExpire_in() {
        return expire_in;
    }

    public List<FaceSignTicket.Ticket> getTickets() {
        return tickets;
    }
}
