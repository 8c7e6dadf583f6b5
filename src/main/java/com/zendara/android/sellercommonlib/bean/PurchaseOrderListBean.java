/*
 * Read-only result pairing a list of PurchaseOrderBean entries with a pageIndex and a total; the
 * list is null and both ints are 0 until filled.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class PurchaseOrderListBean {

    private ArrayList<PurchaseOrderBean> list;
    private int pageIndex;
    private int total;

    public ArrayList<PurchaseOrderBean> getList() {
        return list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotal() {
        return total;
    }
}
