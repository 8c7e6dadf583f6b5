/*
 * One list of feedback entries with a separate total; nothing here ties total to the list's size.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class FeedbackList {

    private ArrayList<FeedbackEntity> list;
    private int total;

    public ArrayList<FeedbackEntity> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
