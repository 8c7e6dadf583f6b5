/*
 * Wraps one read-only list of WorkTogetherBean entries, which stays null until filled.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class WorkTogetherListBean {

    private ArrayList<WorkTogetherBean> list;

    public ArrayList<WorkTogetherBean> getList() {
        return list;
    }
}
