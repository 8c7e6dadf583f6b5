package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 按订单号查到的订单.
 */
public class OrderInfoBean implements Serializable {

}
