package com.zendara.android.commonlib.dto;

/**
 * Reply of the bank card OCR: ret 200 carries the data.
 */
public class OcrBankCardResultData<T> {

    private int ret;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
