package com.zendara.android.sellercommonlib.events;

/**
 * 计划界面通知刷新event
 */

public class PlanFragmentRefreshEvent {

}
