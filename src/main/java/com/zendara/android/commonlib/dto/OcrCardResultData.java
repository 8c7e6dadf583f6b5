package com.zendara.android.commonlib.dto;

/**
 * Reply of the ID card OCR: code 1 or 2 carries the result.
 */
public class OcrCardResultData<T> {

    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
