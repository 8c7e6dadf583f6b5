/*
 * Single-method callback receiving the clicked item's int position.
 */
package com.zendara.android.sellercommonlib.listeners;

/**
 * <p>
 * RecyclerView字段点击返回
 * </p>
 */
public interface OnAdapterItemContentClickListener {
    void onContenClick(int position);
}
