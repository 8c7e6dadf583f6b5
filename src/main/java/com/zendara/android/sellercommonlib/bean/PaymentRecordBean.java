/*
 * Pairs a list of PaymentRecordListBean entries with an int total; both are read-only, and the
 * list stays null until filled.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class PaymentRecordBean {

    private ArrayList<PaymentRecordListBean> list;
    private int total;

    public ArrayList<PaymentRecordListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
