package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class MessageReadBean {

    private ArrayList<Integer> ids;
    private int type;

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public void setType(int type) {
        this.type = type;
    }
}
