package com.zendara.android.commonlib.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的开票公司: the list is read directly.
 */
public class DraweeListBean implements Serializable {

    public ArrayList<DraweeBean> list;
}
