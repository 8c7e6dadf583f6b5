/*
 * Single-method callback receiving the position of the item to delete.
 */
package com.zendara.android.sellercommonlib.listeners;

/**
 * RecyclerView字段删除返回
 */

public interface OnAdapterItemDeleteClickListener {
    void onDeleteClick(int position);
}
