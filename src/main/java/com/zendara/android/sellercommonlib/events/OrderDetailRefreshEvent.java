package com.zendara.android.sellercommonlib.events;

/**
 * 订单详情刷新option
 */

public class OrderDetailRefreshEvent {
}
