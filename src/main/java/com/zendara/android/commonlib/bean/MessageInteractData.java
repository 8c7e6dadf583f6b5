/*
 * Serializable page of interactive messages: the list for this page plus a total count stored
 * separately from the list's size.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 互动消息的一页.
 */
public class MessageInteractData implements Serializable {

    private ArrayList<MessageInteractBean> list;
    private int total;

    public ArrayList<MessageInteractBean> getList() {
        return list;
    }

    public void setList(ArrayList<MessageInteractBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
