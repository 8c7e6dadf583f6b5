/*
 * Serializable page of business statement entries that holds only the list, with no total or page
 * count.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 业务流水的一页.
 */
public class BusinessStatementData implements Serializable {

    private ArrayList<BusinessStatementBean> list;

    public ArrayList<BusinessStatementBean> getList() {
        return list;
    }

    public void setList(ArrayList<BusinessStatementBean> list) {
        this.list = list;
    }
}
