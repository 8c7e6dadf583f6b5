/*
 * A paged reply of notices: list holds the NoticeBean items of one page and total an int count
 * sent with them, both stored as given.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 公告的一页.
 */
public class NoticeListBean implements Serializable {

    private ArrayList<NoticeBean> list;
    private int total;

    public ArrayList<NoticeBean> getList() {
        // Returns the held list itself, not a copy, so a caller's changes to it show up in this
        // object.
        return list;
    }

    public void setList(ArrayList<NoticeBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
