package com.zendara.android.sellercommonlib.dto;

/**
 * 司机信息BEAN
 */

public class DriverBean {
}
