package com.zendara.android.commonlib.dto;

/**
 * Reply of the bank card lookup: result 1 carries the data.
 */
public class OcrBankCardInfoResultData<T> {

    private int result;
    private String message;
    private T data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
