package com.zendara.android.commonlib.dto;

/**
 * The envelope of every platform reply: code 200 carries the entity, other codes a message.
 */
public class DaYi56ResultData<T> {

    private int code;
    private T entity;
    private MessageBean message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }
}
