/*
 * Wraps a list of BrokerModifyBean items, returned by reference and null until something fills the
 * field.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class BrokerModifyListBean {

    private ArrayList<BrokerModifyBean> list;

    public ArrayList<BrokerModifyBean> getList() {
        return list;
    }
}
