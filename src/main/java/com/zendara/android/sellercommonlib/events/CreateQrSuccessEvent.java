package com.zendara.android.sellercommonlib.events;

/**
 * <p>
 * 生成二维码成功event
 * </p>
 */
public class CreateQrSuccessEvent {

}
