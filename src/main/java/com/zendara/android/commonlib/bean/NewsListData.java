/*
 * A paged reply of news items: list holds the NewsListBean items of one page and total an int
 * count sent with them, both stored as given.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 资讯的一页.
 */
public class NewsListData implements Serializable {

    private ArrayList<NewsListBean> list;
    private int total;

    public ArrayList<NewsListBean> getList() {
        // Returns the held list itself, not a copy, so a caller's changes to it show up in this
        // object.
        return list;
    }

    public void setList(ArrayList<NewsListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
