package com.zendara.android.sellercommonlib.events;

/**
 * <p>
 * 刷新可用及不可用运力界面的数据
 * </p>
 */
public class TabWayAvailabilityFragmentReflushEvent {

}
