/*
 * Wraps a list of CancelBillBean entries, returned by reference and null until filled.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class CancelListBean {

    private ArrayList<CancelBillBean> list;

    public ArrayList<CancelBillBean> getList() {
        return list;
    }
}
