package com.zendara.android.sellercommonlib.events;

/**
 * 添加修改磅单成功event
 */

public class ChangePoundsSuccessEvent   {
}
