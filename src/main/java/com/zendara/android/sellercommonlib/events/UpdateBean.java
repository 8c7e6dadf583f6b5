package com.zendara.android.sellercommonlib.events;

/**
 * <p>
 * 更新实体类
 * </p>
 */
public interface UpdateBean {
}
