package com.zendara.android.sellercommonlib.events;

/**
 * <p>
 * 我的界面通知刷新event
 * </p>
 */
public class MeFragmentRefreshEvent {

}
